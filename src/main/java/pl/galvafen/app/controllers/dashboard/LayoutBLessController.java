/*
 * Shows the B-less dashboard as six fixed slots, each a SchemaItemViewHolder over one container,
 * one image and one text, with no separate selector views. initContent creates the holders, gives
 * them the inherited items in order and calls bindThemed on each with the activity. It then
 * applies the token-driven login button rule, pinning the grid above the button when the button is
 * visible. Last, it subscribes a LayoutBLessLoginObserver built with this controller to the shared
 * login state.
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

public class LayoutBLessController extends DashboardMenuController {

    /**
     * Grid of the six containers; the login branch ties its bottom edge to the button.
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
     * Rebuilt by every initContent call; position n holds slot n+1.
     */
    private List<SchemaItemViewHolder> schemaItems;

    /**
     * Uses the three-argument holder constructor, so each slot's container takes the place the
     * A-less variant gives a selector layout; containers are matched by number, not by declaration
     * order.
     */
    private void bindSchemaItems() {
        this.schemaItems = new ArrayList<>();

        this.schemaItems.add(new SchemaItemViewHolder(container1, image1, text1));
        this.schemaItems.add(new SchemaItemViewHolder(container2, image2, text2));
        this.schemaItems.add(new SchemaItemViewHolder(container3, image3, text3));
        this.schemaItems.add(new SchemaItemViewHolder(container4, image4, text4));
        this.schemaItems.add(new SchemaItemViewHolder(container5, image5, text5));
        this.schemaItems.add(new SchemaItemViewHolder(container6, image6, text6));
    }

    @Override
    protected void initContent() {
        bindSchemaItems();

        // index walks the holders alongside items. Two items fill slots 0 and 1 and leave 2 to 5
        // untouched, and more than six items would make get throw IndexOutOfBoundsException.
        int index = 0;
        for (final SchemaItem item : items) {
            schemaItems.get(index).setItem(item);
            // Calls bindThemed where the A-less variant calls bindFooter; in both, the call comes
            // after setItem on the same holder.
            schemaItems.get(index).bindThemed(getActivity());
            index++;
        }

        final SessionManager sessionManager = SessionManager.getInstance(getApplicationContext());
        if (!sessionManager.getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // keep the grid above the login button
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            // jumpToStart is the grid's id, so the grid ends at the button's top edge with zero
            // margin.
            set.connect(R.id.jumpToStart, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }

        AppContainer.getInstance().getLoginState().subscribe(new LayoutBLessLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_n_item;
    }
}
