/*
 * Shows a swipeable gallery with one zoomable page per picture. newInstance packs the pictures and
 * start index into the argument bundle; onAttach hands them to the presenter, which drops
 * non-picture items and calls back showGallery to build the pager adapter and jump to the adjusted
 * index. The presenter owns the list the adapter reads, so on detach the visible page is saved to
 * the presenter before that list is emptied, and it is emptied again when the view is destroyed.
 */
package pl.belrador.app.controllers.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class GalleryController extends MvpController<GalleryView, GalleryPresenter> implements GalleryView {
    @BindView(R.id.gallery_controler_tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.gallery_controller_view_pager)
    protected GalleryZoomFixedViewPager viewPager;

    private ArrayList<NewsDetailItem> pictures;
    private RouterPagerAdapter pagerAdapter;
    private int position;


    public GalleryController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void showGallery() {
        createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Tabs are linked to the pager only for two or more pictures, so a single picture leaves
        // the tab layout unlinked.
        if (getPresenter().getPictures().size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPager.setCurrentItem(getPresenter().getPosition());
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        final Bundle args = getArgs();
        // The bundle is read only while pictures is still null, so later attaches pass the same
        // list and the index taken from the arguments.
        if (args != null && pictures == null) {
            position = args.getInt("arg_exhibition_position");
            pictures = args.getParcelableArrayList("arg_exhibition_url_picture");
        }
        // Runs on every attach; onDetach has already emptied the presenter's list, so this refills
        // it instead of adding duplicates.
        getPresenter().loadPictures(pictures, position);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        final View view = inflater.inflate(R.layout.gallery_controller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The adapter is removed only when the activity is not being recreated for a configuration
        // change.
        if (!getActivity().isChangingConfigurations()) {
            viewPager.setAdapter(null);
        }
        tabLayout.setupWithViewPager(null);
        getPresenter().clear();
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        getPresenter().setPosition(viewPager.getCurrentItem());
        getPresenter().clear();
        super.onDetach(view);
    }


    public void createPagerAdapter() {
        pagerAdapter = new GalleryPagerAdapter(this, this);
    }

    public static GalleryController newInstance(ArrayList<NewsDetailItem> pictures, int position) {
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arg_exhibition_url_picture", pictures);
        bundle.putInt("arg_exhibition_position", position);
        return new GalleryController(bundle);
    }

    @NonNull
    @Override
    public GalleryPresenter createPresenter() {
        return new GalleryPresenter(new ArrayList<>());
    }
}
