/*
 * Fills a fixed layout of fourteen image-and-text slots with the dashboard's schema items, in the
 * slot order set by initItems. initViews rebuilds that slot list and binds item n into slot n. It
 * then hides unused slots from the seventh on and stops scrolling when there are fewer than seven
 * items. Finally it shows a login button only when the stored user token is empty, ends the scroll
 * view above that button, and subscribes to points updates.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public class LayoutFController extends DashboardMenuController {

    /**
     * Fourteen slot containers; their numbers do not give the display order, which initItems
     * decides.
     */
    @BindView(R.id.layout_f_container1)
    protected LinearLayout container1;

    @BindView(R.id.layout_f_container2)
    protected LinearLayout container2;

    @BindView(R.id.layout_f_container3)
    protected LinearLayout container3;

    @BindView(R.id.layout_f_container4)
    protected LinearLayout container4;

    @BindView(R.id.layout_f_container5)
    protected LinearLayout container5;

    @BindView(R.id.layout_f_container6)
    protected LinearLayout container6;

    @BindView(R.id.layout_f_container7)
    protected LinearLayout container7;

    @BindView(R.id.layout_f_container8)
    protected LinearLayout container8;

    @BindView(R.id.layout_f_container9)
    protected LinearLayout container9;

    @BindView(R.id.layout_f_container10)
    protected LinearLayout container10;

    @BindView(R.id.layout_f_container11)
    protected LinearLayout container11;

    @BindView(R.id.layout_f_container12)
    protected LinearLayout container12;

    @BindView(R.id.layout_f_container13)
    protected LinearLayout container13;

    @BindView(R.id.layout_f_container14)
    protected LinearLayout container14;

    /**
     * Holds the slots. It swallows touches when fewer than seven items exist, and its bottom is
     * tied to the login button when no token is stored.
     */
    @BindView(R.id.scroll_view_f)
    protected ScrollView scrollViewF;

    /**
     * Image and label with ids menu_item_1; initItems pairs them with container2 as slot 0.
     */
    @BindView(R.id.menu_item_1)
    protected SVGImageView plan;

    @BindView(R.id.menu_item_1_text)
    protected TextView planText;

    @BindView(R.id.menu_item_2)
    protected SVGImageView news;

    @BindView(R.id.menu_item_2_text)
    protected TextView newsText;

    @BindView(R.id.menu_item_3)
    protected SVGImageView qr;

    @BindView(R.id.menu_item_3_text)
    protected TextView qrText;

    @BindView(R.id.menu_item_4)
    protected SVGImageView calendar;

    @BindView(R.id.menu_item_4_text)
    protected TextView calendarText;

    @BindView(R.id.menu_item_5)
    protected SVGImageView socialMedia;

    @BindView(R.id.menu_item_5_text)
    protected TextView socialMediaText;

    @BindView(R.id.menu_item_6)
    protected SVGImageView exhibits;

    @BindView(R.id.menu_item_6_text)
    protected TextView exhibitsText;

    /**
     * menu_item_7 is paired with container7 and becomes slot 1, ahead of menu_item_2.
     */
    @BindView(R.id.menu_item_7)
    protected SVGImageView mapImage;

    @BindView(R.id.menu_item_7_text)
    protected TextView mapText;

    @BindView(R.id.menu_item_8)
    protected SVGImageView quizImage;

    @BindView(R.id.menu_item_8_text)
    protected TextView quizText;

    @BindView(R.id.menu_item_9)
    protected SVGImageView numberImage;

    @BindView(R.id.menu_item_9_text)
    protected TextView numberText;

    @BindView(R.id.menu_item_10)
    protected SVGImageView image10;

    @BindView(R.id.menu_item_10_text)
    protected TextView text10;

    @BindView(R.id.menu_item_11)
    protected SVGImageView image11;

    @BindView(R.id.menu_item_11_text)
    protected TextView text11;

    @BindView(R.id.menu_item_12)
    protected SVGImageView image12;

    @BindView(R.id.menu_item_12_text)
    protected TextView text12;

    @BindView(R.id.menu_item_13)
    protected SVGImageView image13;

    @BindView(R.id.menu_item_13_text)
    protected TextView text13;

    @BindView(R.id.menu_item_14)
    protected SVGImageView image14;

    @BindView(R.id.menu_item_14_text)
    protected TextView text14;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    /**
     * Slot holders in the order items are bound, rebuilt by each initItems call and sized
     * fourteen.
     */
    private List<SchemaItemViewHolder> items2;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_f;
    }

    /**
     * The first seven slots mix containers and ids, for example slot 2 is container1 with
     * menu_item_2 and slot 6 is container4 with menu_item_4. Slots 7 to 13 pair container8 to
     * container14 with menu_item_8 to menu_item_14 in step.
     */
    private void initItems() {
        items2 = new ArrayList<>();
        items2.add(new SchemaItemViewHolder(container2, plan, planText));
        items2.add(new SchemaItemViewHolder(container7, mapImage, mapText));
        items2.add(new SchemaItemViewHolder(container1, news, newsText));
        items2.add(new SchemaItemViewHolder(container3, qr, qrText));
        items2.add(new SchemaItemViewHolder(container6, exhibits, exhibitsText));
        items2.add(new SchemaItemViewHolder(container5, socialMedia, socialMediaText));
        items2.add(new SchemaItemViewHolder(container4, calendar, calendarText));
        items2.add(new SchemaItemViewHolder(container8, quizImage, quizText));
        items2.add(new SchemaItemViewHolder(container9, numberImage, numberText));
        items2.add(new SchemaItemViewHolder(container10, image10, text10));
        items2.add(new SchemaItemViewHolder(container11, image11, text11));
        items2.add(new SchemaItemViewHolder(container12, image12, text12));
        items2.add(new SchemaItemViewHolder(container13, image13, text13));
        items2.add(new SchemaItemViewHolder(container14, image14, text14));
    }

    @Override
    protected void initViews() {
        // Each call replaces the previous holders with new ones wrapping the currently bound
        // views.
        initItems();
        int i = 0;
        // Items are bound into slots in list order, so there must be at most fourteen; a fifteenth
        // would index past items2 and throw.
        for (SchemaItem item : items) {
            items2.get(i).setItem(item);
            items2.get(i).bindPlain(getActivity());
            i++;
        }
        // the first seven slots always stay visible; with fewer items scrolling is blocked
        int firstHidden = 7;
        // With 5 items, slots 0 to 4 are filled, 5 and 6 stay shown, 7 to 13 are hidden and the
        // scroll view consumes every touch. With 10 items, hiding starts at slot 10 and scrolling
        // stays enabled.
        if (i < 7) {
            scrollViewF.setOnTouchListener((v, event) -> true);
        } else {
            firstHidden = i;
        }
        for (; firstHidden < items2.size(); firstHidden++) {
            items2.get(firstHidden).hide();
        }
        // An empty stored token shows the login button and constrains the scroll view to end above
        // it; a non-empty one hides the button.
        if (!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);

            // Cloning copies the root's current constraints, so only the new bottom link changes
            // when the set is applied.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);

            constraintSet.connect(R.id.scroll_view_f, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);
            loginBtn.setOnClickListener(e -> startActivity(new Intent(getApplicationContext(), LoginActivity.class)));
        }
        // Subscription is stored in pointsSubscription, and the observer is given this controller.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutFLoginObserver(this));
    }
}
