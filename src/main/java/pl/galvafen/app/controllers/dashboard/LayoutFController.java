/*
 * Shows a dashboard screen with fourteen fixed slots, each made of a container, an icon and a
 * caption, filled in order from the inherited items list. initContent calls buildSections to wrap
 * the bound views in SchemaItemViewHolder objects, binds one holder per item, hides the trailing
 * holders, and locks scrolling when there are fewer than seven items. It then shows the login
 * button when the user token is empty, with the scroll view constrained to end above it. Finally
 * it registers a LayoutFLoginObserver on the app.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import core.app.shared.di.container.AppContainer;
import app.ui.calendar.SvgImageView;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItemViewHolder;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutFController extends DashboardMenuController {

    /**
     * Fourteen slot containers. Their numbers do not give the slot order; buildSections does.
     */
    @BindView(R.id.leftView)
    protected LinearLayout container1;
    @BindView(R.id.left_drawer_view)
    protected LinearLayout container2;
    @BindView(R.id.left_top)
    protected LinearLayout container3;
    @BindView(R.id.length_image)
    protected LinearLayout container4;
    @BindView(R.id.length_text)
    protected LinearLayout container5;
    @BindView(R.id.light)
    protected LinearLayout container6;
    @BindView(R.id.line1)
    protected LinearLayout container7;
    @BindView(R.id.line3)
    protected LinearLayout container8;
    @BindView(R.id.linear)
    protected LinearLayout container9;
    @BindView(R.id.left_bottom)
    protected LinearLayout container10;
    @BindView(R.id.left_drawer)
    protected LinearLayout container11;
    @BindView(R.id.left_drawer_item_container)
    protected LinearLayout container12;
    @BindView(R.id.left_drawer_item_image)
    protected LinearLayout container13;
    @BindView(R.id.left_drawer_item_text)
    protected LinearLayout container14;

    /**
     * Its bottom is tied to the login button while that button shows, and it stops scrolling when
     * there are fewer than seven items.
     */
    @BindView(R.id.src_atop)
    protected ScrollView scrollViewF;

    /**
     * Icon and caption fields; buildSections groups each pair with a container, so renaming or
     * swapping a pair means changing the holder list too.
     */
    @BindView(R.id.news_text2)
    protected SvgImageView calendar;
    @BindView(R.id.news_title)
    protected TextView calendarText;
    @BindView(R.id.normal)
    protected SvgImageView exhibits;
    @BindView(R.id.notification_btn_subscription)
    protected TextView exhibitsText;
    @BindView(R.id.never_display)
    protected SvgImageView news;
    @BindView(R.id.news_date)
    protected TextView newsText;
    @BindView(R.id.mp4_content)
    protected SvgImageView plan;
    @BindView(R.id.never)
    protected TextView planText;
    @BindView(R.id.news_image)
    protected SvgImageView qr;
    @BindView(R.id.news_text1)
    protected TextView qrText;
    @BindView(R.id.next)
    protected SvgImageView socialMedia;
    @BindView(R.id.none)
    protected TextView socialMediaText;
    @BindView(R.id.notification_main_column_container)
    protected SvgImageView numberImage;
    @BindView(R.id.notifications_color_container)
    protected TextView numberText;
    @BindView(R.id.notification_chip_group)
    protected SvgImageView mapImage;
    @BindView(R.id.notification_image)
    protected TextView mapText;
    @BindView(R.id.notification_load_container)
    protected SvgImageView quizImage;
    @BindView(R.id.notification_main_column)
    protected TextView quizText;
    @BindView(R.id.mtrl_child_content_container)
    protected SvgImageView image10;
    @BindView(R.id.multiply)
    protected TextView text10;
    @BindView(R.id.muzeum_link)
    protected SvgImageView image11;
    @BindView(R.id.n1)
    protected TextView text11;
    @BindView(R.id.n2)
    protected SvgImageView image12;
    @BindView(R.id.n4)
    protected TextView text12;
    @BindView(R.id.n5)
    protected SvgImageView image13;
    @BindView(R.id.n7)
    protected TextView text13;
    @BindView(R.id.n8)
    protected SvgImageView image14;
    @BindView(R.id.navigation_header_container)
    protected TextView text14;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    /**
     * Rebuilt by buildSections on each initContent call; the holder at index n shows item n.
     */
    private List<SchemaItemViewHolder> sectionHolders;


    @Override
    protected void initContent() {
        // Must run before the loop below, which indexes into sectionHolders.
        buildSections();

        int i = 0;
        // Only fourteen holders exist, so a fifteenth item would make get(i) throw
        // IndexOutOfBoundsException.
        for (SchemaItem item : items) {
            sectionHolders.get(i).setItem(item);
            sectionHolders.get(i).bindDefault(getActivity());
            i++;
        }

        // Holders from this index on are hidden
        int sectionsSize = 7;
        // With 4 items, holders 0 to 3 are bound, 4 to 6 keep their layout defaults, 7 to 13 are
        // hidden and scrolling is off. With 10 items, holders 10 to 13 are hidden and scrolling
        // stays on.
        if (i < 7) {
            // Returning true consumes every touch, so the ScrollView never scrolls.
            scrollViewF.setOnTouchListener((v, event) -> true);
        } else {
            sectionsSize = i;
        }

        for (int index = sectionsSize; index < sectionHolders.size(); ++index)
            sectionHolders.get(index).hide();

        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();

            constraintSet.clone(constraintLayout);
            // Ends the scroll area at the top edge of the login button, so the two do not overlap.
            constraintSet.connect(R.id.src_atop, ConstraintSet.BOTTOM, R.id.menu_item_3,
                    ConstraintSet.TOP, 0);
            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(view -> {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(loginIntent);
            });
        }else{
            loginBtn.setVisibility(View.GONE);
        }

        AppContainer.getInstance().getApp().setActivityListener(new LayoutFLoginObserver(this));
    }

    /**
     * The order here decides where each item appears. Item 0 goes to container2 with plan, and
     * item 1 goes to container7 with mapImage. Reordering these lines moves items on screen.
     */
    private void buildSections() {
        sectionHolders = new ArrayList<>();
        sectionHolders.add(new SchemaItemViewHolder(container2, plan, planText));
        sectionHolders.add(new SchemaItemViewHolder(container7, mapImage, mapText));
        sectionHolders.add(new SchemaItemViewHolder(container1, news, newsText));
        sectionHolders.add(new SchemaItemViewHolder(container3, qr, qrText));
        sectionHolders.add(new SchemaItemViewHolder(container6, exhibits, exhibitsText));
        sectionHolders.add(new SchemaItemViewHolder(container5, socialMedia, socialMediaText));
        sectionHolders.add(new SchemaItemViewHolder(container4, calendar, calendarText));
        sectionHolders.add(new SchemaItemViewHolder(container8, quizImage, quizText));
        sectionHolders.add(new SchemaItemViewHolder(container9, numberImage, numberText));
        sectionHolders.add(new SchemaItemViewHolder(container10, image10, text10));
        sectionHolders.add(new SchemaItemViewHolder(container11, image11, text11));
        sectionHolders.add(new SchemaItemViewHolder(container12, image12, text12));
        sectionHolders.add(new SchemaItemViewHolder(container13, image13, text13));
        sectionHolders.add(new SchemaItemViewHolder(container14, image14, text14));
    }

    /**
     * The layout must hold all forty-five ids that LayoutFController_ViewBinding requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_h_item;
    }
}
