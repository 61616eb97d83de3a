/*
 * Builds the schema E dashboard menu by turning each schema item into an inflated tile. The first
 * two items fill two large linear slots, and the rest go into three grids, with counts of three or
 * four using only the middle grid. initViews chooses where each item goes. addToLinear and
 * addToGrid set layout params and attach the tiles, and both rely on createItemView to inflate and
 * style one tile. After placement, initViews shows a login button only when the stored user token
 * is empty, ends the item container above that button, and subscribes to points updates.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

/**
 * items and pointsSubscription are used here without being declared, so they come from
 * DashboardMenuController; the view fields below are filled by LayoutEController_ViewBinding.
 */
public class LayoutEController extends DashboardMenuController {

    /**
     * First of three small-tile grids; only the default branch of initViews, used for five or more
     * items, ever puts tiles into it.
     */
    @BindView(R.id.layout_e_grid_1)
    protected GridLayout layoutEGridLayout1;

    /**
     * Middle grid: it takes every small tile when there are three or four items, and the forced
     * every-fourth tile in the default branch.
     */
    @BindView(R.id.layout_e_grid_2)
    protected GridLayout layoutEGridLayout2;

    @BindView(R.id.layout_e_grid_3)
    protected GridLayout layoutEGridLayout3;

    /**
     * Big field 1 takes item 0 and big field 2 takes item 1; each receives at most one tile from
     * initViews.
     */
    @BindView(R.id.layout_e_big_field_1)
    protected LinearLayout layoutEBigField1;

    @BindView(R.id.layout_e_big_field_2)
    protected LinearLayout layoutEBigField2;

    /**
     * Its bottom is tied to the login button's top when the stored user token is empty.
     */
    @BindView(R.id.linear_container)
    protected LinearLayout linearContainer;

    /**
     * Root whose constraints are cloned, edited and applied again when the login button is shown.
     */
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    /**
     * Layout that must contain every id bound below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_e;
    }

    @Override
    protected void initViews() {
        // A list of one to four items is placed by hand, and an empty list places nothing. Any
        // larger size falls to the default branch, which reads items 0 and 1 first.
        switch (items.size()) {
            case 0:
                break;
            case 1:
                addToLinear(items.get(0), layoutEBigField1);
                break;
            case 2:
                addToLinear(items.get(0), layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                break;
            case 3:
                addToLinear(items.get(0), layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                // With three or four items, the small tiles all land in the middle grid, leaving
                // grids 1 and 3 empty.
                addToGrid(items.get(2), layoutEGridLayout2);
                break;
            case 4:
                addToLinear(items.get(0), layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                addToGrid(items.get(2), layoutEGridLayout2);
                addToGrid(items.get(3), layoutEGridLayout2);
                break;
            // Trace for six items: 0 and 1 take the big fields, 2 goes to grid 1 (2%3 is 2), 3 to
            // grid 2, 4 to grid 3, and 5 to grid 2 because x has reached 3.
            default:
                addToLinear(items.get(0), layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                // remaining items are spread over the three grids; every fourth one goes to the middle grid
                int x = 0;
                for (int i = 2;i<items.size();i++) {
                    // x counts tiles placed by the modulo rule. When it reaches 3, one tile is
                    // forced into the middle grid and the count resets, but i keeps counting. As a
                    // result the rotation shifts: item 6 goes to grid 2, 7 to grid 3, 8 to grid 1
                    // and 9 again to the middle grid.
                    if(x == 3) {
                        addToGrid(items.get(i), layoutEGridLayout2);
                        x = 0;
                    }
                    else {
                        switch (i%3) {
                            case 2:
                                addToGrid(items.get(i), layoutEGridLayout1);
                                break;
                            case 0:
                                addToGrid(items.get(i), layoutEGridLayout2);
                                break;
                            case 1:
                                addToGrid(items.get(i), layoutEGridLayout3);
                                break;
                        }
                        x++;
                    }
                }
        }
        // A non-empty stored token hides the login button; an empty one shows it and shrinks the
        // container so it ends above the button.
        if (!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            // Cloning copies the root's current constraints, so applying the set changes only the
            // one new bottom link.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);

            constraintSet.connect(R.id.linear_container, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);
            // Tapping the button opens LoginActivity.
            loginBtn.setOnClickListener(e -> startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }
        // Subscribes on every initViews call; the base unsubscribes when the view is destroyed.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutELoginObserver(this));
    }

    /**
     * Inflates one tile and styles it. isLinear picks the large or the small item layout, and both
     * branches then run the same styling steps. Inflating with a null parent drops the layout
     * root's own layout params, so addToLinear and addToGrid must set params before adding the
     * view.
     */
    private View createItemView(SchemaItem item, boolean isLinear) {
        // The app's alternative colour and the primary colour are both passed to
        // setTextColorStates for the label.
        AppConfig appConfig = ThisApplication.getInstance().getSettings().getAppInfo();
        if (isLinear) {
            final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = layoutInflater.inflate(R.layout.main_layout_schema_e_item, null);

            SVGImageView image = itemView.findViewById(R.id.layout_e_item_image);
            // The title also serves as the image's content description, so the image is announced
            // by accessibility services.
            image.setContentDescription(item.getTitle());
            TextView text = itemView.findViewById(R.id.layout_e_item_text);

            UiStyles.applySchemaBackground(getApplicationContext(), image, item);

            text.setText(item.getTitle());

            UiStyles.setTextColorStates(getApplicationContext(), appConfig.getColorAlternativeValue(),
                    UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor), text);

            UiStyles.applyFont(UiStyles.FontWeight.bold, text);
            UiStyles.disableInteraction(image);
            UiStyles.setRoundedBackground(getApplicationContext(), itemView, item.getColorBackground(), 7);
            // The whole tile, not just the image, gets the item's click listener.
            itemView.setOnClickListener(item.getClickListener());
            return itemView;
        } else {
            final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Small variant used for grid cells; from here on the styling matches the large
            // branch.
            View itemView = layoutInflater.inflate(R.layout.main_layout_schema_e_item_small, null);

            SVGImageView image = itemView.findViewById(R.id.layout_e_item_image);
            image.setContentDescription(item.getTitle());
            TextView text = itemView.findViewById(R.id.layout_e_item_text);

            UiStyles.applySchemaBackground(getApplicationContext(), image, item);

            text.setText(item.getTitle());

            UiStyles.setTextColorStates(getApplicationContext(), appConfig.getColorAlternativeValue(),
                    UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor), text);

            UiStyles.applyFont(UiStyles.FontWeight.bold, text);
            UiStyles.disableInteraction(image);

            UiStyles.setRoundedBackground(getApplicationContext(), itemView, item.getColorBackground(), 7);
            itemView.setOnClickListener(item.getClickListener());
            return itemView;
        }
    }

    /**
     * Adds a large tile that fills the given field in both directions, using the same margin on
     * all four sides.
     */
    private void addToLinear(SchemaItem item, LinearLayout layout) {
        View view = createItemView(item, true);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // getDimension yields the dimen in pixels as a float. The cast drops the fraction, and
        // DensityUtils.pxToDp converts the value before it becomes each of the four margins.
        params.setMargins(DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)));

        view.setLayoutParams(params);
        layout.addView(view);
    }

    /**
     * Adds a small tile to the given grid. UNDEFINED row and column specs let GridLayout put it in
     * the next free cell, and weight 1 on both axes makes tiles share the grid's spare space
     * evenly.
     */
    private void addToGrid(SchemaItem item, GridLayout layout) {
        View view = createItemView(item, false);
        ViewGroup.MarginLayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // Same margin value and conversion as addToLinear, applied to all four sides.
        params.setMargins(DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)),
                DensityUtils.pxToDp(getApplicationContext(), (int)getResources().getDimension(R.dimen.menu_e_item_margin)));

        view.setLayoutParams(params);
        layout.addView(view);
    }
}
