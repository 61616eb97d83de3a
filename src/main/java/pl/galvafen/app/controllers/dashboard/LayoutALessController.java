/*
 * Fills the A-less schema dashboard from six fixed slots instead of a list. Each slot wraps one
 * selector layout, one image, one text and one container layout in a SchemaItemViewHolder.
 * initContent builds the six holders, hands them the inherited items in order and calls bindFooter
 * on each. It then applies the same token-driven login button logic as the list-based controllers,
 * pinning the grid above the button when the button is shown. Last, it subscribes a
 * LoginStateObserverALess to the shared login state.
 */
package pl.galvafen.app.controllers.dashboard;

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

import core.app.shared.data.state.AppContainer;
import app.ui.calendar.SvgImageView;
import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItemViewHolder;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.views.VisibilityGridLayout;
import pl.belrador.app.R;

public class LayoutALessController extends DashboardMenuController {

    /**
     * Grid holding the six slots; its id is the one the login branch anchors above the button.
     */
    @BindView(R.id.jumpToStart)
    protected VisibilityGridLayout dynamicGridLayout;

    @BindView(R.id.quiz_intro_start)
    protected LinearLayout container1;

    @BindView(R.id.collapseActionView)
    protected LinearLayout container4;

    @BindView(R.id.page)
    protected LinearLayout container2;

    @BindView(R.id.tag_chip_group)
    protected LinearLayout container5;

    @BindView(R.id.guideline1)
    protected LinearLayout container6;

    @BindView(R.id.QRView)
    protected LinearLayout container3;

    @BindView(R.id.nestedScrollView)
    protected LinearLayout selector1;

    @BindView(R.id.newsView)
    protected LinearLayout selector2;

    @BindView(R.id.news_lead)
    protected LinearLayout selector3;

    @BindView(R.id.news_text3)
    protected LinearLayout selector4;

    @BindView(R.id.no_plans)
    protected LinearLayout selector5;

    @BindView(butterknife.R.id.notification_background)
    protected LinearLayout selector6;

    @BindView(R.id.mp4_content)
    protected SvgImageView image1;
    @BindView(R.id.never)
    protected TextView text1;

    @BindView(R.id.never_display)
    protected SvgImageView image2;
    @BindView(R.id.news_date)
    protected TextView text2;

    @BindView(R.id.news_image)
    protected SvgImageView image3;
    @BindView(R.id.news_text1)
    protected TextView text3;

    @BindView(R.id.news_text2)
    protected SvgImageView image4;
    @BindView(R.id.news_title)
    protected TextView text4;

    @BindView(R.id.next)
    protected SvgImageView image5;
    @BindView(R.id.none)
    protected TextView text5;

    @BindView(butterknife.R.id.normal)
    protected SvgImageView image6;
    @BindView(R.id.notification_btn_subscription)
    protected TextView text6;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    /**
     * Holders in slot order, with index 0 taking the first item; bindSchemaItems rebuilds the list
     * on every initContent call.
     */
    private List<SchemaItemViewHolder> schemaItems;

    /**
     * Fields are paired by number, so holder n gets selectorN, imageN, textN and containerN
     * whatever order the fields were declared in; view binding must already have run, or these
     * fields are still null.
     */
    private void bindSchemaItems() {
        this.schemaItems = new ArrayList<>();

        this.schemaItems.add(new SchemaItemViewHolder(selector1, image1, text1, container1));
        this.schemaItems.add(new SchemaItemViewHolder(selector2, image2, text2, container2));
        this.schemaItems.add(new SchemaItemViewHolder(selector3, image3, text3, container3));
        this.schemaItems.add(new SchemaItemViewHolder(selector4, image4, text4, container4));
        this.schemaItems.add(new SchemaItemViewHolder(selector5, image5, text5, container5));
        this.schemaItems.add(new SchemaItemViewHolder(selector6, image6, text6, container6));
    }

    @Override
    protected void initContent() {
        bindSchemaItems();

        // Items fill slots from index 0 upward. With three items, slots 3 to 5 get no setItem or
        // bindFooter call, and a seventh item would make get throw IndexOutOfBoundsException.
        int index = 0;
        for (final SchemaItem item : items) {
            schemaItems.get(index).setItem(item);
            schemaItems.get(index).bindFooter(getActivity());
            index++;
        }

        final SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        // Same rule as the list controllers: a non-empty token hides the button and an empty one
        // shows it.
        if (!sessionManager.getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // keep the grid above the login button
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            // The grid (jumpToStart) ends at the top of the login button with no margin; cloning
            // first keeps every other constraint as it was.
            set.connect(R.id.jumpToStart, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }

        AppContainer.getInstance().getLoginState().subscribe(new LoginStateObserverALess(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_c;
    }
}
