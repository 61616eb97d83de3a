/*
 * Builds a dashboard screen from the news_item layout. It has a frame sized to three fifths of the
 * display height, a three-column grid of the inherited menu items, and a news request sent with
 * the user's token and language. A login button is shown only when that token is empty.
 * initContent sizes the frame, fills the grid, and calls postAuthParams, whose reply goes to a
 * LayoutSNewsCallback holding this controller.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import c.d.b.p;
import c.d.b.x;

import app.api.ApiClient;
import app.api.ApiService;
import shared.app.core.base.container.AppContainer;
import app.startup.App;

import java.util.List;

import pl.galvafen.app.controllers.dashboard.menu.DashboardMenuController;
import pl.galvafen.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

public class LayoutSController extends DashboardMenuController {

    @BindView(R.id.login_button)
    protected RecyclerView recyclerView;
    @BindView(R.id.login_city_btn)
    protected RecyclerView newsRecycler;
    @BindView(R.id.layout_sticky_tab_layout)
    protected FrameLayout layoutDFrameLayout;
    @BindView(R.id.menu_item_3)
    protected AppCompatButton loginBtn;
    @BindView(R.id.menu_item_6_text)
    protected ConstraintLayout constraintLayout;

    /**
     * Package-private, so other classes in this package can read and set it.
     */
    List<NewsItem> newsItems;

    @Override
    protected int getLayoutId() {
        return R.layout.news_item;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void initContent() {

        // The size is read from the default display of the host activity's window.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        // For a 1920-pixel display this gives 1152. Multiplying first matters: 1004 gives 602 here
        // but 600 if divided first. The cast on the next line requires the frame's parent to be a
        // LinearLayout.
        int height = size.y * 3 / 5;
        ((LinearLayout.LayoutParams) layoutDFrameLayout.getLayoutParams()).height = height;

        StaggeredGridLayoutManager lLayout = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lLayout);
        SchemaListAdapter adapt = new SchemaListAdapter(items, 4);


        // With nested scrolling off, an enclosing scrolling parent moves the grid with the rest of
        // the page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapt);

        // Runs before the login check, so the request carries whatever token is stored, empty or
        // not.
        postAuthParams();




        if (!SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            loginBtn.setVisibility(View.GONE);
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            // Here the view with id layout_sticky_title, not login_button, is pinned above
            // menu_item_3.
            set.connect(R.id.layout_sticky_title, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(constraintLayout);
            loginBtn.setOnClickListener(view4 -> {
                Intent intentLogin = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intentLogin);
            });
        }

        // Hands a LayoutSLoginObserver holding this controller to the login events kept by
        // AppContainer.
        AppContainer.getInstance().getLoginEvents().a(new LayoutSLoginObserver(this));

    }

    /**
     * Builds the request parameters and starts the news call. The reply is passed to a
     * LayoutSNewsCallback given this controller.
     */
    private void postAuthParams() {

        x params = new x();
        ApiService api = ApiClient.create(ApiService.class);

        p gson = new p();
        // The token and the tracker's language each pass through gson.b before being stored under
        // the keys token and lang.
        params.a("token", gson.b(SessionManager.getInstance(getContext()).getUserToken(getContext())));
        params.a("lang", gson.b(App.getSettings().getTracker().getLanguage()));

        api.listNews(params).a(new LayoutSNewsCallback(this));

    }

}
