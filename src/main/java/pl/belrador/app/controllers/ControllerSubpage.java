/*
 * Shows a LocalizedInfo entry as a detail page: its image as the single page of a view pager, its
 * title, and its description rendered from HTML. It extends the Conductor controller directly and
 * handles its own view binding, binding in onCreateView and unbinding in onDestroyView. withModel
 * must be called before the view attaches, because onAttach styles the toolbar, tabs and text and
 * then calls setUpPages, which reads the model.
 */
package pl.belrador.app.controllers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.start_section.model.LocalizedInfo;
import pl.belrador.app.utils.PageTransformers;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.views.CustomViewPager;

public class ControllerSubpage extends Controller {

    @BindView(R.id.description)
    protected TextView description;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.custom_viewpager)
    protected CustomViewPager customViewPager;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    /**
     * Supplied through withModel and read only in setUpPages, where a null value would throw.
     */
    private LocalizedInfo model;
    /**
     * Holds the binding made in onCreateView until onDestroyView releases it.
     */
    private Unbinder unbinder;

    public ControllerSubpage() {
        super();
    }

    private void setUpPages() {
        // Builds exactly one page from the model's image URL with an empty description.
        List<NewsDetailItem> spinnerItems = new ArrayList<>();
        NewsDetailItem item = new NewsDetailItem();
        item.setUrl(model.getImage());
        item.setDescription("");
        spinnerItems.add(item);
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The true argument makes the pager draw pages in reverse order while the transformer
        // runs.
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.karta_dark_sticky_background));
        // With one item the pager gets its pages; the tab strip is linked only when there is more
        // than one page to switch between.
        if (spinnerItems.size() > 0) {
            customViewPager.setControllers(this, spinnerItems);
            if (spinnerItems.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
        // The description is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        description.setText(Html.fromHtml(model.getDesc()));
        title.setText(model.getTitle());
        title.setTextColor(getResources().getColor(android.R.color.black));
        description.setTextColor(getResources().getColor(android.R.color.black));

    }

    /**
     * Returns this so the model can be set in the same expression that creates the controller.
     */
    public ControllerSubpage withModel(LocalizedInfo data) {
        model = data;
        return this;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Text size is scaled before fonts are applied, and setUpPages runs last so all styling is
        // in place before content is filled.
        UiStyles.setScaledTextSize(getApplicationContext(), 1.0F, new TextView[]{description, title});
        UiStyles.applyFont(UiStyles.FontWeight.regular, title);
        UiStyles.applyFont(UiStyles.FontWeight.light, description);
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getActivity(), R.color.citypark_orange));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.citypark_white));
        tabLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.citypark_white));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.citypark_orange));
        setUpPages();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_subpage, container, false);
        // Binding right after inflation fills the annotated fields before onAttach uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // The null check and reset keep a repeated destroy from calling unbind twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
