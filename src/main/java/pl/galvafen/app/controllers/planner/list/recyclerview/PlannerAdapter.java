/*
 * Supplies planner rows to a RecyclerView by handing item count, binding and animation to a
 * PlannerListPresenter. Every holder it creates gets the same context and presenter. Binding asks
 * the presenter to fill the row and then fade it in, and a row leaving the window has its
 * animation cleared through the presenter.
 */
package pl.galvafen.app.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.planner.list.PlannerListPresenter;
import pl.belrador.app.R;

public class PlannerAdapter extends RecyclerView.Adapter<PlannerHolder> {
    private final PlannerListPresenter controller;
    private Context context;

    public PlannerAdapter(PlannerListPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PlannerHolder holder, int position) {
        controller.bindItem(position, holder, context);
        controller.fadeInItem(position, holder);
    }

    @Override
    public int getItemCount() {
        // The count is read from the presenter's list on every call, so the adapter keeps no copy
        // of the items.
        return controller.getItems().size();
    }

    @Override
    public PlannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reset_password_activity, parent, false);
        return new PlannerHolder(view, context, controller);
    }

    @Override
    public void onViewDetachedFromWindow(PlannerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        controller.clearItemAnimation(holder);
    }
}
