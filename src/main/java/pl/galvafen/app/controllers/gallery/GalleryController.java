/*
 * Conductor/Mosby controller that pages through the pictures of a detail item list. newInstance
 * packs the items and a start index into the args. onAttach reads them once and hands them to the
 * presenter, which drops non-picture items and calls showPictures. showPictures then builds a
 * GalleryPagerAdapter over the presenter's list. On detach, the current page is mapped back to an
 * index in the unfiltered list, so the next attach reopens the same picture. The presenter's list
 * is cleared on both detach and view destruction, because loadPictures appends to it.
 */
package pl.galvafen.app.controllers.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.belrador.app.R;

public class GalleryController extends MvpController<GalleryView, GalleryPresenter>
        implements GalleryView {

    @BindView(R.id.input_btn)
    protected GalleryViewPager viewPager;
    @BindView(R.id.inline)
    protected TabLayout tabLayout;
    private RouterPagerAdapter pagerAdapter;
    private int position;
    private ArrayList<DetailItem> pictures;

    public GalleryController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void showPictures() {
        createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Tabs are attached only when there are at least two pictures, so a single picture shows
        // no tab strip.
        if(getPresenter().getPictures().size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // The presenter has already shifted the position to index the filtered list.
        viewPager.setCurrentItem(getPresenter().getPosition());
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        Bundle mBundle = getArgs();
        // The args are read only on the first attach. Later attaches reuse the stored list and the
        // position recomputed in onDetach.
        if(mBundle != null && pictures == null) {
            position = mBundle.getInt("arg_exhibition_position");
            pictures = mBundle.getParcelableArrayList("arg_exhibition_url_picture");
        }
        getPresenter().loadPictures(pictures, position);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_sticky, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        // The adapter stays attached while the activity is being recreated for a configuration
        // change, and is released otherwise.
        if (!getActivity().isChangingConfigurations()) {
            viewPager.setAdapter(null);
        }
        tabLayout.setupWithViewPager(null);
        // Emptying the shared list keeps the adapter's count consistent and stops the next
        // loadPictures from appending duplicates.
        getPresenter().clearPictures();
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(View view) {
        int page = viewPager.getCurrentItem();
        getPresenter().setPosition(page);
        // position indexes the unfiltered list read in onAttach, so the picture page is mapped back
        for (int i = 0, seen = -1; pictures != null && i < pictures.size(); i++) {
            // With pictures [VIDEO, PICTURE, PICTURE] and page 1, seen reaches 0 at i=1 and 1 at
            // i=2, so position becomes 2.
            if (pictures.get(i).getMediaType() == DetailItem.MediaType.PICTURE && ++seen == page) {
                position = i;
                break;
            }
        }
        getPresenter().clearPictures();
        super.onDetach(view);
    }

    public void createPagerAdapter() {
        // The controller is passed twice: as the source of the presenter's pictures and as the
        // Conductor host for the child routers.
        pagerAdapter = new GalleryPagerAdapter(this, this);
    }

    public static GalleryController newInstance(ArrayList<DetailItem> mItems, int mPosition) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelableArrayList("arg_exhibition_url_picture", mItems);
        mBundle.putInt("arg_exhibition_position", mPosition);
        return new GalleryController(mBundle);
    }

    @Override
    public GalleryPresenter createPresenter() {
        // The presenter starts with an empty list, which loadPictures fills in place.
        return new GalleryPresenter(new ArrayList<>());
    }
}
