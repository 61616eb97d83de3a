/*
 * Shows one image loaded with Glide from a url kept in its arguments. It must be created through
 * newInstance, because onCreateView reads the "URL" argument that only newInstance stores. The
 * ButterKnife binding made in onCreateView is released again in onDestroyView.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import pl.belrador.app.R;
import pl.belrador.app.start_section.model.menu.UrlItem;

/**
 * One page of the dashboard carousel: the slider image at the item's url.
 */
public class ImageViewCarouselFragment extends Fragment {

    ImageView imageElement;

    private Unbinder unbinder;

    /**
     * The url goes through the arguments bundle, so the page can be rebuilt after being recreated.
     */
    public static ImageViewCarouselFragment newInstance(UrlItem item) {
        ImageViewCarouselFragment fragment = new ImageViewCarouselFragment();
        Bundle args = new Bundle();
        args.putString("URL", item.getUrl());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_d_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Glide.with(this) ties the request to the fragment's lifecycle, so the load is cancelled
        // when the fragment is destroyed.
        Glide.with(this).load(getArguments().getString("URL")).into(imageElement);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
