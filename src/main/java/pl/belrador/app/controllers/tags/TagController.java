/*
 * Screen where the user picks tags, built on Mosby's view-state controller with TagPresenter
 * behind it. A new view state makes the presenter fetch the device's subscribed tag ids, and
 * TagsFetchCallback then calls showTags, which adds one chip per stored tag to the chip group. A
 * state restored without the retained instance hands the saved tags back to the presenter instead.
 * Attaching styles the header views and registers with EventBus, and detaching unregisters again.
 */
package pl.belrador.app.controllers.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.Marker;
import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItemBuilder;
import pl.belrador.app.controllers.tags.chips.TagChip;
import pl.belrador.app.controllers.tags.model.TagsViewState;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.UiStyles;

public class TagController extends MvpViewStateController<TagView, TagPresenter, TagsViewState> implements TagView {

    @BindView(R.id.tag_chip_group) protected ChipGroup chipGroup;
    @BindView(R.id.tag_chip_container) protected LinearLayout container;
    @BindView(R.id.tag_chip_color_container) protected LinearLayout containerColor;
    @BindView(R.id.tag_chip_image) protected ImageView imageView;
    @BindView(R.id.tag_chip_title) protected TextView title;
    @BindView(R.id.tag_chip_description) protected TextView description;
    @BindView(R.id.tag_chip_divider) protected View divider;
    @BindView(R.id.tag_chip_btn) protected AppCompatButton downBtn;

    @Override
    public Context getContext() {
        // Returns the application context, not the activity; it feeds the colours here and the
        // device id lookup in TagPresenter.
        return this.getApplicationContext();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Paired with unregister in onDetach; EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);

        containerColor.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.kolor2));
        divider.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));
        downBtn.setTextColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor));
        downBtn.setBackgroundColor(UiStyles.getColor(getContext(), UiStyles.ColorRole.alternativeColor));
        UiStyles.applyFont(UiStyles.FontWeight.bold, title, downBtn);
        UiStyles.applyFont(UiStyles.FontWeight.regular, description);

        UiStyles.setScaledTextSize(getContext(), 1.4f, title);
        UiStyles.setScaledTextSize(getContext(), 1.0f, description);
        UiStyles.setPrimaryTextColor(getContext(), title, description, downBtn);

        // The button closes this screen by acting as the system back press.
        downBtn.setOnClickListener(v -> getActivity().onBackPressed());

        // Only modules whose id is 12 style the image; if several match, each one is applied in
        // turn.
        List<MenuModule> menuModules = ThisApplication.getSettings().getAppInfo().getModules();
        for (MenuModule module : menuModules) {
            if(module.getIdModule() == 12) {
                SchemaItemBuilder builder = new SchemaItemBuilder();
                builder.setColorBackground(module.getColorBackground());
                builder.setColorIconDefault(module.getColorIconDefault());
                builder.setColorIconPressed(module.getColorIconPressed());
                builder.setIconName(module.getName());
                SchemaItem item = builder.build();
                UiStyles.applySchemaBackground(getApplicationContext(), imageView, item);
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_tag_select, container, false);
        // Binds the @BindView fields to the new view, which onAttach then styles.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Override
    public TagsViewState createViewState() {
        return new TagsViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh state has nothing to restore, so the selected ids are fetched, after which the
        // callback reloads the tags and shows them.
        getPresenter().setRestored(false);
        getPresenter().fetchData();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the instance was retained, the presenter still holds its tags; otherwise they come
        // from the saved view state.
        if (!instanceStateRetained) {
            getPresenter().setRestored(true);
            getPresenter().setTags(getViewState().getTags());
        }
    }

    @Override
    public void showTags() {
        int i = 0;
        for(Tag tag: presenter.getTags()) {
            TagChip tagChip = new TagChip(getActivity(), presenter);
            // i is the tag's index in presenter.getTags(), which bindTag uses to look up the same
            // tag; bindTag reads selectedIds, so it must run after a successful fetch.
            presenter.bindTag(i, tagChip);
            tagChip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tagChip.setGravity(Gravity.CENTER);
            // Styling comes after the chip is in the group, and invalidate and requestLayout make
            // the new font and size show.
            chipGroup.addView(tagChip);

            UiStyles.applyFont(UiStyles.FontWeight.bold, tagChip);
            UiStyles.setScaledTextSize(getContext(), 1.3f, tagChip);
            UiStyles.setPrimaryTextColor(getContext(), tagChip);

            tagChip.invalidate();
            tagChip.requestLayout();

            i++;
        }
    }

    @Override
    public TagPresenter createPresenter() {
        // Starts with an empty mutable list because TagsFetchCallback clears and refills that list
        // in place.
        return new TagPresenter(new ArrayList<>(), ApiClient.createService(ApiService.class));
    }

    @Subscribe
    public void onEvent(Marker e) {
    }
}
