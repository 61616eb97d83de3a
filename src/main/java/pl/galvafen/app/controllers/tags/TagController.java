/*
 * Shows tags as chips in a ChipGroup and lets the user switch their subscriptions. On a fresh view
 * state the controller asks TagPresenter for the subscribed tag ids. When they arrive, the
 * presenter's tag list is refilled from Realm and renderChips draws one chip per tag, with the
 * presenter setting each chip's title, colour and checked state by index. On restore, the tag list
 * comes back from TagViewState instead, and styling and EventBus registration are redone on every
 * attach.
 */
package pl.galvafen.app.controllers.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.Marker;
import app.startup.App;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItemBuilder;
import pl.galvafen.app.controllers.tags.chip.ChipItemView;
import pl.galvafen.app.controllers.tags.model.TagViewState;
import pl.galvafen.app.start_section.settings.model.AppModule;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * Kontroler subkategorii
 */
public class TagController extends MvpViewStateController<TagView, TagPresenter, TagViewState>
        implements TagView {

    /**
     * ButterKnife.bind in onCreateView fills these from the id in each annotation, so they are
     * null until the view is created, and unbind sets them back to null.
     */
    @BindView(R.id.topView)
    protected AppCompatButton downBtn;
    @BindView(R.id.top_panel_title)
    protected LinearLayout containerColor;
    @BindView(R.id.transition_layout_save)
    protected ImageView imageView;
    @BindView(R.id.transitionToStart)
    protected View divider;
    @BindView(R.id.transition_position)
    protected TextView title;
    @BindView(R.id.transitionToEnd)
    protected TextView description;
    @BindView(R.id.touch_outside)
    protected LinearLayout container;
    /**
     * renderChips appends a new chip here for every tag and does not remove chips already present.
     */
    @BindView(R.id.transition_current_scene)
    protected ChipGroup chipGroup;

    /**
     * Za co slucha kontroler (Developer info)
     *
     * @param event Component connector
     */
    @Subscribe
    public void onEvent(Marker event) {
        // nic
    }

    /**
     * Returns the application context, so the presenter and Tools calls get a context that is not
     * tied to this screen.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // EventBus.register throws when the class has no @Subscribe method, and the empty
        // onEvent(Marker) handler supplies one; onDetach unregisters, so the bus stops holding
        // this controller.
        EventBus.getDefault().register(this);

        containerColor.setBackgroundColor(Tools.getColor(getContext(), Tools.ColorRole.kolor2));
        divider.setBackgroundColor(Tools.getColor(getContext(), Tools.ColorRole.primaryColor));
        downBtn.setTextColor(Tools.getColor(getContext(), Tools.ColorRole.primaryColor));
        downBtn.setBackgroundColor(Tools.getColor(getContext(), Tools.ColorRole.alternativeColor));

        Tools.applyFont(Tools.FontWeight.bold, title, downBtn);
        Tools.applyFont(Tools.FontWeight.regular, description);

        Tools.scaleTextSize(getContext(), (float) 1.4, title);
        Tools.scaleTextSize(getContext(), (float) 1.0, description);

        Tools.applyPrimaryTextColor(getContext(), title, description, downBtn);

        // The back button hands off to the hosting activity's back handling.
        downBtn.setOnClickListener(v -> getActivity().onBackPressed());

        // For each configured module whose id is 12, its colour and name values are copied into a
        // SchemaItem that is drawn as the header image background; if several modules match, each
        // is applied in turn and the last one stays.
        for (AppModule m : App.getSettings().getConfiguration().getModules()) {
            if (m.getIdModule() == 12) {
                SchemaItemBuilder mBuildr = new SchemaItemBuilder();
                mBuildr.setSubtitle(m.getColorBackground());
                mBuildr.setTitle(m.getColorIconDefault());
                mBuildr.setColorRes(m.getColorIconPressed());
                mBuildr.setTextRes(m.getName());
                SchemaItem schemaItem = mBuildr.build();
                Tools.applyLayoutSchemaBackground(getApplicationContext(), imageView, schemaItem);
            }
        }

    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vp_picture, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Override
    public void onNewViewStateInstance() {
        // jesli nowa instancja
        presenter.setRestored(false);
        // Starts the subscribed-ids request; its callback later refills the tag list and calls
        // renderChips, so nothing is drawn until the response arrives.
        presenter.fetchData();
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // The tag list is taken from the saved view state only when the instance was not retained;
        // subpages are not restored and renderChips is not called here.
        if (!instanceStateRetained) {
            // instance state was not retained - restore the list from the saved view state
            presenter.setRestored(true);
            presenter.setCoupons(viewState.getCoupons());
        }
    }

    @Override
    public void renderChips() {
        // id is the chip's index into presenter.coupons, which bindChip reads with get(id) and
        // checks against subpages, so subpages must already hold a list; for three tags the chips
        // get ids 0, 1 and 2.
        int id = 0;
        for (RealmTag tag : presenter.getCoupons()) {
            ChipItemView chipItemView = new ChipItemView(getActivity(), presenter);
            // nadanie parametrow
            presenter.bindChip(id, chipItemView);
            chipItemView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            chipItemView.setGravity(Gravity.CENTER);
            chipGroup.addView(chipItemView);

            Tools.applyFont(Tools.FontWeight.bold, chipItemView);
            Tools.scaleTextSize(getContext(), (float) 1.3, chipItemView);
            Tools.applyPrimaryTextColor(getContext(), chipItemView);

            chipItemView.invalidate();
            chipItemView.requestLayout();
            id = id + 1;
        }
    }


    @NonNull
    @Override
    public TagPresenter createPresenter() {
        // The presenter starts with an empty, mutable tag list, which SubpagesCallback later
        // clears and fills.
        return new TagPresenter(
                new ArrayList<>(), ApiClient.create(ApiService.class));
    }

    @NonNull
    @Override
    public TagViewState createViewState() {
        return new TagViewState();
    }
}
