/*
 * Lays the dashboard menu items out as squares rotated by -45 degrees, so they look like
 * interlocking diamonds inside a scrolling RelativeLayout. initContent derives every size from the
 * screen width and places the first three items as a top group. It then calls addDiamondRow for
 * each later group of three, placing each row below the id returned for the previous one.
 * addDiamondRow reads the size fields set at the start of initContent. The login button follows
 * the stored user token, and a LayoutJLoginObserver is subscribed to the shared login state.
 */
package pl.galvafen.app.controllers.dashboard;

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

import app.core.common.state.container.AppContainer;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LayoutJController extends DashboardMenuController {

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;
    /**
     * Receives every diamond view created here; each one is positioned by RelativeLayout rules
     * against the parent or another view's id.
     */
    @BindView(R.id.menu_item_7_text)
    protected RelativeLayout relativeLayoutDiamond;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_8)
    protected ScrollView scrollView;

    /**
     * Fractions of screen width: widthRatio sets each diamond's diagonal, and marginRatio sets the
     * gap between an outer corner and the screen edge.
     */
    private double widthRatio;
    private double marginRatio;
    private int screenWidth;
    /**
     * sideMargin, rowSpacing and diamondSize are pixel values computed in initContent and reused
     * by addDiamondRow.
     */
    private int sideMargin;
    private int rowSpacing;
    private int diamondSize;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_l;
    }

    @Override
    protected void initContent() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width in pixels of the default display; every size below scales from it.
        screenWidth = size.x;

        widthRatio = 0.44;
        marginRatio = 0.03;

        // Side of a square whose diagonal spans widthRatio of the screen
        diamondSize = (int) ((screenWidth * widthRatio)/ Math.sqrt(2));
        // At a width of 1080 px the diagonal is 475.2, which gives rowSpacing 475 and diamondSize
        // 336 (475.2 / 1.414, truncated).
        rowSpacing = (int) (screenWidth * widthRatio);
        // A view rotated about its centre reaches past its layout box by half of diagonal minus
        // side, here (475 - 336) / 2 = 69. Adding that keeps the visible corner (int)(1080 * 0.03)
        // = 32 px from the edge, so sideMargin is 101.
        sideMargin = (int) (screenWidth * marginRatio) + ((rowSpacing - diamondSize) / 2);

        // The size checks cover short lists; the null checks cover null entries.
        if (items.size() > 0 && items.get(0) != null) {
            // Item 0 goes at the top left. Items 1 and 2 are only checked inside this branch, so a
            // null first item leaves the grid empty.
            View schemaA = Tools.createSchemaItemView(items.get(0), getContext());
            schemaA.setRotation(-45);

            // Reads the theme's action bar height so the first row starts below it; the array is
            // recycled as soon as the value is read.
            final TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The top offset is 8% of the width plus that height, for example 86 px plus the
            // action bar at 1080 px.
            layoutParams.setMargins(sideMargin, (int) (screenWidth * 0.08) + mActionBarSize, 0, 0);
            schemaA.setLayoutParams(layoutParams);
            relativeLayoutDiamond.addView(schemaA);

            if (items.size() > 1 && items.get(1) != null) {
                View schemaB = Tools.createSchemaItemView(items.get(1), getContext());
                schemaB.setRotation(-45);
                RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                // Item 1 mirrors item 0 at the right edge, with the same top offset.
                layoutParamsB.setMargins(0, (int) (screenWidth * 0.08) + mActionBarSize, sideMargin, 0);
                layoutParamsB.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                schemaB.setLayoutParams(layoutParamsB);
                relativeLayoutDiamond.addView(schemaB);

                if (items.size() > 2 && items.get(2) != null) {
                    View schemaC = Tools.createSchemaItemView(items.get(2), getContext());
                    schemaC.setRotation(-45);

                    // View.generateViewId() is available from API 17
                    if(Build.VERSION.SDK_INT < 17)
                    {
                        // Both branches give A, B and C ids before any BELOW rule reads
                        // schemaA.getId(). Without an id those rules would have nothing to anchor
                        // to.
                        schemaA.setId(Tools.nextId());
                        schemaB.setId(Tools.nextId());
                        schemaC.setId(Tools.nextId());

                    } else {
                        schemaA.setId(View.generateViewId());
                        schemaB.setId(View.generateViewId());
                        schemaC.setId(View.generateViewId());
                    }

                    RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    // Negative top margin pulls the row up so the diamonds interlock
                    int centerC = diamondSize / 4;
                    // With diamondSize 336 and rowSpacing 475: centerC is 84, and 475/7 - 336/7 =
                    // 67 - 48 = 19, so topDim is 65 and C rises 65 px into the row above.
                    int topDim = centerC - ((rowSpacing / 7) - (diamondSize / 7));
                    layoutParamsC.setMargins(0, topDim * -1, 0, 0);
                    layoutParamsC.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsC.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    schemaC.setLayoutParams(layoutParamsC);
                    relativeLayoutDiamond.addView(schemaC);

                    // Two more views from createLSchemaItem for item 2 sit at the right and left
                    // edges of C's row. Margins of minus half the side, -168 at 336, push half of
                    // each past the screen edge.
                    View schemaCL = Tools.createLSchemaItem(items.get(2), getContext());
                    schemaCL.setRotation(-45);
                    RelativeLayout.LayoutParams layoutParamsCL = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    layoutParamsCL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParamsCL.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsCL.setMargins(0, topDim * -1, (diamondSize / 2) * -1, 0);
                    schemaCL.setLayoutParams(layoutParamsCL);
                    relativeLayoutDiamond.addView(schemaCL);

                    View schemaCR = Tools.createLSchemaItem(items.get(2), getContext());
                    schemaCR.setRotation(-45);
                    RelativeLayout.LayoutParams layoutParamsCR = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    layoutParamsCR.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsCR.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsCR.setMargins((diamondSize / 2) * -1, topDim * -1, 0, 0);
                    schemaCR.setLayoutParams(layoutParamsCR);
                    relativeLayoutDiamond.addView(schemaCR);

                    // Id of the view the next row is placed below; each addDiamondRow call
                    // replaces it.
                    int idOfLast = schemaC.getId();

                    if (items.size() > 3) {
                        // Row i takes items 3i to 3i+2. With 7 items, i=1 takes 3, 4 and 5, and
                        // i=2 takes 6 plus two nulls. With 6 items, i=2 gets three nulls and
                        // addDiamondRow returns idOfLast unchanged.
                        for (int i = 1; i <= items.size() / 3; i++) {
                            SchemaItem first = (i * 3) < items.size() ? items.get(i * 3) : null;
                            SchemaItem second = ((i * 3) + 1) < items.size() ?  items.get((i * 3) + 1) : null;
                            SchemaItem third = ((i * 3) + 2) < items.size() ? items.get((i * 3) + 2) : null;
                            idOfLast = addDiamondRow(first, second, third, idOfLast);
                        }

                        // An empty full-width view of height sideMargin under the last row adds
                        // space at the bottom of the scrolling content. It is only added when
                        // there are more than three items.
                        View placeholder = new View(getContext());
                        RelativeLayout.LayoutParams phlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, sideMargin);
                        phlayoutParams.addRule(RelativeLayout.BELOW, idOfLast);
                        phlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        placeholder.setLayoutParams(phlayoutParams);
                        relativeLayoutDiamond.addView(placeholder);

                        // Asks the container and the scroll view for a new layout pass so the
                        // scroll range covers the rows just added.
                        relativeLayoutDiamond.invalidate();
                        relativeLayoutDiamond.requestLayout();
                        scrollView.requestLayout();
                        scrollView.invalidate();
                    }
                }
            }
        }

        SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        String currentUserToken = sessionManager.getUserToken(getApplicationContext());
        // A non-empty token hides the button. Otherwise the button is shown, the scroll view's
        // bottom is tied to its top, and a tap opens LoginActivity.
        if (!currentUserToken.isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet loginTextSet = new ConstraintSet();
            loginTextSet.clone(constraintLayout);
            // The view relinked here is the scroll view, menu_item_8, not login_button as in the
            // list layouts.
            loginTextSet.connect(R.id.menu_item_8, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            loginTextSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        AppContainer.getInstance().getLoginState().subscribe(new LayoutJLoginObserver(this));
    }

    // Adds one row of up to three diamonds below the view with lastID and returns the id to place the next row below
    private int addDiamondRow(SchemaItem schemaItemA, SchemaItem schemaItemB, SchemaItem schemaItemC, int lastID) {
        // A row needs item A. B is placed only after A, and C only after B, so a null A adds
        // nothing and returns lastID.
        if (schemaItemA != null) {
            View schemaA = Tools.createSchemaItemView(schemaItemA, getContext());
            schemaA.setRotation(-45);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // A and B are placed below the view named by lastID and lifted by topDim, the same 65
            // px at 1080 width as in the top group.
            layoutParams.addRule(RelativeLayout.BELOW, lastID);
            int topDim = (diamondSize / 4) - ((rowSpacing / 7) - (diamondSize / 7));
            layoutParams.setMargins(sideMargin, topDim * -1, 0, 0);
            schemaA.setLayoutParams(layoutParams);
            relativeLayoutDiamond.addView(schemaA);

            // The id is set here because C, if present, is anchored below A.
            if(Build.VERSION.SDK_INT < 17) {
                schemaA.setId(Tools.nextId());
            } else {
                schemaA.setId(View.generateViewId());
            }

            if (schemaItemB != null) {
                View schemaB = Tools.createSchemaItemView(schemaItemB, getContext());
                schemaB.setRotation(-45);
                RelativeLayout.LayoutParams layoutParamsB = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                layoutParamsB.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParamsB.addRule(RelativeLayout.BELOW, lastID);
                layoutParamsB.setMargins(0, topDim * -1, sideMargin, 0);
                schemaB.setLayoutParams(layoutParamsB);
                relativeLayoutDiamond.addView(schemaB);

                if(Build.VERSION.SDK_INT < 17) {
                    schemaB.setId(Tools.nextId());
                } else {
                    schemaB.setId(View.generateViewId());
                }

                if (schemaItemC != null) {
                    View schemaC = Tools.createSchemaItemView(schemaItemC, getContext());
                    schemaC.setRotation(-45);
                    RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    int centerC = diamondSize / 4;
                    int topDimC = centerC- ((rowSpacing / 7) - (diamondSize / 7));
                    layoutParamsC.setMargins(0, topDimC * -1, 0, 0);
                    // C hangs below this row's A, not below lastID, and is centred horizontally.
                    layoutParamsC.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsC.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    schemaC.setLayoutParams(layoutParamsC);

                    if(Build.VERSION.SDK_INT < 17) {
                        schemaC.setId(Tools.nextId());
                    } else {
                        schemaC.setId(View.generateViewId());
                    }

                    relativeLayoutDiamond.addView(schemaC);

                    View schemaCL = Tools.createLSchemaItem(schemaItemC, getContext());
                    schemaCL.setRotation(-45);
                    RelativeLayout.LayoutParams layoutParamsCL = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    layoutParamsCL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParamsCL.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsCL.setMargins(0, topDimC * -1, (diamondSize / 2) * -1, 0);
                    schemaCL.setLayoutParams(layoutParamsCL);
                    relativeLayoutDiamond.addView(schemaCL);
                    relativeLayoutDiamond.invalidate();

                    View schemaCR = Tools.createLSchemaItem(schemaItemC, getContext());
                    schemaCR.setRotation(-45);
                    RelativeLayout.LayoutParams layoutParamsCR = new RelativeLayout.LayoutParams(diamondSize, diamondSize);
                    layoutParamsCR.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsCR.addRule(RelativeLayout.BELOW, schemaA.getId());
                    layoutParamsCR.setMargins((diamondSize / 2) * -1, topDimC * -1, 0, 0);
                    schemaCR.setLayoutParams(layoutParamsCR);
                    relativeLayoutDiamond.addView(schemaCR);
                    relativeLayoutDiamond.invalidate();

                    // The id returned is the row's last view: C when all three exist, otherwise B,
                    // otherwise A.
                    return schemaC.getId();
                }
                return schemaB.getId();
            }
            return schemaA.getId();
        }
        return lastID;
    }
}
