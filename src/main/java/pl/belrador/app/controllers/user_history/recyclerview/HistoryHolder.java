/*
 * Shows one history row through the HistoryHolderView calls, which write the points, place and
 * date text and style the inherited title view by entry type. The place label switches between
 * coupon and place wording with the type, while the date label keeps whatever the layout gives it.
 */
package pl.belrador.app.controllers.user_history.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseHolder;
import pl.belrador.app.controllers.user_history.HistoryPresenter;
import pl.belrador.app.controllers.user_history.HistoryView;
import pl.belrador.app.controllers.user_history.model.HistoryEntry;

public class HistoryHolder extends BaseHolder<HistoryHolderView, HistoryEntry, HistoryView, HistoryPresenter> implements HistoryHolderView {

    @BindView(R.id.points)
    protected TextView points;

    @BindView(R.id.place)
    protected TextView place;

    @BindView(R.id.date)
    protected TextView date;

    @BindView(R.id.place_const)
    protected TextView placeConst;

    @BindView(R.id.date_cons)
    protected TextView dateConst;


    public HistoryHolder(View itemView, Context context, HistoryPresenter presenter) {
        super(itemView, context, presenter);

    }

    @Override
    public void showCount(int p) {

    }

    /**
     * Type 1 gives the order style with the coupon label, 2 the points style with the place label,
     * and 3 the usage style with the coupon label. The type must be non-null, because switching on
     * an Integer unboxes it. Any other number leaves title and placeConst as they were, which on a
     * reused holder means the previous row's styling.
     */
    @Override
    public void showType(Integer type) {
        switch (type){
            case 1:
                title.setBackgroundResource(R.drawable.citypark_rectangle_order_history);
                title.setText(context.getString(R.string.user_history_holder_order));
                placeConst.setText(context.getString(R.string.user_history_holder_coupon));
                // Text colours are resolved through itemView's context with ContextCompat, while
                // strings come from the holder's context.
                title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.citypark_light_gray));
                break;
            case 2:
                title.setBackgroundResource(R.drawable.citypark_rectangle_points_history);
                title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.citypark_black));
                placeConst.setText(context.getString(R.string.user_history_holder_place));
                title.setText(context.getString(R.string.user_history_holder_points));
                break;

            case 3:
                title.setBackgroundResource(R.drawable.citypark_rectangle_usage_history);
                title.setText(context.getString(R.string.user_history_holder_usage));
                placeConst.setText(context.getString(R.string.user_history_holder_coupon));
                title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.citypark_orange));
        }
    }

    @Override
    public void showPoints(String points) {
        this.points.setText(points);
    }

    @Override
    public void showDate(String date) {
        this.date.setText(date);
    }

    @Override
    public void showPlace(String place) {
        this.place.setText(place);
    }
}
