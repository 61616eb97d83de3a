/*
 * Turns the inherited menu items into a fixed six-slot grid and adapts the screen to whether a
 * user is signed in. initViews first builds the slot holders, then binds each item to the slot
 * with the same index and colors it against the hosting activity. A non-empty stored user token
 * hides the login button. Otherwise the button is shown, the grid is re-anchored above it and a
 * tap opens the login screen. Last, the controller subscribes to points updates and keeps the
 * subscription in the inherited field.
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

public class LayoutBLessController extends DashboardMenuController {

    @BindView(R.id.grid_layout)
    protected DynamicGridLayout dynamicGridLayout;

    @BindView(R.id.planView)
    protected LinearLayout container1;

    @BindView(R.id.calendarView)
    protected LinearLayout container4;

    @BindView(R.id.QRView)
    protected LinearLayout container3;

    @BindView(R.id.newsView)
    protected LinearLayout container2;

    @BindView(R.id.socialView)
    protected LinearLayout container5;

    @BindView(R.id.exhibitionView)
    protected LinearLayout container6;

    @BindView(R.id.menu_item_1)
    protected SVGImageView image1;

    @BindView(R.id.menu_item_2)
    protected SVGImageView image2;

    @BindView(R.id.menu_item_3)
    protected SVGImageView image3;

    @BindView(R.id.menu_item_4)
    protected SVGImageView image4;

    @BindView(R.id.menu_item_5)
    protected SVGImageView image5;

    @BindView(R.id.menu_item_6)
    protected SVGImageView image6;

    @BindView(R.id.menu_item_1_text)
    protected TextView text1;

    @BindView(R.id.menu_item_2_text)
    protected TextView text2;

    @BindView(R.id.menu_item_3_text)
    protected TextView text3;

    @BindView(R.id.menu_item_4_text)
    protected TextView text4;

    @BindView(R.id.menu_item_5_text)
    protected TextView text5;

    @BindView(R.id.menu_item_6_text)
    protected TextView text6;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Slot holders in binding order: index 0 wraps the plan view, 1 news, 2 QR, 3 calendar, 4
     * social and 5 exhibition. The list is null until initMenuItems runs.
     */
    private List<SchemaItemViewHolder> menuItems;

    /**
     * Recreates the list on every call, so repeated initViews calls never stack holders. The add
     * order fixes which item lands in which container.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();

        menuItems.add(new SchemaItemViewHolder(container1,image1,text1));
        menuItems.add(new SchemaItemViewHolder(container2,image2,text2));
        menuItems.add(new SchemaItemViewHolder(container3,image3,text3));
        menuItems.add(new SchemaItemViewHolder(container4,image4,text4));
        menuItems.add(new SchemaItemViewHolder(container5,image5,text5));
        menuItems.add(new SchemaItemViewHolder(container6,image6,text6));
    }


    @Override
    protected void initViews() {

        initMenuItems();

        // Items map to slots by index, so the first item goes to the plan view. With six holders,
        // items may hold at most six entries before get(position) runs past the list, and fewer
        // entries leave the trailing slots unbound.
        int position=0;
        for(SchemaItem item : items){
            menuItems.get(position).setItem(item);
            menuItems.get(position).bindColored(getActivity());
            position++;
        }
        if (!(UserSessionStore.getInstance(getApplicationContext())).getUserToken(getApplicationContext()).isEmpty()){
                loginBtn.setVisibility(View.GONE);
            }
        else{
            loginBtn.setVisibility(View.VISIBLE);
                // Anchor the grid's bottom to the top of the login button
                ConstraintSet set = new ConstraintSet();
                set.clone(this.constraintLayout);
                // 4 and 3 are ConstraintSet.BOTTOM and ConstraintSet.TOP, connected with a zero
                // margin. The set is cloned from the live layout first, so the other constraints
                // are kept.
                set.connect(R.id.grid_layout, 4, R.id.login_city_btn, 3, 0);
                set.applyTo(this.constraintLayout);
                loginBtn.setOnClickListener(view -> {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                });
            }
            // Runs on both branches. The observer is given this controller, and the handle goes
            // into the inherited pointsSubscription field.
            pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutBLessStateObserver(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_less_b;
    }
}
