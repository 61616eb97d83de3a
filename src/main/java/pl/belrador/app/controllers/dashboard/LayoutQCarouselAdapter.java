/*
 * Fills a fragment pager from the app config's slider list, one ImageViewCarouselFragment per
 * entry. getSlider() is called on each request rather than cached, so page count and contents
 * follow the current list.
 */
package pl.belrador.app.controllers.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import pl.belrador.app.controllers.dashboard.layout_schemas.ImageViewCarouselFragment;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.UrlItem;

class LayoutQCarouselAdapter extends FragmentStatePagerAdapter {

    final LayoutQController controller;
    final AppConfig dataSource;
    LayoutQCarouselAdapter(LayoutQController controller, FragmentManager fm, AppConfig appConfig) {
        super(fm);
        this.controller = controller;
        this.dataSource = appConfig;
    }

    @Override
    public int getCount() {
        // Gives zero for an empty slider, so the pager shows no pages.
        return dataSource.getSlider().size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with two entries, position 1 wraps get(1). Any position at or beyond the size
        // is outside the list.
        return ImageViewCarouselFragment
                .newInstance(dataSource.getSlider().get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated whenever the data changes
        return -2;
    }
}
