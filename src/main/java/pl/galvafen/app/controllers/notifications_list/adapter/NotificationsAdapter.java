/*
 * Feeds the notifications list to a RecyclerView by delegating item count, data and binding to the
 * presenter. A null item in the presenter's list becomes a loading row (type 200, LoadingHolder),
 * and any other item becomes a notification row (type 100, NotificationsHolder).
 * onCreateViewHolder inflates the layout for the type, onBindViewHolder dispatches by holder
 * class, and a detached holder is handed back to the presenter.
 */
package pl.galvafen.app.controllers.notifications_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.notifications_list.NotificationsPresenter;
import pl.galvafen.app.controllers.notifications_list.recyclerview.holders.LoadingHolder;
import pl.galvafen.app.controllers.notifications_list.recyclerview.holders.NotificationsHolder;
import pl.belrador.app.R;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only stored and returned here; the adapter itself never calls it.
     */
    private LoadMoreListener loadMoreListener;

    private Context context;

    private final NotificationsPresenter presenter;

    public NotificationsAdapter(NotificationsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public LoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public int getItemCount() {
        // Must not exceed the size of presenter.getItems(), which getItemViewType indexes by
        // position.
        return presenter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // null entries stand for the loading row
        if (presenter.getItems().get(position) != null) return 100;
        else return 200;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch by holder class matches the type chosen in getItemViewType, so a loading row
        // never gets notification binding or animation.
        if (holder instanceof NotificationsHolder) {
            presenter.bindViewHolder(position, holder);
            presenter.animateItem(position, holder);
        } else {
            presenter.bindLoadingHolder(position, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case 100:
                v = inflater.inflate(R.layout.planner_info_window, parent, false);
                viewHolder = new NotificationsHolder(v, context, presenter);
                break;
            case 200:
                v = inflater.inflate(R.layout.planner_item, parent, false);
                viewHolder = new LoadingHolder(v, context, presenter);
                break;
            // Unknown types fall back to a notification row.
            default:
                v = inflater.inflate(R.layout.planner_info_window, parent, false);
                viewHolder = new NotificationsHolder(v, context, presenter);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Hands the holder to the presenter after the base class has handled the detach.
        presenter.clearHolder(holder);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
