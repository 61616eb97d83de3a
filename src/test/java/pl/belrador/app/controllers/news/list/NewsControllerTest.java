package pl.belrador.app.controllers.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.settle;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;
import static pl.belrador.app.controllers.InfoScreens.rows;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.news.details.NewsDetailController;

/** J17: the news list (module 6), pull to refresh, and the article with its media and map button. */
@RunWith(RobolectricTestRunner.class)
public class NewsControllerTest {

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    @Test
    public void listRefreshesAndOpensTheArticle() throws ReflectiveOperationException {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 6);
        NewsController list = waitForTop(activity, NewsController.class, s -> rows(s.recyclerView) == 6);
        // Newest first.
        assertTrue(showsText(list.recyclerView.getLayoutManager().findViewByPosition(0), "Nowa wystawa czasowa"));

        pullDown(list.swipeRefreshLayout);
        assertTrue(list.swipeRefreshLayout.isRefreshing());
        // The layout calls the app's listener when the spinner's animation ends (a drawn frame, which Robolectric has not).
        refreshListener(list.swipeRefreshLayout).onRefresh();
        assertEquals(0, rows(list.recyclerView));
        TestSupport.waitUntil(() -> !list.swipeRefreshLayout.isRefreshing() && rows(list.recyclerView) == 6);

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailController article = waitForTop(activity, NewsDetailController.class,
                s -> ((TextView) s.getView().findViewById(R.id.title)).length() > 0);
        assertEquals("Nowa wystawa czasowa", ((TextView) article.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Pełna treść wiadomości numer 1. Zapraszamy!",
                ((TextView) article.getView().findViewById(R.id.description)).getText().toString().trim());
        // The main image and the three media items.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) article.getView().findViewById(R.id.custom_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, article.getView().findViewById(R.id.icon1).getVisibility());
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsItsRefusal() {
        MainActivity activity = ContentScreens.startMain();
        activity.openScreen(new ScreenConfig(new NewsDetailController().setItemId(999), "ControllerNewsDetail", true, false));
        TestSupport.waitUntil(() -> ContentScreens.dialogText() != null);
        assertEquals(activity.getString(R.string.api_teapot_response), ContentScreens.dialogText());
    }
}
