/*
 * Listens for page changes of a quiz pager. On each selection it posts an event and slides the
 * header's pointer to a position worked out from the page index.
 */
package pl.belrador.app.views;

import androidx.viewpager.widget.ViewPager;

import app.controller.EmptyTag;

import org.greenrobot.eventbus.EventBus;

/**
 * Moves the pointer under the selected page and posts an EmptyTag on each selection.
 */
class QuizPagerListener extends ViewPager.SimpleOnPageChangeListener {
    final LayoutStickyHeaderQuiz quiz;
    /**
     * Multiplies the selected page index to get the pointer's horizontal translation.
     */
    final int position;

    QuizPagerListener(LayoutStickyHeaderQuiz quiz, int position) {
        super();
        this.quiz = quiz;
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().post(new EmptyTag());
        // The translation is the stored field times the page index: a field of 120 and page 2 give
        // 240, and page 0 moves the pointer back to 0.
        quiz.pointer.animate().translationX(this.position * position);
    }
}
