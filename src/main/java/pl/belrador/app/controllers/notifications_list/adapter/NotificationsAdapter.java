/*
 * Backs a RecyclerView of notifications with two row kinds, taking both item count and content
 * from the shared presenter. A null entry in the presenter's item list marks a loading row, and
 * any other entry is a notification row. getItemViewType sorts each position into one of these,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder back to
 * the presenter to fill. When a row leaves the window, the presenter is told to clear that holder.
 */
package pl.belrador.app.controllers.notifications_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.notifications_list.NotificationsPresenter;
import pl.belrador.app.controllers.notifications_list.recyclerview.holders.LoadingHolder;
import pl.belrador.app.controllers.notifications_list.recyclerview.holders.NotificationsHolder;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final NotificationsPresenter presenter;
    private AdapterListener listener;
    private Context context;

    public NotificationsAdapter(NotificationsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public AdapterListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getItemCount();
    }

    // 100: notification row, 200: loading row (null item)
    @Override
    public int getItemViewType(int i) {
        if (presenter.getItems().get(i) != null)
            return 100;

        return 200;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof NotificationsHolder) {
            // Notification rows are filled first and then given their entry animation; any other
            // holder, such as a LoadingHolder, goes to showHolder instead.
            this.presenter.bindItem(i, holder);
            this.presenter.animateItemEntry(i, holder);
            return;
        }
        this.presenter.showHolder(i, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Any type other than 200, including 100, yields a notification row; only 200 inflates the
        // loading layout.
        if (i != 100) {
            if (i == 200) {
                View view = inflater.inflate(R.layout.notifications_item_loading, viewGroup, false);
                return new LoadingHolder(view, this.context,  this.presenter);
            }
            return new NotificationsHolder(inflater.inflate(R.layout.notifications_item, viewGroup, false), this.context, this.presenter);
        }

        return new NotificationsHolder(inflater.inflate(R.layout.notifications_item, viewGroup, false), this.context, this.presenter);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Lets the presenter release what it holds for this holder once the row is detached.
        this.presenter.clearHolder(holder);
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
