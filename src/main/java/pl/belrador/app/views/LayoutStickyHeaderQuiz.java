/*
 * Quiz page layout with a title, a divider, a controller pager with a sliding pointer, an answers
 * view and an optional sticky header inflated twice: one overlay copy pinned at the sticky offset
 * and one clone placed first in the content. onScrollChanged swaps the overlay and the clone
 * depending on scrollingEnabled but draws no description clip. setControllers fills the pager,
 * sizes the pointer to one page's share of the screen width and installs a page listener with that
 * width. Detaching clears the header references.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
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

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;

public class LayoutStickyHeaderQuiz extends RelativeLayout implements ViewTreeObserver.OnScrollChangedListener {
    @BindView(R.id.titleDivider)
    protected View divider;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.layout_sticky_viewpager_pointer)
    protected View pointer;

    @BindView(R.id.layout_sticky_viewpager)
    protected CustomViewPager viewPager;

    @BindView(R.id.quizAnswersView)
    protected QuizAnswersView quizAnswersView;

    public QuizAnswersView getQuizAnswersView() {
        return quizAnswersView;
    }


    public TextView getTitle() {
        return title;
    }

    public interface ScrollListener {
    }

    public interface StickyHeaderCustomizer {
        void customize(View stickyHeader, View stickyHeaderClone);
    }

    private int stickyHeaderResId = -1;
    private int stickyOffset;
    private boolean scrollingEnabled = true;
    private boolean stickyShown = true;

    private View stickyHeader;
    private View stickyHeaderClone;

    public Integer getLastClipDraw() {
        return lastClipDraw;
    }

    public Integer getLastMeasuredStickyHeaderHeight() {
        return lastMeasuredStickyHeaderHeight;
    }

    @BindView(R.id.sticky_content)
    protected ViewGroup content;

    private ScrollListener scrollListener;
    /**
     * Set to 0 when the header unsticks or to the clipY given to applyState; the sticky branch
     * leaves it unchanged.
     */
    private Integer lastClipDraw;
    private Integer lastMeasuredStickyHeaderHeight;

    /**
     * Null attributes still inflate the quiz content, with no sticky header.
     */
    public LayoutStickyHeaderQuiz(Context context) {
        super(context);
        readAttributes(null, 0);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = this.getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.sticky, defStyle, 0);
            try {
                this.stickyOffset = a.getDimensionPixelOffset(R.styleable.sticky_sticky_offset, 0);
                this.stickyHeaderResId = a.getResourceId(R.styleable.sticky_sticky_header, -1);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View trueContent = inflater.inflate(R.layout.layout_sticky_quiz, this, false);
        // Fields are bound from the inflated tree before any of them is used below.
        ButterKnife.bind(this, trueContent);
        this.addView(trueContent, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        // The overlay is added above the content and starts GONE; the clone becomes the first
        // child of content, keeping the header's place.
        if (this.stickyHeaderResId != -1) {
            stickyHeader = inflater.inflate(this.stickyHeaderResId, this, false);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = stickyOffset;
            stickyHeader.setLayoutParams(lp);
            this.addView(stickyHeader);
            stickyHeader.setVisibility(GONE);

            stickyHeaderClone = inflater.inflate(this.stickyHeaderResId, this, false);
            content.addView(stickyHeaderClone, 0);
        }

        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void hideViewPager() {
        // setControllers makes the pager visible again.
        this.viewPager.setVisibility(View.GONE);
    }

    public boolean isStickyShown() {
        return stickyShown;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // reset runs after the base detach, so later header setters, customization and the header
        // steps of applyState do nothing.
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, touches pass straight to the children.
        if (!scrollingEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged() {
        // Both branches skip the header views when no header is set.
        if (scrollingEnabled && stickyHeaderClone != null) {
            // Checking only the clone is enough because both views are created together in
            // readAttributes and cleared together in reset. The overlay takes the clone's height,
            // and the clone turns INVISIBLE so its space stays in the content and nothing below
            // shifts.
            lastMeasuredStickyHeaderHeight = stickyHeaderClone.getHeight();
            stickyHeader.getLayoutParams().height = lastMeasuredStickyHeaderHeight;
            if (stickyHeader.getVisibility() != VISIBLE) {
                stickyHeader.setVisibility(VISIBLE);
            }
            if (stickyHeaderClone.getVisibility() != INVISIBLE) {
                stickyHeaderClone.setVisibility(INVISIBLE);
            }
            stickyShown = true;
        } else if (stickyHeader != null && stickyHeaderClone != null) {
            if (stickyHeader.getVisibility() != GONE) {
                stickyHeader.setVisibility(GONE);
            }
            if (stickyHeaderClone.getVisibility() != VISIBLE) {
                stickyHeaderClone.setVisibility(VISIBLE);
            }
            stickyShown = false;
            // The description clip is never set in this class.
            lastClipDraw = 0;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // For ACTION_DOWN with scrolling off it returns false, so this view takes no part in that
        // gesture; all other events go to the base class.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        if (scrollingEnabled) {
            return super.onTouchEvent(ev);
        }
        return scrollingEnabled;
    }

    public void setContentBackgroundColor(int color) {
        this.content.setBackgroundColor(color);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Runs the customizer once, right away, only when both header views exist; it is not kept.
     */
    public void setOnStickyHeaderCustomize(StickyHeaderCustomizer customizer) {
        if (stickyHeader != null && stickyHeaderClone != null) {
            customizer.customize(this.stickyHeader, this.stickyHeaderClone);
        }
    }

    public void setOnSwipeOutListener(CustomViewPager.SwipeOutListener listener) {
        viewPager.setOnSwipeOutListener(listener);
    }

    public void setQuizQuestion(QuizQuestion quizQuestion) {
        // The question is handed to the answers view before its checked listeners are bound.
        quizAnswersView.setQuizQuestion(quizQuestion);
        quizAnswersView.bindCheckedListeners();
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public void setStickyHeaderColor(int res) {
        if (stickyHeader != null && stickyHeaderClone != null) {
            stickyHeader.setBackgroundColor(res);
            stickyHeaderClone.setBackgroundColor(res);
        }
    }

    public void setStickyHeaderResource(int res) {
        if (stickyHeader != null && stickyHeaderClone != null) {
            stickyHeader.setBackgroundResource(res);
            stickyHeaderClone.setBackgroundResource(res);
        }
    }

    public void setViewPagerBackgroundColor(int res) {
        viewPager.setBackgroundColor(res);
    }

    public LayoutStickyHeaderQuiz(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public LayoutStickyHeaderQuiz(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    /**
     * Clears only the header references and the scroll listener; the header views stay attached as
     * children.
     */
    public void reset() {
        stickyHeader = stickyHeaderClone = null;
        scrollListener = null;
    }

    public void setControllers(Controller controller, List<NewsDetailItem> items) {
        // pages is read before the placeholder is added, so an empty list still counts as 0 here.
        int pages = items.size();
        // An empty list gets one blank item appended in place, so the caller's list changes and
        // the pager always has a page.
        if (pages == 0) items.add(new NewsDetailItem());
        // Shown unconditionally, undoing hideViewPager.
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setControllers(controller, items);
        Context context = getContext();
        // Width comes from the default display's metrics, not from this view's measured width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Example: a 1080 px wide screen and 3 pages give a 360 px pointer; 0 pages divides by 1,
        // so the pointer spans the whole screen.
        int width = metrics.widthPixels / (pages > 0 ? pages : 1);
        pointer.getLayoutParams().width = width;
        pointer.requestLayout();
        // Animates the pointer back to no horizontal offset.
        pointer.animate()
                .translationX(0)
        ;

        // This replaces any earlier page-change listener set the same way; the listener gets this
        // view and the per-page width.
        viewPager.setOnPageChangeListener(new QuizPagerListener(this, width));
    }

    /**
     * Null arguments leave that part as it is. Unlike the header visibility and height, clipY is
     * only stored and touches no view. Example: applyState(0, false, null) records clip 0, hides
     * the overlay and shows the clone.
     */
    public void applyState(Integer clipY, Boolean stickyOn, Integer orgStickyHeaderHeight) {
        if (clipY != null) {
            this.lastClipDraw = clipY;
        }
        if (stickyOn != null && stickyHeader != null && stickyHeaderClone != null) {
            stickyHeader.setVisibility(stickyOn ? VISIBLE : GONE);
            stickyHeaderClone.setVisibility(stickyOn ? INVISIBLE : VISIBLE);
            stickyShown = stickyOn;
        }
        if (orgStickyHeaderHeight != null && stickyHeader != null) {
            stickyHeader.getLayoutParams().height = orgStickyHeaderHeight;
            lastMeasuredStickyHeaderHeight = orgStickyHeaderHeight;
        }
    }
}
