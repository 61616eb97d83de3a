/*
 * Connects the planner presenter's campaign list to a RecyclerView. The row count is the size of
 * the presenter's campaign list. Each row is inflated from the planner item layout into a
 * PlannerHolder that shares the adapter's presenter and context, and filling and animating a row
 * are handed back to the presenter.
 */
package pl.belrador.app.controllers.planner.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.planner.list.PlannerListPresenter;

public class PlannerAdapter extends RecyclerView.Adapter<PlannerHolder> {
    private final PlannerListPresenter controller;
    private Context context;


    public PlannerAdapter(PlannerListPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public PlannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.planner_item, parent, false);
        PlannerHolder holder = new PlannerHolder(view, context, controller);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlannerHolder holder, int position) {
        // Binding runs before the animation, so the holder's position and content are set when the
        // animation starts.
        controller.bindItem(position, holder, context);
        controller.animateItem(position, holder);
    }


    @Override
    public int getItemCount() {
        return controller.getCampaigns().size();
    }

    @Override
    public void onViewDetachedFromWindow(PlannerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row leaving the window has its animation cleared, so a recycled holder does not carry
        // it onto its next row.
        controller.clearItemAnimation(holder);
    }

}
