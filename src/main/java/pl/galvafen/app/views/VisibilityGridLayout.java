/*
 * On every layout pass, re-adds the grid's children so that visible views fill the leading cells,
 * while each group keeps its relative order.
 */
package pl.galvafen.app.views;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public class VisibilityGridLayout extends GridLayout {

    View[] children;

    /**
     * Re-adds the children so that all visible views come before the hidden ones.
     */
    private void reorderByVisibility() {
        // A snapshot is needed because removeAllViews empties the child list. For example, [A
        // hidden, B visible, C hidden, D visible] becomes [B, D, A, C].
        children = new View[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            children[i] = view;
        }
        removeAllViews();
        for (View view : children) {
            if (view.getVisibility() == View.VISIBLE) {
                addView(view);
            }
        }
        for (View view : children) {
            if (view.getVisibility() != View.VISIBLE) {
                addView(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reordering happens before super.onLayout, so cells are assigned in the new order.
        reorderByVisibility();
        super.onLayout(changed, left, top, right, bottom);
    }

    protected VisibilityGridLayout() {
        super(null);
    }
}
