/*
 * A ViewPager with a paging switch and swipe-out detection. loadPages installs an adapter built
 * from a controller and its pages. When paging is on, touch handling reports a drag past the first
 * or last page to a SwipeOutListener. Both touch methods share touchStartX to compare the start
 * and end of a gesture, and atEnd forces interception.
 */
package pl.galvafen.app.views;

import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class SwipeViewPager extends ViewPager {

    private boolean pagingEnabled;

    private boolean atEnd;

    private SwipeOutListener swipeOutListener;

    float touchStartX;

    protected SwipeViewPager() {
        super(null);
    }

    public void loadPages(Controller controller, List<DetailItem> pages) {
        i.a.a.b.b_2 adapter =
                new i.a.a.b.b_2(controller, pages);

        setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super, so no swipe-out callback reaches a detached owner.
        swipeOutListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled)
            return false;

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            touchStartX = ev.getX();

        // While atEnd is true every event is intercepted, even those ViewPager would leave to the
        // children.
        return super.onInterceptTouchEvent(ev) || atEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, touches are neither handled nor paged.
        if (!pagingEnabled)
            return false;

        int action = ev.getAction();
        float X = ev.getX();

        // Swipe-out is tracked only when a listener is set and the current page is the first or
        // the last; elsewhere the start point is reset.
        if (swipeOutListener != null && (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1)) {
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = X;
                    break;
                case MotionEvent.ACTION_UP:
                    // Down at 300 and up at 420 on page 0 is a rightward drag and calls
                    // onSwipeOutStart; with a single page, a drag in either direction can report.
                    if (X > touchStartX) {
                        if (getCurrentItem() == 0)
                            swipeOutListener.onSwipeOutStart();
                        break;
                    }
                    if (X < touchStartX) {
                        if (getCurrentItem() == getAdapter().getCount() - 1)
                            swipeOutListener.onSwipeOutEnd();
                        break;
                    }
                    touchStartX = 0;
                    break;
            }
        } else {
            touchStartX = 0;
        }

        return super.onTouchEvent(ev);
    }

    public void setEnd(boolean atEnd) {
        this.atEnd = atEnd;
    }

    public void setOnSwipeOutListener(SwipeOutListener listener) {
        swipeOutListener = listener;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public i.a.a.b.b_2 getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Any other adapter type, or no adapter, gives null.
        if (adapter != null && adapter instanceof  i.a.a.b.b_2)
            return (i.a.a.b.b_2) adapter;
        else
            return null;
    }

    public interface SwipeOutListener {
        void onSwipeOutStart();

        void onSwipeOutEnd();
    }
}
