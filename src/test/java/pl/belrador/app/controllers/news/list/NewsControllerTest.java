/*
 * Checks the news list of module 6 and the article screen. Refreshing by a pull empties the list
 * and fills it again with the same six rows. The first row opens NewsDetailController with its
 * title, text, four pager pages and the map button. An article id of 999 gives the teapot message
 * dialog, and a 418 reply to the list leaves the shown rows in place.
 */
package pl.belrador.app.controllers.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.NewsDetailController;

import retrofit2.Response;

/** J17: the news list (module 6), pull to refresh, and the article with its media and map button. */
@RunWith(RobolectricTestRunner.class)
public class NewsControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Builds a drag from y = 10 down to y = 810 in ten 80 px steps, 10 ms apart, ending at t +
     * 120. That is far past the pull the layout needs to start refreshing.
     */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 810, 0));
    }

    /**
     * SwipeRefreshLayout has no getter for its listener, so the private mListener field is read by
     * reflection.
     */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }

    @Test
    public void listRefreshesAndOpensTheArticle() throws Exception {
        app.start();
        app.tapModule(6);
        NewsController list = app.top(NewsController.class, s -> rows(s.recyclerView) == 6);
        // Newest first.
        assertTrue(showsText(list.recyclerView.getLayoutManager().findViewByPosition(0), "Nowa wystawa czasowa"));

        pullDown(list.swipeRefreshLayout);
        // The pull alone has to put the layout into its refreshing state.
        assertTrue(list.swipeRefreshLayout.isRefreshing());
        // The layout calls the app's listener when the spinner's animation ends (a drawn frame, which Robolectric has not).
        refreshListener(list.swipeRefreshLayout).onRefresh();
        // The refresh clears the list at once, before the new data arrives.
        assertEquals(0, rows(list.recyclerView));
        // The spinner has to stop as well, so the wait covers both the reload and the end of the
        // refresh.
        waitUntil(() -> !list.swipeRefreshLayout.isRefreshing() && rows(list.recyclerView) == 6);

        // Opens the first, newest, article through its row's click handler.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        View article = app.top(NewsDetailController.class, s -> text(s.getView(), R.id.title).length() > 0).getView();
        assertEquals("Nowa wystawa czasowa", text(article, R.id.title));
        assertEquals("Pełna treść wiadomości numer 1. Zapraszamy!", text(article, R.id.description).trim());
        // The main image and the three media items.
        assertEquals(4, ((ViewPager) article.findViewById(R.id.custom_viewpager)).getAdapter().getCount());
        // icon1 is the map button that the article shows.
        assertEquals(View.VISIBLE, article.findViewById(R.id.icon1).getVisibility());
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsItsRefusal() throws Exception {
        app.start();
        // No list is shown first: the detail screen is pushed directly for an unknown id.
        app.open(new NewsDetailController().setItemId(999));
        assertEquals(app.context.getString(R.string.api_teapot_response), dialogText());
    }

    @Test
    public void aFailedRefreshKeepsTheListThatIsShown() throws Exception {
        app.start();
        app.tapModule(6);
        NewsController list = app.top(NewsController.class, s -> rows(s.recyclerView) == 6);
        // A 418 reply to the list must not clear the six rows already shown.
        new NewsCallback(list.getPresenter(), list).onResponse(null, Response.error(418, ResponseBody.create(null, "{}")));
        assertEquals(6, rows(list.recyclerView));
    }
}
