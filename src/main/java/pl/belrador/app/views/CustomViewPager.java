/*
 * Pager of controller pages that can switch paging off and report a drag past either end. Touch
 * handling records where a gesture starts, then on release on the first or last page compares the
 * release x with it and calls the swipe-out listener. setEnd makes the pager take every event from
 * its children, and the listener is dropped when the view leaves the window.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class CustomViewPager extends ViewPager {
    public interface SwipeOutListener {
        void onSwipeOutStart();

        void onSwipeOutEnd();
    }

    private CustomViewPager.SwipeOutListener swipeOutListener;

    /**
     * Each call builds a new ControllerPagerAdapter from the host controller and the items.
     */
    public void setControllers(Controller controller, List<NewsDetailItem> controllers) {
        this.setAdapter(new ControllerPagerAdapter(controller, controllers));
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, swipe-out callbacks stop until setOnSwipeOutListener is called again.
        swipeOutListener = null;
        super.onDetachedFromWindow();
    }

    private boolean endReached = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A child may take the down event, and then onTouchEvent never sees it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDownX = ev.getX();
        }
        // With endReached set the pager intercepts every event while paging is on; with paging off
        // it never intercepts, so children get the whole gesture.
        return pagingEnabled && (super.onInterceptTouchEvent(ev)||endReached);
    }

    float touchDownX;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            final int action = ev.getAction();
            float x = ev.getX();
            // The adapter is read only when a listener is set; on any middle page the start point
            // is reset to 0.
            if (swipeOutListener != null && (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1)) {
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = x;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Example: down at x=100 and up at x=300 on page 0 is a rightward drag and
                        // calls onSwipeOutStart; up at x=40 on the last page calls onSwipeOutEnd.
                        // With a single page, index 0 is also the last, so a drag either way
                        // reports.
                        if (x > touchDownX) {
                            if (getCurrentItem() == 0) {
                                swipeOutListener.onSwipeOutStart();
                            }
                        } else if (x < touchDownX) {
                            if (getCurrentItem() == getAdapter().getCount() - 1) {
                                swipeOutListener.onSwipeOutEnd();
                            }
                        } else {
                            touchDownX = 0;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                touchDownX = 0;
            }
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setEnd(boolean end) {
        this.endReached = end;
    }

    public void setOnSwipeOutListener(CustomViewPager.SwipeOutListener listener) {
        swipeOutListener = listener;
    }

    private boolean pagingEnabled = true;

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public ControllerPagerAdapter getAdapter() {
        // Returns null when no adapter is set or when it is of another type.
        PagerAdapter adapter = super.getAdapter();
        if(adapter!=null){
            if(adapter instanceof ControllerPagerAdapter){
                return (ControllerPagerAdapter) adapter;
            }
        }
        return null;
    }
}
