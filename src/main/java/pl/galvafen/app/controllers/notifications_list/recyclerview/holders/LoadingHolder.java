/*
 * View holder for the loading row the adapter creates for a null item; it binds a progress bar and
 * a container from the inflated layout.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.galvafen.app.controllers.notifications_list.NotificationsPresenter;
import pl.belrador.app.R;

public class LoadingHolder extends RecyclerView.ViewHolder implements LoadingView {

    @BindView(R.id.planner_info_container)
    protected ProgressBar progressBar;
    @BindView(R.id.planner_image_view)
    protected LinearLayout container;

    private Context context;

    private NotificationsPresenter presenter;

    public LoadingHolder(View v, Context context, NotificationsPresenter presenter) {
        super(v);
        ButterKnife.bind(this, v);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Left empty: the flag is ignored and the row's views stay as inflated.
     */
    @Override
    public void setLoading(boolean focus) {
    }

}
