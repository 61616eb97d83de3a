/*
 * Builds a dashboard screen from the inherited items list. The first two entries become large
 * tiles in two linear fields, and the rest become small tiles spread over up to three grids.
 * initContent drives the whole screen: it picks a placement from the item count and calls
 * addToLinear or addToGrid, which both get their views from createItemView. It then shows or hides
 * the login button based on the stored user token. It relies on the view fields that
 * LayoutEController_ViewBinding fills, and it registers a LayoutELoginObserver on the app at the
 * end of each call.
 */
package pl.galvafen.app.controllers.dashboard;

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

import core.app.shared.di.container.AppContainer;
import app.startup.App;
import app.ui.calendar.SvgImageView;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LayoutEController extends DashboardMenuController {
    /**
     * The resource ids are the lookup key; the field names bear no relation to them, so edit the
     * layout by id. This grid is the optional binding and can be null when the layout lacks the
     * id; initContent uses it only for five or more items.
     */
    @BindView(R.id.layout_sticky_viewpager_pointer)
    protected GridLayout layoutEGridLayout1;
    @BindView(R.id.layout_table_layout)
    protected GridLayout layoutEGridLayout2;
    @BindView(R.id.layout_text)
    protected GridLayout layoutEGridLayout3;

    @BindView(R.id.layout_sticky_title_layout)
    protected LinearLayout layoutEBigField1;
    @BindView(R.id.layout_sticky_viewpager)
    protected LinearLayout layoutEBigField2;
    @BindView(R.id.menu_item_13_text)
    protected LinearLayout linearContainer;
    /**
     * Parent whose constraints are rewritten when the login button is shown.
     */
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;
    /**
     * Shown only when the stored user token is empty.
     */
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @Override
    protected void initContent() {
        // The item count picks the placement. Counts of 1 and 2 fill only the large fields, and 3
        // or 4 also use the middle grid. An empty list places nothing.
        switch (items.size()){
            case 0:
                break;
            case 1:
                addToLinear(items.get(0), layoutEBigField1);
                break;
            case 2:
                addToLinear(items.get(0),  layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                break;
            case 3:
                addToLinear(items.get(0),  layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                addToGrid(items.get(2), layoutEGridLayout2);
                break;
            case 4:
                addToLinear(items.get(0),  layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                addToGrid(items.get(2), layoutEGridLayout2);
                addToGrid(items.get(3), layoutEGridLayout2);
                break;
            default:
                addToLinear(items.get(0),  layoutEBigField1);
                addToLinear(items.get(1), layoutEBigField2);
                // The remaining items are spread over the three grids
                int count = 0;
                // The loop repeats every four items. With 8 items: i=2 goes to grid 1, 3 to grid
                // 2, 4 to grid 3, then 5 to grid 2 because count reached 3, which resets count;
                // after that 6 goes to grid 2 and 7 to grid 3.
                for(int i = 2; i < items.size(); i++){
                    // count tracks consecutive modulo placements, and after three of them the next
                    // item is forced into the middle grid and the cycle restarts.
                    if(count == 3){
                        addToGrid(items.get(i), layoutEGridLayout2);
                        count = 0;
                    }else{
                        switch (i%3){
                            case 0:
                                addToGrid(items.get(i), layoutEGridLayout2);
                                break;
                            case 1:
                                addToGrid(items.get(i), layoutEGridLayout3);
                                break;
                            case 2:
                                addToGrid(items.get(i), layoutEGridLayout1);
                                break;
                            default:
                                addToGrid(items.get(i), layoutEGridLayout2);
                                break;
                        }
                        count++;
                    }
                }
        }

        // An empty token is treated as no session, so the button is shown and the item area is
        // constrained to end above it.
        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();

            // clone copies the current constraints so only this one edge changes. applyTo writes
            // them back; without it the layout keeps its old constraints.
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.menu_item_13_text, ConstraintSet.BOTTOM, R.id.menu_item_3,
                    ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(view -> {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(loginIntent);
            });
        }else{
            // GONE rather than INVISIBLE, so the button takes no space.
            loginBtn.setVisibility(View.GONE);
        }

        AppContainer.getInstance().getApp().setActivityListener(new LayoutELoginObserver(this));
    }

    /**
     * Adds a large tile that fills its parent on both axes. The same margin is set on all four
     * sides: the menu_e_item_size_smaller dimension, read in pixels, truncated to int and passed
     * through DensityUtils.pxToDp.
     */
    private void addToLinear(SchemaItem item, LinearLayout parent){
        View child = createItemView(item, true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(DensityUtils.pxToDp(getApplicationContext(),(int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)));
        child.setLayoutParams(params);
        parent.addView(child);
    }

    /**
     * Adds a small tile with UNDEFINED row and column starts, so the GridLayout puts it in the
     * next free cell. Weight 1 on both axes makes tiles share spare space evenly. Margins are
     * computed as in addToLinear.
     */
    private void addToGrid(SchemaItem item, GridLayout parent){
        View child = createItemView(item, false);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.setMargins(DensityUtils.pxToDp(getApplicationContext(),(int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)),
                DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_e_item_size_smaller)));
        child.setLayoutParams(params);
        parent.addView(child);
    }

    /**
     * Inflates the big or small tile layout with no parent, so the layout params set by the caller
     * are the ones that apply. It then fills the icon and caption from the item. The title also
     * serves as the icon's content description, and the caption gets bold font plus color states
     * built from the config's alternative color and the primary color role.
     */
    private View createItemView(SchemaItem item, boolean big){
        View child = null;
        AppConfig config = App.getSettings().getConfig();

        TextView text;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        if(big){
            child = inflater.inflate(R.layout.main_layout_schema_g_item, null);
        }else{
            child = inflater.inflate(R.layout.main_layout_schema_g_item_one, null);
        }
        SvgImageView imageV = child.findViewById(R.id.layout_view_pager);
        imageV.setContentDescription(item.getTitle());
        text = child.findViewById(R.id.left);
        Tools.applyLayoutSchemaBackground(getApplicationContext(), imageV, item);
        text.setText(item.getTitle());
        Tools.applyTextColorStates(getApplicationContext(), config.getColorAlternativeArgb(),
                Tools.getColorForRole(getApplicationContext(), Tools.ColorRole.primaryColor), text);
        Tools.applyFont(Tools.FontWeight.bold, text);
        Tools.disableClickable(imageV);
        Tools.setRoundedBackground(getApplicationContext(), child, item.getTextRes(), 7);
        // The click listener sits on the whole tile, not on the icon.
        child.setOnClickListener(item.getClickListener());

        return child;
    }


    /**
     * The returned layout must contain every id that LayoutEController_ViewBinding requires, or
     * binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_g;
    }
}
