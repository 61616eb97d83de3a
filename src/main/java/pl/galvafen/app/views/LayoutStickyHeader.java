/*
 * Lays out a tab strip, a swipeable page set and an HTML description, and swaps between a floating
 * sticky header and an in-flow placeholder as scrolling happens. Child views are bound in
 * onFinishInflate. onScrollChanged measures the placeholder, sizes the sticky header to match,
 * picks which of the two is visible and then passes the clip edge to the description. The getters
 * expose that state so it can be saved and fed back later through applyStickyState. reset clears
 * the header pair and the listener, and it also runs on detach.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.text.Html;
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
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LayoutStickyHeader extends RelativeLayout implements ViewTreeObserver.OnScrollChangedListener {

    @BindView(R.id.main_collapsing)
    protected TabLayout tabLayout;

    @BindView(R.id.timer_coupon_text)
    protected ViewGroup content;

    @BindView(R.id.main_layout_container_g)
    protected SwipeViewPager viewPager;

    @BindView(R.id.logout)
    protected ClippedTextView describe;

    private ScrollListener scrollListener;

    private View stickyHeader;

    private View headerPlaceholder;

    private int scrollOffset;

    /**
     * Null until the first scroll pass or applyStickyState; after that it holds the last clip edge
     * given to the description.
     */
    private Integer lastClipDraw;

    private boolean stickyVisible;

    /**
     * Controls touch interception, ACTION_DOWN handling and which branch onScrollChanged takes.
     */
    private boolean scrollingEnabled;

    //cached when calculated
    private Integer lastMeasuredStickyHeaderHeight;

    private boolean audioGuideVisible;

    private boolean youtubeVisible;

    public LayoutStickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the pager, content and other children that the layout gives this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Drops the header pair and the listener and clears the two visibility flags; the bound
     * children, stickyVisible and the cached clip and height are kept.
     */
    public void reset() {
        stickyHeader = null;
        headerPlaceholder = null;
        scrollListener = null;
        audioGuideVisible = false;
        youtubeVisible = false;
    }

    public boolean isStickyShown() {
        return stickyVisible;
    }

    public TextView getDescription() {
        return describe;
    }

    public Integer getLastClipDraw() {
        return lastClipDraw;
    }

    public Integer getLastMeasuredStickyHeaderHeight() {
        return lastMeasuredStickyHeaderHeight;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling disabled, touches are never taken away from the children.
        if (!scrollingEnabled)
            return false;

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged() {
        // Expects stickyHeader and headerPlaceholder to be set, since both branches use them
        // without null checks.
        if (scrollingEnabled) {
            int contentHeight = viewPager.getHeight();
            int clipDraw = scrollOffset;
            lastClipDraw = clipDraw;

            // The sticky header copies the placeholder's height so the header keeps its size when
            // the two are swapped; the value is also cached for applyStickyState.
            int height = headerPlaceholder.getHeight();
            lastMeasuredStickyHeaderHeight = height;
            stickyHeader.getLayoutParams().height = height;

            if (stickyHeader.getVisibility() != View.VISIBLE)
                stickyHeader.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout, so the
            // content below does not move when the sticky copy appears.
            if (headerPlaceholder.getVisibility() != View.INVISIBLE)
                headerPlaceholder.setVisibility(View.INVISIBLE);
            stickyVisible = true;
        } else {
            if (stickyHeader.getVisibility() != View.GONE)
                stickyHeader.setVisibility(View.GONE);

            if (headerPlaceholder.getVisibility() != View.VISIBLE)
                headerPlaceholder.setVisibility(View.VISIBLE);

            stickyVisible = false;
            // A clip edge of 0 clips nothing, so the description draws in full while the header is
            // in-flow.
            lastClipDraw = 0;
        }

        // Runs after both branches; setTopBoundDraw repaints only if the edge changed.
        describe.setTopBoundDraw(lastClipDraw);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN with scrolling disabled returns false, so no gesture starts here; every
        // other case, including ACTION_DOWN with scrolling on, falls through to the default branch
        // and the RelativeLayout handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scrollingEnabled) {
                    return scrollingEnabled;
                }
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setAudioGuideVisibility(boolean visible) {
        audioGuideVisible = visible;
    }

    public void setContentBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    public void setDescription(String html) {
        // A null html leaves the current text unchanged.
        if (html != null) {
            describe.setText(Html.fromHtml(html));
        }
    }

    public void setDescriptionColor(int color) {
        describe.setTextColor(color);
    }

    public void setDescriptionLinkColor(Tools.ColorRole colorRole) {
        // The link color is the int that Tools.addCalendarEventDetails returns for the role in
        // this view's context.
        describe.setLinkTextColor(Tools.addCalendarEventDetails(getContext(), colorRole));
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnStickyHeaderCustomize(StickyHeaderCustomizer listener) {
        // The customizer runs at once, and only if both header views exist; it is not stored, so a
        // header pair set later will not receive it.
        if (stickyHeader != null && headerPlaceholder != null) {
            listener.customize(stickyHeader, headerPlaceholder);
        }
    }

    public void setOnSwipeOutListener(SwipeViewPager.SwipeOutListener listener) {
        viewPager.setOnSwipeOutListener(listener);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public void setStickyHeaderColor(int color) {
        // The sticky header and the placeholder are colored together so they look the same
        // whichever is shown; nothing happens if either view is missing.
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

    public void setYoutubeVisibility(boolean visible) {
        youtubeVisible = visible;
    }

    public void setDescriptionLinkColor(int color) {
        describe.setLinkTextColor(color);
    }

    public void setupPages(Controller controller, List<DetailItem> pages) {
        int pageCount = pages.size();

        // An empty list hides the pager, and the tabs are linked only for two or more pages: 3
        // pages get tabs, 1 page does not.
        if (pageCount == 0) {
            viewPager.setVisibility(GONE);
        }
        if (pageCount > 1)
            tabLayout.setupWithViewPager(viewPager);
        viewPager.loadPages(controller, pages);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Splits the screen width per page, with 1 as the divisor for an empty list so zero pages
        // do not divide by zero: 1080 px over 3 pages gives 360.
        int pointerWidth = metrics.widthPixels / (pageCount > 0 ? pageCount : 1);
    }

    public interface ScrollListener {
    }

    public interface StickyHeaderCustomizer {
        void customize(View content, View placeholder);
    }

    /**
     * Restores saved state, and each null argument leaves that part unchanged. The clip edge is
     * applied with force so the description repaints even when the edge matches the current one.
     */
    public void applyStickyState(Integer clipdraw, Boolean stickyVisibility, Integer stickyHeight) {
        if (clipdraw != null) {
            describe.setClipTop(clipdraw, true);
            this.lastClipDraw = clipdraw;
        }

        // Visibility and the flag change only when both header views exist, while the height needs
        // only the sticky header.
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
