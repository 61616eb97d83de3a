/*
 * Abstract base for details screens built on Mosby's view-state controller for Conductor, where a
 * presenter loads one DetailsItem and pushes its title, HTML description and media back through
 * the DetailsView methods. Bound header, title, description, tab and pager views are styled and
 * given fonts on every attach. Which path runs depends on the lifecycle callback: a fresh view
 * state always fetches, while a state rebuilt from a Bundle reuses its saved item when one exists.
 * On detach the presenter's current item is copied into the view state, so that a later save has
 * the latest item to write out.
 */
package pl.galvafen.app.controllers.base.base_details;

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

import b.h.a.a_2;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.common.events.EventMessage;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.utils.PageTransformers;
import pl.galvafen.app.utils.Tools;
import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

public abstract class BaseDetailsController<T extends DetailsViewState<M, I>, M extends DetailsView, P extends DetailsPresenter<M, I>, I extends DetailsItem> extends com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController<M, P, T> implements DetailsView {

    @BindView(R.id.coupon_discover_ean_text)
    protected CollapsingToolbarLayout collapsingToolbarLayout;


    @BindView(R.id.customPanel)
    protected ConstraintLayout container;
    @BindView(R.id.layout_c_linear_layout_3_color)
    protected ConstraintLayout header;

    @BindView(R.id.toggle)
    protected TabLayout tabLayout;

    @BindView(R.id.end_padder)
    protected TextView description;

    @BindView(R.id.wrap)
    protected TextView title;

    @BindView(R.id.edit_text_delete_password)
    protected SwipeViewPager customViewPager;

    /**
     * Only stored here by setPosition; nothing in this class reads it.
     */
    protected Integer position;

    /**
     * Returns this so a caller can chain the setter right after constructing the controller.
     */
    public BaseDetailsController setPosition(Integer position) {
        this.position = position;
        return this;
    }

    @Override
    public Context getContext() {
        // The hosting Activity is used rather than the application context, so dialogs and colors
        // get the activity theme.
        return getActivity();
    }

    @Override
    public void makeToast(String msg) {
        // A custom-layout AlertDialog in the MyAlertDialog style stands in for a Toast, so the
        // message stays on screen until the user taps it.
        View    v           = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog dlg     = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).a();
        Button  ok          = (AppCompatButton) v.findViewById(R.id.horizontal);
        TextView text       = v.findViewById(R.id.hybrid);
        text.setText(msg);
        // Both the button and the whole inflated layout dismiss the dialog, so a tap anywhere on
        // the message closes it.
        ok.setOnClickListener((View notUsed) -> dlg.dismiss());
        v.setOnClickListener((View notUsed) -> dlg.dismiss());
        Tools.applyFont(Tools.FontWeight.bold, text, ok);
        dlg.a(v);
        dlg.show();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Sizing, fonts and colors are reapplied on each attach, not once, so they run again each
        // time the view is reattached.
        Tools.scaleTextSize(getApplicationContext(), 1f, new TextView[]{description, title});
        Tools.applyFont(Tools.FontWeight.regular, title);
        Tools.applyFont(Tools.FontWeight.light, description);

        // Linkify.ALL turns web URLs, email addresses, phone numbers and map addresses into links;
        // the mask takes effect on later setText calls, such as the one in showDescription.
        description.setAutoLinkMask(Linkify.ALL);
        description.setLinksClickable(true);

        collapsingToolbarLayout.setContentScrimColor(a_2.a(getContext(), R.color.citypark_white));
        header.setBackgroundColor(a_2.a(getContext(), R.color.citypark_white));
        title.setTextColor(a_2.a(getContext(), R.color.colorAccent2));
        collapsingToolbarLayout.setBackgroundColor(a_2.a(getContext(), R.color.colorAccent2));
        tabLayout.setBackgroundColor(a_2.a(getContext(), R.color.citypark_white));
        tabLayout.setSelectedTabIndicatorColor(a_2.a(getContext(), R.color.colorAccent2));
    }

    /**
     * save presenter's state upon detaching from view
     */
    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Without this copy the view state would still hold a stale or null item when saved, and a
        // restore would fall back to fetching again.
        getViewState().setItem(getPresenter().getItem());
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public abstract T createViewState();

    @Override
    public void onNewViewStateInstance() {
        // Runs when no earlier state exists, so data is always fetched from the presenter.
        EventBus.getDefault().a(new EventMessage(3));
        EventBus.getDefault().a(new EventMessage(5));
        getPresenter().fetchData();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the state was retained in memory nothing is redone. Otherwise it was rebuilt from a
        // Bundle: for example, after the activity is recreated with an item already loaded, the
        // saved item is non-null, so it is handed to the presenter and restoreState runs instead
        // of a new fetch.
        if (!instanceStateRetained) {
            EventBus.getDefault().a(new EventMessage(3));
            EventBus.getDefault().a(new EventMessage(5));
            if (getViewState().getItem() == null) {
                getPresenter().fetchData();
            } else {
                getPresenter().setItem(getViewState().getItem());
                getPresenter().restoreState();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showDescription(String description) {
        // The description is treated as HTML, so tags become spans and are not shown as raw text.
        this.description.setText(Html.fromHtml(description));
    }

    @Override
    public void showMedia(List<DetailItem> media) {
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.getTransformer());
        customViewPager.setBackgroundColor(a_2.a(getContext(), R.color.material_blue_grey_950));
        // Empty media hides both pager and tabs; one item loads a single page with no tab strip;
        // two or more items also link the tabs to the pager.
        if (media.size() > 0) {
            customViewPager.loadPages(this, media);
            if (media.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }

}
