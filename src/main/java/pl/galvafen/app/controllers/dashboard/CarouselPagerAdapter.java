/*
 * Builds one ImageViewCarouselFragment per entry of the config's slider list, in list order.
 */
package pl.galvafen.app.controllers.dashboard;

import b.m.a.h_2;
import b.m.a.o;
import b.m.a.z;

import pl.galvafen.app.controllers.dashboard.layout_schemas.ImageViewCarouselFragment;
import pl.galvafen.app.start_section.config.AppConfig;

class CarouselPagerAdapter extends z {
    final LayoutRController controller;
    final AppConfig dataSource;

    CarouselPagerAdapter(LayoutRController _controller, o fm, AppConfig _dataSource) {
        super(fm);
        this.controller = _controller;
        this.dataSource = _dataSource;
    }

    @Override
    public int getCount() {
        // Reads the slider list size on each call, so an empty list yields no pages.
        return dataSource.getSlider().size();
    }

    @Override
    public h_2 getItem(int position) {
        // position must lie in 0..getCount()-1; a new fragment is created for each request rather
        // than reused.
        return ImageViewCarouselFragment.newInstance(dataSource.getSlider().get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: no page keeps its position, so every page is recreated on refresh
        return -2;
    }

}
