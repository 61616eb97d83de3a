/*
 * Grid layout that, before each layout pass, moves children that are not VISIBLE after the visible
 * ones, keeping the order within each group, so the visible children take the first cells.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public class DynamicGridLayout extends GridLayout {
    View[] childViews = null;

    /**
     * The first pass only checks whether a visible child comes after a hidden one; GONE and
     * INVISIBLE both count as hidden.
     */
    private void sortByVisibility() {
        boolean hiddenSeen = false;
        boolean needsSort = false;
        for (int i = 0; i < getChildCount(); i++) {
            boolean visible = getChildAt(i).getVisibility() == VISIBLE;
            needsSort |= hiddenSeen && visible;
            hiddenSeen |= !visible;
        }
        if (!needsSort) {
            return;
        }

        // Children are copied before removeAllViews so they can be re-added. Example: for A
        // visible, B gone, C visible, B sets hiddenSeen, C sets needsSort, and the new order is A,
        // C, B.
        childViews = new View[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            childViews[i] = getChildAt(i);
        }

        removeAllViews();

        for (View view : childViews) {
            if (view.getVisibility() == VISIBLE) {
                addView(view);
            }
        }

        for (View view : childViews) {
            if (view.getVisibility() != VISIBLE) {
                addView(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reordering must happen before super lays out children; it removes and re-adds all views
        // only when a visible child follows a hidden one.
        sortByVisibility();
        super.onLayout(changed, left, top, right, bottom);
    }

    public DynamicGridLayout(Context context) {
        this(context, null);
    }

    public DynamicGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicGridLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }
}
