/*
 * Shows one history row. Its labels get bold or regular fonts once, when the holder is built. A
 * caller then fills the points, date and place text and picks one of three status looks for the
 * inherited title view, which changes its background, text, colour and the placeConst label.
 */
package pl.galvafen.app.controllers.user_history.recyclerview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import b.h.a.a_2;

import butterknife.BindView;

import pl.galvafen.app.controllers.base.base_list.BaseHolder;
import pl.galvafen.app.controllers.user_history.HistoryPresenter;
import pl.galvafen.app.controllers.user_history.HistoryView;
import pl.galvafen.app.controllers.user_history.model.HistoryEntry;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class HistoryHolder extends BaseHolder<HistoryHolderView, HistoryEntry, HistoryView, HistoryPresenter> implements HistoryHolderView {


    /**
     * Field names do not match the view IDs they bind to; HistoryHolder_ViewBinding uses the same
     * pairs, so both must change together.
     */
    @BindView(R.id.quiz_title)      protected TextView points;
    @BindView(R.id.quiz_intro_image)     protected TextView place;
    @BindView(R.id.edittext_email_entry) protected TextView date;

    @BindView(R.id.quiz_intro_scroll_view) protected TextView placeConst;
    @BindView(R.id.edittext_email_login) protected TextView dateConst;


    public HistoryHolder(final View view, Context context, HistoryPresenter presenter) {
        super(view, context, presenter);
        // Runs after super(...), so the @BindView fields and title must already be bound when the
        // base constructor returns, or applyFont receives nulls.
        Tools.applyFont(Tools.FontWeight.bold, points, placeConst, dateConst);
        Tools.applyFont(Tools.FontWeight.regular, place, date, title);
    }

    @Override
    public void showStatus(Integer code) {
        // code is an Integer unboxed by the switch, so a null status throws NullPointerException.
        // Codes other than 1, 2 and 3 leave title and placeConst as they were, including any look
        // left from an entry bound earlier.
        switch (code) {
            case 1:
                // Each case sets background, text, text colour and placeConst text together, so a
                // recycled row never mixes two looks; cases 1 and 3 share the uklad_p label.
                title.setBackgroundResource(R.drawable.com_facebook_button_like_icon_selected);
                title.setText(context.getString(R.string.uklad_q));
                placeConst.setText(context.getString(R.string.uklad_p));
                title.setTextColor(a_2.a(itemView.getContext(), R.color.citypark_light_gray_trans));
                break;
            case 2:
                title.setBackgroundResource(R.drawable.com_facebook_close);
                title.setTextColor(a_2.a(itemView.getContext(), R.color.citypark_black));
                placeConst.setText(context.getString(R.string.uklad_r));
                title.setText(context.getString(R.string.uklad_s));
                break;
            case 3:
                title.setBackgroundResource(R.drawable.com_facebook_favicon_blue);
                title.setText(context.getString(R.string.unexpected_error_occured));
                placeConst.setText(context.getString(R.string.uklad_p));
                title.setTextColor(a_2.a(itemView.getContext(), R.color.citypark_white));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusChanged(int code) {

    }

    @Override
    public void setPoints(String points) {
        // Text goes in as given; a null value leaves the TextView empty.
        this.points.setText(points);
    }

    @Override
    public void setDate(String date) {
        this.date.setText(date);
    }

    @Override
    public void setPlace(String place) {
        this.place.setText(place);
    }

}
