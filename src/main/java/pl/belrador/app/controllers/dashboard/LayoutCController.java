/*
 * Builds the C dashboard menu in code rather than from fixed slots. Each item becomes a vertical
 * cell of icon and label sharing one click listener. The cells are gathered on a stack, reversed,
 * then popped three at a time into five row containers, and rows 4 and 5 are made visible only
 * when cells reach them. Every row's color strip takes color 1 from the app settings. As in the
 * other layouts, a stored user token decides whether the login button shows, and a points
 * subscription closes the setup.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.util.Collections;
import java.util.Stack;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.DensityUtils;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutCController extends DashboardMenuController {

    @BindView(R.id.linear_container)
    protected LinearLayout linearContainer;

    @BindView(R.id.layout_c_linear_layout_1)
    protected LinearLayout linearLayout1;

    @BindView(R.id.layout_c_linear_layout_2)
    protected LinearLayout linearLayout2;

    @BindView(R.id.layout_c_linear_layout_3)
    protected LinearLayout linearLayout3;

    @BindView(R.id.layout_c_linear_layout_4)
    protected LinearLayout linearLayout4;

    @BindView(R.id.layout_c_linear_layout_5)
    protected LinearLayout linearLayout5;

    @BindView(R.id.layout_c_linear_layout_1_color)
    protected LinearLayout linearLayoutColor1;

    @BindView(R.id.layout_c_linear_layout_2_color)
    protected LinearLayout linearLayoutColor2;

    @BindView(R.id.layout_c_linear_layout_3_color)
    protected LinearLayout linearLayoutColor3;

    @BindView(R.id.layout_c_linear_layout_4_color)
    protected LinearLayout linearLayoutColor4;

    @BindView(R.id.layout_c_linear_layout_5_color)
    protected LinearLayout linearLayoutColor5;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Cell for one item: width 0 with weight 1 makes the cells in a row split its width equally,
     * and the same margin dimension pads all four sides.
     */
    private LinearLayout createRow() {
        LinearLayout linearLayout = new LinearLayout(this.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding((int) this.getResources().getDimension(R.dimen.menu_c_item_margin), (int) this.getResources().getDimension(R.dimen.menu_c_item_margin), (int) this.getResources().getDimension(R.dimen.menu_c_item_margin), (int) this.getResources().getDimension(R.dimen.menu_c_item_margin));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        return linearLayout;
    }

    /**
     * Square icon sized by menu_c_item_size_smaller. Its top margin is that dimension's pixel
     * value passed through DensityUtils.pxToDp.
     */
    private SVGImageView createIcon() {
        SVGImageView svgImageView = new SVGImageView(this.getApplicationContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.menu_c_item_size_smaller), (int) getResources().getDimension(R.dimen.menu_c_item_size_smaller));
        layoutParams.setMargins(0, DensityUtils.pxToDp(this.getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_c_item_margin_top_smaller)),
                0, 0);
        svgImageView.setLayoutParams(layoutParams);

        return svgImageView;
    }

    /**
     * Centered, upper-cased label. getDimension returns pixels, hence COMPLEX_UNIT_PX for the
     * size, and initViews replaces the white color with the primary text color.
     */
    private TextView createLabel() {
        TextView textView = new TextView(this.getApplicationContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtils.pxToDp(this.getApplicationContext(), (int) getResources().getDimension(R.dimen.menu_c_item_text_margin)),
                0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setAllCaps(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.menu_c_item_text_size));
        textView.setTextColor(ContextCompat.getColor(this.getApplicationContext(), android.R.color.white));

        return textView;
    }

    @Override
    protected void initViews() {
        Stack<LinearLayout> linearLayoutStack = new Stack<>();

        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();

        // Cells are built in items order, so the stack ends with the last item on top.
        for (SchemaItem item : items) {
            LinearLayout linearLayout = createRow();
            ImageView svgImageView = createIcon();
            // The title doubles as the cell's content description for screen readers.
            linearLayout.setContentDescription(item.getTitle());

            UiStyles.applySchemaBackground(getContext(), svgImageView, item);

            TextView label = createLabel();
            label.setText(item.getTitle());
            UiStyles.setPrimaryTextColor(getApplicationContext(), label);
            UiStyles.applyFont(UiStyles.FontWeight.bold, label);

            linearLayout.addView(svgImageView);
            linearLayout.addView(label);

            // The same listener also goes on the icon, so the icon reacts to taps with the same
            // action as its cell.
            linearLayout.setOnClickListener(item.getClickListener());
            svgImageView.setOnClickListener(item.getClickListener());

            linearLayoutStack.add(linearLayout);
        }

        // Reversed so that popping yields the items in their original order
        Collections.reverse(linearLayoutStack);

        // All five strips get color 1, but strips 4 and 5 are shown only together with their rows
        // below.
        linearLayoutColor1.setBackgroundColor(appConfig.getColor1Value());
        linearLayoutColor2.setBackgroundColor(appConfig.getColor1Value());
        linearLayoutColor3.setBackgroundColor(appConfig.getColor1Value());
        linearLayoutColor4.setBackgroundColor(appConfig.getColor1Value());
        linearLayoutColor5.setBackgroundColor(appConfig.getColor1Value());

        linearLayoutStack.size();

        // Up to three items per row; rows 4 and 5 are shown only when needed
        for (int i = 0; i < 3; i++) {
            // Worked case for 7 items: after the reverse, pops return items 1 to 7 in order. Row 1
            // gets 1–3, row 2 gets 4–6 and row 3 gets 7, while rows 4 and 5 stay as the layout
            // defines them.
            if (!linearLayoutStack.isEmpty() ) {
                linearLayout1.addView(linearLayoutStack.pop());
            }
        }

        for (int i = 0; i < 3; i++) {
            if (!linearLayoutStack.isEmpty()) {
                linearLayout2.addView(linearLayoutStack.pop());
            }
        }

        for (int i = 0; i < 3; i++) {
            if (!linearLayoutStack.isEmpty()) {
                linearLayout3.addView(linearLayoutStack.pop());
            }
        }

        // Visibility is set only once a cell lands here, so 10 items make row 4 and its strip
        // visible with one cell. Beyond 15 items the remaining cells are never popped and not
        // shown.
        for (int i = 0; i < 3; i++) {
            if (!linearLayoutStack.isEmpty()) {
                linearLayout4.setVisibility(View.VISIBLE);
                linearLayoutColor4.setVisibility(View.VISIBLE);
                linearLayout4.addView(linearLayoutStack.pop());
            }
        }

        for (int i = 0; i < 3; i++) {
            if (!linearLayoutStack.isEmpty()) {
                linearLayout5.setVisibility(View.VISIBLE);
                linearLayoutColor5.setVisibility(View.VISIBLE);
                linearLayout5.addView(linearLayoutStack.pop());
            }
        }

        // A non-empty token means a signed-in user, so the login button is hidden and the
        // container keeps its layout constraints.
        if (!(UserSessionStore.getInstance(getApplicationContext())).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            // Anchor the container's bottom to the top of the login button
            ConstraintSet set = new ConstraintSet();
            set.clone(this.constraintLayout);
            // 4 and 3 are ConstraintSet.BOTTOM and ConstraintSet.TOP, connected with a zero margin
            // on a clone of the live constraints.
            set.connect(R.id.linear_container, 4, R.id.login_city_btn, 3, 0);
            set.applyTo(this.constraintLayout);
            // Tapping the button starts the login activity from the application context.
            loginBtn.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        }
        // Subscribed on both branches, and the handle is kept in the inherited pointsSubscription
        // field.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutCLoginObserver(this));
    }

    @Override
    protected int getLayoutId() {
        // The layout inflated for this controller, which must contain every id the binding class
        // requires.
        return R.layout.main_layout_schema_c;
    }
}
