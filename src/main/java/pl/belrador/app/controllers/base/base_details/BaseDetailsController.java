/*
 * Base detail screen that binds a title, an HTML description and a media pager with tabs, styles
 * them when attached, and decides on creation or restore whether the presenter loads fresh data or
 * reuses a saved item. A new view state posts two IntValue events on the EventBus and calls
 * fetchData. A restore without retained state posts the same events, then either fetches or hands
 * the saved item to the presenter and calls refresh. onDetach copies the presenter's item back
 * into the view state so it can be written out. The presenter drives the screen through setTitle,
 * setDescription, setMedia and makeToast.
 */
package pl.belrador.app.controllers.base.base_details;

import android.content.Context;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.utils.PageTransformers;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.views.CustomViewPager;

public abstract class BaseDetailsController<T extends BaseDetailsViewState<M, I>, M extends BaseDetailsView, P extends BaseDetailsPresenter<M, I>, I extends ItemDetails> extends MvpViewStateController<M, P, T> implements BaseDetailsView {


    /**
     * Each of these views is bound optionally, so a layout without the matching id leaves the
     * field null.
     */
    @BindView (R.id.custom_viewpager)
    protected CustomViewPager customViewPager;

    @BindView (R.id.container)
    protected ConstraintLayout container;

    @BindView (R.id.tab_layout)
    protected TabLayout tabLayout;

    @BindView (R.id.description)
    protected TextView description;

    @BindView (R.id.title)
    protected TextView title;

    @BindView (R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    protected Integer itemId;

    /**
     * Returns this so the id can be set in the same expression that constructs the controller.
     */
    public BaseDetailsController setItemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }





    @Override
    public Context getContext() {
        // The context is the hosting activity, so it is only available while the controller is
        // attached to one.
        return getActivity();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The scale factor of 1.0 is applied to both text views before their fonts are set.
        UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, new TextView[]{description, title});
        UiStyles.applyFont(UiStyles.FontWeight.regular, title);
        UiStyles.applyFont(UiStyles.FontWeight.light, description);
        // The auto-link mask is applied when text is set, so it covers descriptions set after this
        // point.
        description.setAutoLinkMask(Linkify.ALL);
        description.setLinksClickable(true);
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.citypark_orange));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.citypark_white));
        tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.citypark_white));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.citypark_orange));
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Saving the presenter's item here is what lets saveInstanceState serialize it; it is null
        // if nothing has loaded yet.
        getViewState().setItem(getPresenter().getItem());
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the state was retained in memory, the presenter still holds its data, so nothing is
        // reloaded.
        if (!instanceStateRetained) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(3));
            org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(5));
            // A null saved item means nothing was loaded before saving, so the data is fetched
            // again; otherwise the saved item is reused and refresh redraws the screen from it.
            if (getViewState().getItem() == null) {
                getPresenter().fetchData();
            } else {
                getPresenter().setItem(getViewState().getItem());
                getPresenter().refresh();
            }
        }
    }


    @Override
    public void onNewViewStateInstance() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(3));
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntValue(5));
        getPresenter().fetchData();
    }


    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setDescription(String description) {
        // The description is parsed as HTML, so tags are rendered as formatting rather than shown
        // as text.
        this.description.setText(Html.fromHtml(description));
    }

    @Override
    public void makeToast(String message) {
        // The message is shown in a custom dialog that can be dismissed either with its button or
        // by tapping anywhere on the popup.
        LayoutInflater layoutInflater
                = LayoutInflater.from(getActivity());
        View popupView = layoutInflater.inflate(R.layout.dialog_toast, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        // The cast requires exit_no in dialog_toast to be an AppCompatButton; any other type
        // throws ClassCastException.
        Button cancelButton = (AppCompatButton) popupView.findViewById(R.id.exit_no);
        TextView textView = (TextView) popupView.findViewById(R.id.exit_text);
        textView.setText(message);
        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        popupView.setOnClickListener(v -> alertDialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView, cancelButton);
        alertDialog.setView(popupView);
        alertDialog.show();
    }

    @Override
    public void setMedia(List<NewsDetailItem> media) {
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.defaultTransformer());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.karta_dark_sticky_background));
        // An empty list hides both pager and tabs; a single item shows the pager without tab
        // indicators; two or more items link the tabs to the pager, for example three tabs for
        // three items.
        if (media.size() > 0) {
            customViewPager.setControllers(this, media);
            if (media.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public abstract T createViewState();
}
