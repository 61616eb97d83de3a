/*
 * Dashboard screen with six fixed menu slots, each built from a selector layout, an SVG icon, a
 * label and a container. The slots are filled in order from the inherited items list. Holders for
 * the slots are rebuilt on every initViews call, before any item is bound to them. A user without
 * a stored token gets a login button under the grid that opens the login screen. The controller
 * also subscribes to the shared points stream through its own observer.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItemViewHolder;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;
import pl.belrador.app.views.DynamicGridLayout;

public class LayoutALessController extends DashboardMenuController {

    /**
     * Container numbers follow slot index, not declaration order: slot 2 uses newsView and slot 3
     * uses QRView, which are declared further down.
     */
    @BindView(R.id.planView)
    protected LinearLayout container1;

    @BindView(R.id.menu_item_1)
    protected SVGImageView image1;

    @BindView(R.id.menu_item_1_text)
    protected TextView text1;

    @BindView(R.id.QRView)
    protected LinearLayout container3;

    @BindView(R.id.menu_item_2)
    protected SVGImageView image2;

    @BindView(R.id.menu_item_2_text)
    protected TextView text2;

    @BindView(R.id.socialView)
    protected LinearLayout container5;

    @BindView(R.id.menu_item_3)
    protected SVGImageView image3;

    @BindView(R.id.menu_item_3_text)
    protected TextView text3;

    @BindView(R.id.newsView)
    protected LinearLayout container2;

    @BindView(R.id.menu_item_4)
    protected SVGImageView image4;

    @BindView(R.id.menu_item_4_text)
    protected TextView text4;

    @BindView(R.id.calendarView)
    protected LinearLayout container4;

    @BindView(R.id.menu_item_5)
    protected SVGImageView image5;

    @BindView(R.id.menu_item_5_text)
    protected TextView text5;

    @BindView(R.id.exhibitionView)
    protected LinearLayout container6;

    @BindView(R.id.menu_item_6)
    protected SVGImageView image6;

    @BindView(R.id.menu_item_6_text)
    protected TextView text6;


    @BindView(R.id.grid_layout)
    protected DynamicGridLayout dynamicGridLayout;


    @BindView(R.id.menu_item_1_linear_selector)
    protected LinearLayout selector1;

    @BindView(R.id.menu_item_2_linear_selector)
    protected LinearLayout selector2;

    @BindView(R.id.menu_item_3_linear_selector)
    protected LinearLayout selector3;

    @BindView(R.id.menu_item_4_linear_selector)
    protected LinearLayout selector4;

    @BindView(R.id.menu_item_5_linear_selector)
    protected LinearLayout selector5;

    @BindView(R.id.menu_item_6_linear_selector)
    protected LinearLayout selector6;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Six holders in slot order, rebuilt by initMenuItems each time initViews runs.
     */
    private List<SchemaItemViewHolder> menuItems;

    public LayoutALessController() {
        super();
    }

    /**
     * Each holder joins the four views that share one number, so holder index k gets the fields
     * numbered k+1. Reordering these lines changes which item lands in which container.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();
        menuItems.add(new SchemaItemViewHolder(selector1, image1, text1, container1));
        menuItems.add(new SchemaItemViewHolder(selector2, image2, text2, container2));
        menuItems.add(new SchemaItemViewHolder(selector3, image3, text3, container3));
        menuItems.add(new SchemaItemViewHolder(selector4, image4, text4, container4));
        menuItems.add(new SchemaItemViewHolder(selector5, image5, text5, container5));
        menuItems.add(new SchemaItemViewHolder(selector6, image6, text6, container6));
    }

    @Override
    protected void initViews() {
        initMenuItems();
        // Items are bound in list order to holders 0 to 5. More than six items makes get(i) throw
        // IndexOutOfBoundsException; with fewer, the remaining holders never receive an item.
        int i = 0;
        for (SchemaItem item : items) {
            menuItems.get(i).setItem(item);
            // Each holder is bound right after its item is set, so the binding sees the new item.
            menuItems.get(i).bindBold(getActivity());
            i++;
        }

        // A non-empty token hides the login button. Otherwise the grid's bottom is linked to the
        // button's top on a clone of the current constraints, so the grid ends above the button.
        if(!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()){
            loginBtn.setVisibility(View.GONE);
        }else {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.connect(R.id.grid_layout, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);
            loginBtn.setOnClickListener(view -> {
                this.startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        // The points subscription is kept in the inherited field, with an observer built around
        // this controller.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutALessStateObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_a__less;
    }
}
