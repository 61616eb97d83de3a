/*
 * View holder for the loading row that the adapter uses for a null list entry. The constructor
 * binds the container and progress bar from the inflated view through ButterKnife and keeps the
 * context and presenter passed in.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.belrador.app.R;
import pl.belrador.app.controllers.notifications_list.NotificationsPresenter;

public class LoadingHolder extends RecyclerView.ViewHolder implements LoadingView {

    private NotificationsPresenter presenter;
    @BindView(R.id.notification_load_container)
    protected LinearLayout container;

    @BindView(R.id.notification_load_progress_bar)
    protected ProgressBar progressBar;

    private Context context;

    public LoadingHolder(View view, Context context, NotificationsPresenter presenter) {
        super(view);
        // Binding has to run before any bound field is read, since it fills them by id.
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean loading) {
    }
}
