/*
 * Builds a dashboard screen from main_layout_schema_s: a frame sized to three fifths of the
 * display height, a three-column staggered grid of the inherited items with nested scrolling off,
 * a news request and a login button shown only without a stored user token. initViews sizes and
 * fills the views, sendUserSession posts the token and current language to fetchNewsList, and
 * finally a LayoutSLoginObserver is subscribed to PointsSubject.
 */
package pl.belrador.app.controllers.dashboard;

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

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.dashboard.base.DashboardMenuController;
import pl.belrador.app.controllers.dashboard.layout_schemas.SchemaListAdapter;
import pl.belrador.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.utils.UserSessionStore;

public class LayoutSController extends DashboardMenuController {

    List<NewsItem> newsItems;

    @BindView(R.id.layout_main_recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.layout_news_recycler)
    protected RecyclerView newsRecycler;

    @BindView(R.id.layout_d_frame)
    protected FrameLayout layoutDFrameLayout;

    @BindView(R.id.login_city_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.main_container)
    protected ConstraintLayout constraintLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout_schema_s;
    }

    private void sendUserSession() {

        // The body carries the two fields token and lang; Gson turns a null value into JsonNull
        // rather than throwing.
        JsonObject requestBody = new JsonObject();
        ApiService apiService = ApiClient.createService(ApiService.class);

        requestBody.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(getContext()).getUserToken(getContext())));
        requestBody.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

        // enqueue returns at once; the reply is handled later by LayoutSNewsCallback, which is
        // handed this controller.
        apiService.fetchNewsList(requestBody).enqueue(new LayoutSNewsCallback(this));

    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void initViews() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Multiplying before dividing keeps precision under integer division: a 1002-pixel-tall
        // display gives 3006 / 5 = 601, where dividing first would give 600. The cast on the next
        // line requires the frame's parent to be a LinearLayout.
        int height = (size.y * 3) / 5;
        ((LinearLayout.LayoutParams)layoutDFrameLayout.getLayoutParams()).height = height;

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        SchemaListAdapter layoutAdapter = new SchemaListAdapter(this.items,4);

        // With nested scrolling off, this grid leaves scrolling to its enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        //list view
        recyclerView.setAdapter(layoutAdapter);

        // The request is sent before the login check, so it goes out whether or not a token is
        // stored.
        sendUserSession();

        // Without a token the button is shown and layout_d_nested_scroll, not the grid itself, is
        // pinned to end at the button's top.
        if(UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            //object of class constraintset
            loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            //clone the constraint from current xml file
            constraintSet.clone(constraintLayout);
            //apply the constraint above the login button
            constraintSet.connect(R.id.layout_d_nested_scroll, ConstraintSet.BOTTOM,R.id.login_city_btn,ConstraintSet.TOP,0);
            //set constraint
            constraintSet.applyTo(constraintLayout);

            loginBtn.setOnClickListener(v -> {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            });
        } else {
            loginBtn.setVisibility(View.GONE);
        }
        pointsSubscription = PointsSubject.getInstance().getPoints().subscribe(new LayoutSLoginObserver(this));
    }

}
