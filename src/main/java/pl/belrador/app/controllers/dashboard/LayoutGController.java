/*
 * Shows the dashboard menu as a vertical list whose rows each hold up to four menu items, plus a
 * login button when the session has no token. buildMenuItems fills the inherited items, then
 * buildCells packs them into SchemaQuad rows, sets up the login button and subscribes a points
 * observer. initViews hands those rows to the list adapter, so it relies on buildMenuItems having
 * run before it, and buildCells relies on the views already being bound.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.common.SchemaItem;
import pl.belrador.app.controllers.dashboard.layout_schemas.layoutG.SchemaQuad;
import pl.belrador.app.controllers.dashboard.layout_schemas.layoutG.SchemaListAdapter;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutGController extends DashboardMenuController {
    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    /**
     * Rows of up to four items built by buildCells; null until buildMenuItems has run.
     */
    private List<SchemaQuad> cells;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_recycler_view;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        SchemaListAdapter adapter = new SchemaListAdapter(cells);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void buildMenuItems() {
        super.buildMenuItems();
        buildCells();
    }

    private void buildCells() {
        // groups the menu items into rows of four
        cells = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SchemaItem first = items.get(i);
            // Each ++i moves to the next slot, and the loop's own i++ then starts the next row, so
            // i advances by four per row and slots past the end stay null. With six items this
            // gives rows [0,1,2,3] and [4,5,null,null].
            SchemaItem second = ++i < items.size() ? items.get(i) : null;
            SchemaItem third = ++i < items.size() ? items.get(i) : null;
            SchemaItem fourth = ++i < items.size() ? items.get(i) : null;
            SchemaQuad quad = new SchemaQuad(first, second, third, fourth);
            cells.add(quad);
        }

        String token = UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext());
        // An empty token counts as logged out: the button is shown and the list's bottom is tied
        // to the button's top, so the last rows end above the button instead of under it.
        if (token.isEmpty()) {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM, R.id.login_city_btn, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);

            // The click starts LoginActivity with an intent built from the application context.
            loginBtn.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class))
            );
        } else {
            loginBtn.setVisibility(View.GONE);
        }

        // A new observer is subscribed on each call; the base unsubscribes it with the view.
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutGLoginObserver(this));
    }
}
