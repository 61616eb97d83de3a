/*
 * Page layout with a description text, tabs and a controller pager, plus an optional sticky header
 * inflated twice from the sticky_header attribute. One copy is an overlay pinned at the sticky
 * offset and the other sits first in the content; onScrollChanged shows one and hides the other
 * depending on scrollingEnabled, and clips the description's top to match. The resulting clip,
 * visibility and header height are exposed by getters and can be put back with applyState.
 * Detaching clears the header references through reset.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.utils.PageTransformers;
import pl.belrador.app.utils.UiStyles;

public class LayoutStickyHeader extends RelativeLayout implements ViewTreeObserver.OnScrollChangedListener {



    @BindView(R.id.layout_sticky_tab_layout)
    protected TabLayout tabLayout;


    @BindView(R.id.layout_sticky_describe)
    protected ClipTextView describe;

    @BindView(R.id.layout_sticky_viewpager)
    protected CustomViewPager viewPager;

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

    @BindView(R.id.sticky_content)
    protected ViewGroup content;
    private boolean audioGuideVisible = false;

    private boolean youtubeVisible = false;

    private ScrollListener scrollListener;
    /**
     * Last top clip given to the description: the sticky offset when sticky, 0 otherwise, or a
     * value set by applyState.
     */
    private Integer lastClipDraw;
    /**
     * Clone height copied to the overlay on the last sticky update, or a value set by applyState.
     */
    private Integer lastMeasuredStickyHeaderHeight;

    /**
     * Passing null attributes still inflates the content, with no sticky header.
     */
    public LayoutStickyHeader(Context context) {
        super(context);
        readAttributes(null, 0);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = this.getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.sticky, defStyle, 0);
            try {
                // -1 means no header.
                this.stickyOffset = a.getDimensionPixelOffset(R.styleable.sticky_sticky_offset, 0);
                this.stickyHeaderResId = a.getResourceId(R.styleable.sticky_sticky_header, -1);
            } finally {
                a.recycle();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added with MATCH_PARENT params; ButterKnife binds
        // the fields from this tree, so content and viewPager are usable only after this point.
        View trueContent = inflater.inflate(R.layout.layout_sticky, this, false);
        ButterKnife.bind(this, trueContent);
        this.addView(trueContent, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        if (this.stickyHeaderResId != -1) {
            // The overlay is added after the content, so it draws above it, and starts GONE.
            stickyHeader = inflater.inflate(this.stickyHeaderResId, this, false);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = stickyOffset;
            stickyHeader.setLayoutParams(lp);
            this.addView(stickyHeader);
            stickyHeader.setVisibility(GONE);

            // The second inflation from the same resource becomes the first child of content and
            // holds the header's place in the flow.
            stickyHeaderClone = inflater.inflate(this.stickyHeaderResId, this, false);
            content.addView(stickyHeaderClone, 0);
        }

        // Over-scroll effects are off and the page transformer is applied with reverse drawing
        // order.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setPageTransformer(true, PageTransformers.getTransformer());
    }

    public boolean isStickyShown() {
        return stickyShown;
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
        // reset runs after the base detach, so header setters and the header steps of applyState
        // do nothing afterwards.
        reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are never intercepted and children get every event.
        if (!scrollingEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged() {
        // Uses both header views without a null check, so it needs a sticky header and must run
        // before reset.
        if (scrollingEnabled) {
            lastClipDraw = this.stickyOffset;
            // The overlay takes the clone's measured height. The clone becomes INVISIBLE, not
            // GONE, so it keeps its space and the content below does not shift while the overlay
            // covers it.
            lastMeasuredStickyHeaderHeight = stickyHeaderClone.getHeight();
            stickyHeader.getLayoutParams().height = lastMeasuredStickyHeaderHeight;
            if (stickyHeader.getVisibility() != VISIBLE) {
                stickyHeader.setVisibility(VISIBLE);
            }
            if (stickyHeaderClone.getVisibility() != INVISIBLE) {
                stickyHeaderClone.setVisibility(INVISIBLE);
            }
            stickyShown = true;
        } else {
            if (stickyHeader.getVisibility() != GONE) {
                stickyHeader.setVisibility(GONE);
            }
            if (stickyHeaderClone.getVisibility() != VISIBLE) {
                stickyHeaderClone.setVisibility(VISIBLE);
            }
            // Clip 0 lets the whole description draw.
            lastClipDraw = 0;
            stickyShown = false;
        }
        // setTopBoundDraw only redraws when the value changed.
        describe.setTopBoundDraw(lastClipDraw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is affected: when scrolling is off it returns false, so this view takes
        // no part in that gesture.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        if (scrollingEnabled) {
            return super.onTouchEvent(ev);
        }
        return scrollingEnabled;
    }

    public void setAudioGuideVisibility(boolean visible) {
        this.audioGuideVisible = visible;
    }


    public void setContentBackgroundColor(int color) {
        this.content.setBackgroundColor(color);
    }

    public void setDescription(String description) {
        // A null description leaves the current text; otherwise HTML markup is converted to styled
        // text.
        if (description != null) {
            this.describe.setText(Html.fromHtml(description));
        }
    }

    public void setDescriptionColor(int color) {
        this.describe.setTextColor(color);
    }

    public void setDescriptionLinkColor(UiStyles.ColorRole role) {
        this.describe.setLinkTextColor(UiStyles.getColor(getContext(), role));
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The customizer is called at once, only if both header views exist, and is not stored.
     */
    public void setOnStickyHeaderCustomize(StickyHeaderCustomizer customizer) {
        if (stickyHeader != null && stickyHeaderClone != null) {
            customizer.customize(this.stickyHeader, this.stickyHeaderClone);
        }
    }

    public void setOnSwipeOutListener(CustomViewPager.SwipeOutListener listener) {
        viewPager.setOnSwipeOutListener(listener);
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

    public void setYoutubeVisibility(boolean visible) {
        this.youtubeVisible = visible;
    }

    public void setDescriptionLinkColor(int color) {
        describe.setLinkTextColor(color);
    }

    public LayoutStickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public LayoutStickyHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
    }

    public void reset() {
        // Clears header references, the listener and flags; the inflated views remain children of
        // this layout.
        stickyHeader = stickyHeaderClone = null;
        scrollListener = null;
        audioGuideVisible = youtubeVisible = false;
    }

    public void setControllers(Controller controller, List<NewsDetailItem> items) {
        // No items hides the pager but still sets its adapter; tabs are linked only for two or
        // more pages.
        int pages = items.size();
        if (pages == 0) viewPager.setVisibility(View.GONE);
        if (pages > 1) tabLayout.setupWithViewPager(viewPager);
        viewPager.setControllers(controller, items);
    }

    /**
     * Each null argument leaves that part unchanged. Example: applyState(120, true, 80) clips the
     * description from y=120 even if 120 was already set, shows the overlay, makes the clone
     * INVISIBLE and sets the overlay height to 80.
     */
    public void applyState(Integer clipY, Boolean stickyOn, Integer orgStickyHeaderHeight) {
        if (clipY != null) {
            describe.updateTopBound(clipY, true);
            lastClipDraw = clipY;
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
