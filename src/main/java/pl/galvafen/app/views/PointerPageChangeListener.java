/*
 * Keeps the quiz header's pointer under the selected page. Each selection hands a new EmptyTag to
 * EventBus.getDefault().a, and the scroll callbacks only delegate to the base class.
 */
package pl.galvafen.app.views;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import app.controller.EmptyTag;

class PointerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final LayoutStickyHeaderQuiz header;
    final int pageWidth;

    PointerPageChangeListener(LayoutStickyHeaderQuiz layoutStickyHeaderQuiz, int pageWidth) {
        this.header = layoutStickyHeaderQuiz;
        this.pageWidth = pageWidth;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        super.onPageScrollStateChanged(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        super.onPageScrolled(i, v, i1);
    }

    /**
     * The target is absolute, not relative: with pageWidth 200, selecting page 2 slides the
     * pointer to translationX 400, even after a jump of several pages.
     */
    @Override
    public void onPageSelected(int i) {
        EventBus.getDefault().a(new EmptyTag());
        header.pointer.animate()
                .translationX(pageWidth * i);
    }
}
