/*
 * Builds a dashboard menu of up to five rows of icon-and-label tiles from the controller's schema
 * items, then shows or hides a login button depending on whether a user token is stored.
 * initContent turns each SchemaItem into a vertical tile with the three create helpers, queues the
 * tiles on a stack, and deals them three per row into the bound row containers in item order.
 * Every row backdrop is painted with the configured first colour, and the fourth and fifth rows
 * are revealed only when tiles reach them. With no token, the button is shown, the item container
 * is constrained above it, and tapping it opens the login screen. Finally a login observer is
 * registered on the app event bus.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import b.h.a.a_2;

import butterknife.BindView;

import app.core.events.AppContainer;
import app.startup.App;
import app.ui.calendar.SvgImageView;

import java.util.Collections;
import java.util.Stack;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.items.SchemaItem;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LayoutCController extends DashboardMenuController {


    /**
     * Row containers that receive the tiles, three per row, filled in order from linearLayout1 to
     * linearLayout5. Rows 4 and 5 are made visible only when they receive a tile.
     */
    @BindView(R.id.layout_main_recycler_view)
    protected LinearLayout linearLayout1;

    @BindView(R.id.layout_search_back_arrow)
    protected LinearLayout linearLayout2;

    @BindView(R.id.layout_search_linear_layout)
    protected LinearLayout linearLayout3;

    @BindView(R.id.layout_search_text_content)
    protected LinearLayout linearLayout4;

    @BindView(R.id.layout_sticky_describe)
    protected LinearLayout linearLayout5;

    /**
     * Backdrops behind the rows, all filled with the same configured colour. Backdrops 4 and 5
     * become visible together with their rows.
     */
    @BindView(R.id.layout_news_recycler)
    protected LinearLayout linearLayoutColor1;

    @BindView(R.id.layout_search_edit_text)
    protected LinearLayout linearLayoutColor2;

    @BindView(R.id.layout_search_recycler_view)
    protected LinearLayout linearLayoutColor3;

    @BindView(R.id.layout_search_text_from)
    protected LinearLayout linearLayoutColor4;

    @BindView(R.id.layout_sticky_prl)
    protected LinearLayout linearLayoutColor5;

    /**
     * Container whose bottom is attached to the top of the login button when the button is shown.
     */
    @BindView(R.id.menu_item_13_text)
    protected LinearLayout linearContainer;

    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_e;
    }

    /**
     * Creates one tile: vertical, centred, with the same padding on every side. Width 0 with
     * weight 1 makes tiles in a row split its width, so three tiles each get a third and a lone
     * tile fills the row.
     */
    private LinearLayout createItemLayout() {
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller),
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller),
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller),
                (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller)
        );
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return linearLayout;
    }

    /**
     * Square icon whose side is the menu_c_item_text_size dimension in pixels. Its top margin is
     * passed through DensityUtils.pxToDp before use.
     */
    private SvgImageView createIconView() {
        SvgImageView imageView = new SvgImageView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.menu_c_item_text_size),
                (int) getResources().getDimension(R.dimen.menu_c_item_text_size));
        params.setMargins(0, DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_c_item_text_margin)), 0, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Full-width, centred, upper-cased label. The size is given as COMPLEX_UNIT_PX because
     * getDimension already returns pixels, so no second scaling is applied.
     */
    private TextView createLabelView() {
        TextView labelView = new TextView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_d_item_padding)), 0, 0);
        labelView.setLayoutParams(params);
        labelView.setGravity(Gravity.CENTER);
        labelView.setAllCaps(true);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.menu_e_item_margin));
        labelView.setTextColor(a_2.a(getApplicationContext(), android.R.color.white));
        return labelView;
    }

    @Override
    protected void initContent() {
        // Tiles are pushed in item order, then reversed below before being popped into rows.
        Stack<LinearLayout> stack = new Stack<>();

        AppConfig settings = App.getSettings().getConfig();

        for (SchemaItem item : items) {
            LinearLayout linearLayout = createItemLayout();
            SvgImageView imageView = createIconView();

            // The title doubles as the content description, so accessibility services can announce
            // the tile.
            linearLayout.setContentDescription(item.getTitle());

            Tools.applyLayoutSchemaBackground(getContext(), imageView, item);

            TextView labelView = createLabelView();
            labelView.setText(item.getTitle());
            // These calls run after createLabelView set the text white, so any colour they set
            // takes precedence.
            Tools.applyPrimaryTextColor(getApplicationContext(), new TextView[]{labelView});
            Tools.applyFont(Tools.FontWeight.bold, labelView);

            linearLayout.addView(imageView);
            linearLayout.addView(labelView);

            // The tile and its icon share the item's listener, so a tap on either triggers the
            // same action.
            linearLayout.setOnClickListener(item.getClickListener());
            imageView.setOnClickListener(item.getClickListener());

            stack.add(linearLayout);
        }

        // reversed so that popping hands out the items in their original order
        Collections.reverse(stack);

        // All five backdrops get the same colour, including rows that may stay hidden.
        linearLayoutColor1.setBackgroundColor(settings.getColor1Argb());
        linearLayoutColor2.setBackgroundColor(settings.getColor1Argb());
        linearLayoutColor3.setBackgroundColor(settings.getColor1Argb());
        linearLayoutColor4.setBackgroundColor(settings.getColor1Argb());
        linearLayoutColor5.setBackgroundColor(settings.getColor1Argb());

        int count = stack.size();

        // up to three items per row; the fourth and fifth rows are shown only when used
        for (int i = 0; i < 3; i ++) {
            // Worked example: 7 items fill rows 1 and 2 with three tiles each and row 3 with one,
            // so rows 4 and 5 stay hidden. 11 items also put two tiles in row 4 and reveal it. At
            // most fifteen tiles are placed; any further tiles stay on the stack.
            if (!stack.isEmpty()) {
                linearLayout1.addView(stack.pop());
            }
        }

        for (int i = 0; i < 3; i ++) {
            if (!stack.isEmpty()) {
                linearLayout2.addView(stack.pop());
            }
        }

        for (int i = 0; i < 3; i ++) {
            if (!stack.isEmpty()) {
                linearLayout3.addView(stack.pop());
            }
        }

        for (int i = 0; i < 3; i ++) {
            if (!stack.isEmpty()) {
                // Visibility is set inside the guarded loop, so it changes only when at least one
                // tile lands in this row.
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayoutColor4.setVisibility(View.VISIBLE);
                linearLayout4.addView(stack.pop());
            }
        }

        for (int i = 0; i < 3; i ++) {
            if (!stack.isEmpty()) {
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayoutColor5.setVisibility(View.VISIBLE);
                linearLayout5.addView(stack.pop());
            }
        }

        // A non-empty stored token means a user is logged in, so the button is hidden. An empty
        // token shows it.
        if(!SessionManager.
                getInstance
                (getApplicationContext()).
                getUserToken(getApplicationContext()).
                isEmpty()
        ){
            loginBtn.setVisibility(Button.GONE);
        }
        else{
            loginBtn.setVisibility(Button.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();

            // Cloning copies the layout's current constraints, so applyTo changes only the single
            // connection added below.
            constraintSet.clone(constraintLayout);

            int linearLayoutId =  linearContainer.getId();
            int buttonId = loginBtn.getId();

            // bottom of the container goes to the top of the login button
            constraintSet.connect(linearLayoutId, 4, buttonId, 3, 0);

            constraintSet.applyTo(constraintLayout);

            // Opens LoginActivity as a new screen on top of the dashboard.
            loginBtn.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            });
        }

        // A new observer, holding this controller, is registered on every initContent call.
        AppContainer.getInstance().getEventBus().addObserver(new LayoutCLoginObserver(this));
    }
}
