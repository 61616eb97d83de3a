/*
 * Lays out a quiz page made of a title, an answers view, a swipeable page set with a pointer view
 * sized by page count, and a sticky header that trades places with an in-flow placeholder as
 * scrolling happens. onFinishInflate binds the children. setupPages loads the pages, sizes the
 * pointer to one page's share of the screen width and hands that width to a page-change listener,
 * and setQuizQuestion fills the answers. onScrollChanged and applyStickyState share the header
 * pair, the cached height and the visibility flag, and reset, which also runs on detach, clears
 * the pair and the listener.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.quiz.list.model.Question;
import pl.belrador.app.R;

public class LayoutStickyHeaderQuiz extends RelativeLayout implements ViewTreeObserver.OnScrollChangedListener {

    @BindView(R.id.main_layout_container_j)
    protected View pointer;

    @BindView(R.id.timer_coupon_text)
    protected ViewGroup content;

    @BindView(R.id.main_layout_container_g)
    protected SwipeViewPager viewPager;

    @BindView(R.id.wrap)
    protected TextView title;

    @BindView(R.id.route_info_title)
    protected QuizAnswersLayout quizAnswersView;

    @BindView(R.id.wrap_content)
    protected View divider;

    private ScrollListener scrollListener;

    private View stickyHeader;

    private View headerPlaceholder;

    private int scrollOffset;

    /**
     * Null until recorded; onScrollChanged sets it to 0 when the sticky header is off, and
     * applyStickyState sets it to the value passed in.
     */
    private Integer lastClipDraw;

    private boolean stickyVisible;

    private boolean scrollingEnabled;

    //cached when calculated
    private Integer lastMeasuredStickyHeaderHeight;

    public LayoutStickyHeaderQuiz(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the pager, title and other children that the layout gives this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Clears only the header pair and the listener; the bound children and the cached values stay.
     */
    public void reset() {
        stickyHeader = null;
        headerPlaceholder = null;
        scrollListener = null;
    }

    public void hideViewPager() {
        viewPager.setVisibility(GONE);
    }

    public boolean isStickyShown() {
        return stickyVisible;
    }

    public Integer getLastClipDraw() {
        return lastClipDraw;
    }

    public Integer getLastMeasuredStickyHeaderHeight() {
        return lastMeasuredStickyHeaderHeight;
    }

    public QuizAnswersLayout getQuizAnswersView() {
        return quizAnswersView;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollingEnabled)
            return false;

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged() {
        // The placeholder check lets this run before a header pair is set; the enabled branch then
        // assumes stickyHeader is set whenever headerPlaceholder is.
        if (scrollingEnabled && headerPlaceholder != null) {
            int contentHeight = viewPager.getHeight();
            int clipDraw = scrollOffset;

            // The sticky header takes the placeholder's measured height, which is also cached so
            // it can be restored later.
            int height = headerPlaceholder.getHeight();
            lastMeasuredStickyHeaderHeight = height;
            stickyHeader.getLayoutParams().height = height;

            if (stickyHeader.getVisibility() != View.VISIBLE)
                stickyHeader.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the placeholder's space, so the content below stays in place.
            if (headerPlaceholder.getVisibility() != View.INVISIBLE)
                headerPlaceholder.setVisibility(View.INVISIBLE);
            stickyVisible = true;
        } else {
            // Each view is null-checked separately here. stickyVisible is not changed in this
            // branch, so isStickyShown keeps its last value.
            if (stickyHeader != null && stickyHeader.getVisibility() != View.GONE)
                stickyHeader.setVisibility(View.GONE);

            if (headerPlaceholder != null && headerPlaceholder.getVisibility() != View.VISIBLE)
                headerPlaceholder.setVisibility(View.VISIBLE);

            lastClipDraw = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN returns false while scrolling is disabled; other actions, and ACTION_DOWN
        // with scrolling on, fall through to the RelativeLayout handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scrollingEnabled) {
                    return scrollingEnabled;
                }
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setContentBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnStickyHeaderCustomize(StickyHeaderCustomizer listener) {
        // The customizer runs immediately and only when both views are present; it is not kept for
        // later.
        if (stickyHeader != null && headerPlaceholder != null) {
            listener.customize(stickyHeader, headerPlaceholder);
        }
    }

    public void setOnSwipeOutListener(SwipeViewPager.SwipeOutListener listener) {
        viewPager.setOnSwipeOutListener(listener);
    }

    public void setQuizQuestion(Question question) {
        this.quizAnswersView.setQuizQuestion(question);
        // Listeners are attached only after the question has been set on the answers view.
        this.quizAnswersView.attachListeners();
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public void setStickyHeaderColor(int color) {
        // Both views are colored together, and the call does nothing unless both exist.
        if (stickyHeader != null && headerPlaceholder != null) {
            stickyHeader.setBackgroundColor(color);
            headerPlaceholder.setBackgroundColor(color);
        }
    }

    public void setStickyHeaderResource(int resId) {
        if (stickyHeader != null && headerPlaceholder != null) {
            stickyHeader.setBackgroundResource(resId);
            headerPlaceholder.setBackgroundResource(resId);
        }
    }

    public void setViewPagerBackgroundColor(int color) {
        viewPager.setBackgroundColor(color);
    }

    public void setupPages(Controller controller, List<DetailItem> pages) {
        int pageCount = pages.size();

        // An empty list gets one blank DetailItem added, so the pager always has a page; the item
        // goes into the list the caller passed.
        if (pageCount == 0) {
            pages.add(new DetailItem());
        }

        // Shows the pager again, undoing any earlier hideViewPager.
        viewPager.setVisibility(VISIBLE);
        viewPager.loadPages(controller, pages);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // pageCount was read before the blank page was added, so the divisor falls back to 1: on a
        // 1080 px screen, 0 or 1 pages give 1080 and 4 pages give 270.
        int pointerWidth = metrics.widthPixels / (pageCount > 0 ? pageCount : 1);
        pointer.getLayoutParams().width = pointerWidth;
        // The width change needs a new layout pass, and the pointer's horizontal offset is
        // animated back to 0 before the listener takes over.
        pointer.requestLayout();
        pointer.animate().translationX(0);
        // The listener gets this layout and the same width that was given to the pointer.
        viewPager.setOnPageChangeListener(new PointerPageChangeListener(this, pointerWidth));
    }

    public interface ScrollListener {
    }

    public interface StickyHeaderCustomizer {
        void customize(View title, View header);
    }

    /**
     * Restores saved state, and a null argument leaves that part as it is. The clip edge is only
     * stored, because no view in this layout is clipped.
     */
    public void applyStickyState(Integer clipdraw, Boolean stickyVisibility, Integer stickyHeight) {
        if (clipdraw != null) {
            this.lastClipDraw = clipdraw;
        }

        if (stickyVisibility != null && stickyHeader != null && headerPlaceholder != null) {
            stickyHeader.setVisibility(stickyVisibility ? View.VISIBLE : View.GONE);
            headerPlaceholder.setVisibility(stickyVisibility ? View.INVISIBLE : View.VISIBLE);
            this.stickyVisible = stickyVisibility;
        }

        if (stickyHeight != null && stickyHeader != null) {
            stickyHeader.getLayoutParams().height = stickyHeight;
            this.lastMeasuredStickyHeaderHeight = stickyHeight;
        }
    }
}
