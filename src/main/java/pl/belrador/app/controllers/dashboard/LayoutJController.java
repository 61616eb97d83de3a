/*
 * Lays the dashboard menu out as square cells turned 45 degrees into diamonds inside a scrolling
 * RelativeLayout, with all sizes taken from the screen width. initViews computes the shared sizes
 * and places the first three items: two upper diamonds, a third centred below them, and two more
 * views for the third item shifted past the left and right edges. It then calls addDiamondRow for
 * each further group of three. Each row is placed below the id returned for the row before, so
 * those ids are what stacks the rows. Finally it sets the login button from the session token and
 * subscribes a points observer.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutJController extends DashboardMenuController {
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;
    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.main_layout_scroll_j)
    protected ScrollView scrollView;
    @BindView(R.id.main_layout_container_j)
    protected RelativeLayout relativeLayoutDiamond;
    private int screenWidth;
    /**
     * Side margin for the outer cells: 3% of the screen width plus half of innerSize minus
     * cellSize, because rotation leaves the layout box unchanged while the diamond's corners reach
     * that far past it.
     */
    private int margin;
    private double marginRatio;
    /**
     * Side of each cell view before rotation, divided by the square root of two so that, once
     * turned 45 degrees, the diamond's width equals innerSize.
     */
    private int cellSize;
    private double sizeRatio;
    /**
     * Width a rotated cell spans on screen, 44% of the screen width.
     */
    private int innerSize;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_j;
    }

    /**
     * Sizes come from the screen width. The first three items form the opening group and every
     * further three form one more row. Assumes at least one item.
     */
    @Override
    protected void initViews() {
        Display disp = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        disp.getSize(size);

        screenWidth = size.x;
        sizeRatio = 0.44;
        marginRatio = 0.03;
        // For a 1080 px wide screen: cellSize = (int)(475.2 / 1.4142) = 336, innerSize = 475,
        // margin = 32 + 139 / 2 = 101.
        cellSize = (int) (((double) screenWidth * sizeRatio) / Math.sqrt(2));
        innerSize = (int) ((double) screenWidth * sizeRatio);
        margin = (int) ((double) (screenWidth) * marginRatio) + (innerSize - cellSize) / 2;
        // get(0) throws on an empty list before this null check is reached; the nested checks
        // below test the list size before reading indices 1 and 2.
        if (items.get(0) != null) {
            View top;
            top = UiStyles.createSchemaItemWithText(items.get(0), getContext());
            top.setRotation(-45);
            // The first row starts below the theme's action bar height plus 8% of the screen width
            // (86 px at 1080); 0 is used if the attribute has no value, and the TypedArray is
            // recycled right after reading it.
            TypedArray ta = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            int actionBarSize = (int) ta.getDimension(0, 0);
            ta.recycle();

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellSize, cellSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.setMargins(margin, actionBarSize + (int) (screenWidth * 0.08), 0, 0);
            top.setLayoutParams(params);

            relativeLayoutDiamond.addView(top);
            if (items.size() > 1 && items.get(1) != null) {
                View topRight;
                topRight = UiStyles.createSchemaItemWithText(items.get(1), getContext());

                topRight.setRotation(-45);

                RelativeLayout.LayoutParams paramsTopRight = new RelativeLayout.LayoutParams(cellSize, cellSize);
                paramsTopRight.setMargins(0, actionBarSize + (int) (screenWidth * 0.08), margin, 0);
                paramsTopRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                topRight.setLayoutParams(paramsTopRight);
                relativeLayoutDiamond.addView(topRight);

                if (items.size() > 2 && items.get(2) != null) {
                    View bottom;
                    bottom = UiStyles.createSchemaItemWithText(items.get(2), getContext());

                    bottom.setRotation(-45);
                    // RelativeLayout rules refer to views by id, so the cells get ids before any
                    // BELOW rule reads them; View.generateViewId exists only from API 17, and
                    // older versions use UiStyles.nextUniqueId.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        top.setId(UiStyles.nextUniqueId());
                        topRight.setId(UiStyles.nextUniqueId());
                        bottom.setId(UiStyles.nextUniqueId());
                    } else {
                        top.setId(View.generateViewId());
                        topRight.setId(View.generateViewId());
                        bottom.setId(View.generateViewId());
                    }

                    RelativeLayout.LayoutParams paramsBottom = new RelativeLayout.LayoutParams(cellSize, cellSize);
                    // A negative top margin pulls the bottom cell up into the gap between the two
                    // upper diamonds; with the 1080 px numbers it is -(84 - (67 - 48)) = -65.
                    paramsBottom.setMargins(0, -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), 0, 0);
                    paramsBottom.addRule(RelativeLayout.BELOW, top.getId());
                    paramsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    bottom.setLayoutParams(paramsBottom);
                    relativeLayoutDiamond.addView(bottom);

                    // Two more views for the same third item are pinned to the right and left
                    // edges at the bottom cell's height, each with a side margin of minus half a
                    // cell so it extends past the edge.
                    View rightLast;
                    rightLast = UiStyles.inflateRotatedSchemaItem(items.get(2), getContext());

                    rightLast.setRotation(-45);
                    RelativeLayout.LayoutParams paramsRightLast = new RelativeLayout.LayoutParams(cellSize, cellSize);
                    paramsRightLast.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    paramsRightLast.addRule(RelativeLayout.BELOW, top.getId());
                    paramsRightLast.setMargins(0, -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), -(cellSize / 2), 0);

                    rightLast.setLayoutParams(paramsRightLast);
                    relativeLayoutDiamond.addView(rightLast);

                    View leftLast;
                    leftLast = UiStyles.inflateRotatedSchemaItem(items.get(2), getContext());
                    leftLast.setRotation(-45);

                    RelativeLayout.LayoutParams paramsLeftLast = new RelativeLayout.LayoutParams(cellSize, cellSize);
                    paramsLeftLast.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    paramsLeftLast.addRule(RelativeLayout.BELOW, top.getId());
                    paramsLeftLast.setMargins(-(cellSize / 2), -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), 0, 0);

                    leftLast.setLayoutParams(paramsLeftLast);
                    relativeLayoutDiamond.addView(leftLast);

                    // previousId is the cell the next row goes below; each addDiamondRow call
                    // returns the new value.
                    int previousId = bottom.getId();
                    if (items.size() > 3) {
                        // Row i covers items 3i to 3i+2. With seven items i runs 1 and 2: row 1
                        // takes items 3, 4 and 5, and row 2 only item 6. With six items, i = 2
                        // finds no item 6, so addDiamondRow returns previousId unchanged.
                        for (int i = 1; i <= items.size() / 3; i++) {
                            SchemaItem f = (i * 3 < items.size()) ? items.get(i * 3) : null;
                            SchemaItem s = ((i * 3) + 1 < items.size()) ? items.get((i * 3) + 1) : null;
                            SchemaItem t = ((i * 3) + 2 < items.size()) ? items.get((i * 3) + 2) : null;
                            previousId = addDiamondRow(f, s, t, previousId);
                        }
                        // A blank full-width view, margin pixels high, below the last row adds
                        // space after it inside the scroll content; it is only added when there
                        // are more than three items.
                        View v = new View(getContext());
                        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, margin);
                        p.addRule(RelativeLayout.BELOW, previousId);
                        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        v.setLayoutParams(p);
                        relativeLayoutDiamond.addView(v);
                        // The container and scroll view are asked to measure and draw again now
                        // that views have been added.
                        relativeLayoutDiamond.invalidate();
                        relativeLayoutDiamond.requestLayout();

                        scrollView.requestLayout();
                        scrollView.invalidate();
                    }
                }
            }
        }

        String token = UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext());
        // An empty token counts as logged out: the button is shown and the scroll view's bottom is
        // tied to the button's top.
        if (token.isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.main_layout_scroll_j, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);

            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class))
            );
        } else {
            loginBtn.setVisibility(View.GONE);
        }

        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutJLoginObserver(this));
    }

    /**
     * Places one row. first goes at the left edge and second at the right edge, both below
     * previousId and pulled up by the overlap margin. third goes centred below first, with
     * edge-shifted copies on both sides. The row stops at the first null item.
     */
    private int addDiamondRow(SchemaItem first, SchemaItem second, SchemaItem third, final int previousId) { //returns the id of the row's last placed cell
        if (first == null) {
            return previousId; //no first item in row mean no third and second
        }
        View top;
        top = UiStyles.createSchemaItemWithText(first, this.getContext());

        top.setRotation(-45);

        // negative top margin so the rotated cells overlap the row above
        int m = (cellSize / 4 - (innerSize / 7 - cellSize / 7)) * -1;

        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topParams.addRule(RelativeLayout.BELOW, previousId);
        topParams.setMargins(margin, m, 0, 0);
        top.setLayoutParams(topParams);

        relativeLayoutDiamond.addView(top);

        // top needs an id because it is returned when second is null and the bottom cell is placed
        // below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            top.setId(UiStyles.nextUniqueId());
        } else {
            top.setId(View.generateViewId());
        }
        if (second == null) {
            return top.getId();
        }
        View right;
        right = UiStyles.createSchemaItemWithText(second, this.getContext());

        right.setRotation(-45);
        RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // Placed below previousId rather than below top, so right sits level with top in the same
        // row.
        paramsRight.addRule(RelativeLayout.BELOW, previousId);
        paramsRight.setMargins(0, m, margin, 0);

        right.setLayoutParams(paramsRight);
        relativeLayoutDiamond.addView(right);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            right.setId(UiStyles.nextUniqueId());
        } else {
            right.setId(View.generateViewId());
        }
        if (third == null) {
            return (right.getId());
        }
        View bottom;
        bottom = UiStyles.createSchemaItemWithText(third, getContext());

        bottom.setRotation(-45);
        RelativeLayout.LayoutParams paramsBottom = new RelativeLayout.LayoutParams(cellSize, cellSize);

        // Same overlap offset as m, computed again.
        paramsBottom.setMargins(0, -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), 0, 0);
        paramsBottom.addRule(RelativeLayout.BELOW, top.getId());
        paramsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);

        bottom.setLayoutParams(paramsBottom);
        // bottom needs an id because it is returned as the row's lowest cell for the next row to
        // stack under.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bottom.setId(UiStyles.nextUniqueId());
        } else {
            bottom.setId(View.generateViewId());
        }
        relativeLayoutDiamond.addView(bottom);

        View rightLast;
        // As in initViews, two more views for the third item are pinned to the right and left
        // edges with minus half a cell of side margin.
        rightLast = UiStyles.inflateRotatedSchemaItem(third, getContext());

        rightLast.setRotation(-45);
        RelativeLayout.LayoutParams paramsRightLast = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsRightLast.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsRightLast.addRule(RelativeLayout.BELOW, top.getId());
        paramsRightLast.setMargins(0, -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), -(cellSize / 2), 0);

        rightLast.setLayoutParams(paramsRightLast);
        relativeLayoutDiamond.addView(rightLast);
        relativeLayoutDiamond.invalidate();

        View leftLast;
        leftLast = UiStyles.inflateRotatedSchemaItem(third, getContext());
        leftLast.setRotation(-45);

        RelativeLayout.LayoutParams paramsLeftLast = new RelativeLayout.LayoutParams(cellSize, cellSize);
        paramsLeftLast.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        paramsLeftLast.addRule(RelativeLayout.BELOW, top.getId());
        paramsLeftLast.setMargins(-(cellSize / 2), -(cellSize / 4 - (innerSize / 7 - cellSize / 7)), 0, 0);

        leftLast.setLayoutParams(paramsLeftLast);
        relativeLayoutDiamond.addView(leftLast);
        relativeLayoutDiamond.invalidate();

        // The next row, or the closing spacer in initViews, goes below this centred cell.
        return bottom.getId();
    }
}
