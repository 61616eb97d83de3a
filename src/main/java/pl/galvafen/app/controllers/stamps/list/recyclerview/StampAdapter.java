/*
 * Feeds the stamp rows of a RecyclerView from StampsListPresenter, which owns the item list,
 * binding and animation; the adapter only inflates rows and forwards each callback with the row
 * position.
 */
package pl.galvafen.app.controllers.stamps.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.stamps.list.StampsListPresenter;
import pl.belrador.app.R;

public class StampAdapter extends RecyclerView.Adapter<StampHolder> {

    private final StampsListPresenter presenter;
    private Context context;

    public StampAdapter(StampsListPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(StampHolder holder, int position) {
        presenter.bindItem(position, holder, context);
        presenter.animateItem(position, holder);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter's coupon list, so changes to that list need
        // a matching notify call on this adapter.
        return presenter.getCoupons().size();
    }

    @Override
    public StampHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.used_dialog, parent, false);
        // The adapter's own context, not the parent's, goes to the holder, which casts it to
        // MainActivity.
        return new StampHolder(view, context, presenter);
    }

    /**
     * On detach from window.
     */
    @Override
    public void onViewDetachedFromWindow(StampHolder holder) {
        super.onViewDetachedFromWindow(holder);
        presenter.clearItemAnimation(holder);
    }
}
