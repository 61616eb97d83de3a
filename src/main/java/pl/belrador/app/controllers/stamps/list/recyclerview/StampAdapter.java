/*
 * Supplies campaign rows to a RecyclerView while leaving the data and behaviour to a
 * CampaignListPresenter. The presenter's campaign list sets the item count. Each bind asks the
 * presenter to fill the row and then animate it, and a row leaving the window has its animation
 * stopped.
 */
package pl.belrador.app.controllers.stamps.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.stamps.list.CampaignListPresenter;

public class StampAdapter extends RecyclerView.Adapter<StampHolder> {

    private final CampaignListPresenter controller;
    private Context context;

    public StampAdapter(CampaignListPresenter controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onViewDetachedFromWindow(StampHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation once the row scrolls off, so a holder that gets recycled does not
        // carry an animation that is still running.
        controller.stopAnimation(holder);
    }

    @Override
    public void onBindViewHolder(StampHolder holder, int position) {
        controller.bindItem(position, holder, context);
        controller.animateItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return controller.getCampaigns().size();
    }

    @Override
    public StampHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.stamp_item, parent, false);
        // The holder gets the adapter's context rather than the parent's, because StampHolder
        // casts that context to MainActivity.
        return new StampHolder(viewItem, context, controller);
    }
}
