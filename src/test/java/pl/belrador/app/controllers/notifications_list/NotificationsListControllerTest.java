/*
 * Checks the notification inbox of module 12, which loads five items a page. Each scroll to the
 * end loads the next page, 5 then 10 then 12 rows, until hasMore is false and a further scroll
 * asks for nothing. A page whose request fails, by a network error or by an error reply, is asked
 * for again on the next scroll. After the activity is recreated, the inbox shows its five rows
 * again.
 */
package pl.belrador.app.controllers.notifications_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.waitUntil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;

import retrofit2.Response;

/** J23: the notification inbox (module 12) asks for the next page when the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private static void scrollToEnd(NotificationsListController inbox) {
        // 10,000 px goes past the end of any of these lists; settle lets the scroll listeners and
        // the requests they start run.
        inbox.recyclerView.scrollBy(0, 10_000);
        settle();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        app.start();
        app.tapModule(12);
        // Five a page, newest first, with the tags (stored at the start) as chips.
        NotificationsListController inbox = app.top(NotificationsListController.class, s -> rows(s.recyclerView) == 5);
        assertTrue(showsText(inbox.recyclerView.getLayoutManager().findViewByPosition(0), "Powiadomienie 1"));
        assertTrue(showsText(inbox.recyclerView.getLayoutManager().findViewByPosition(0), "Kultura"));

        scrollToEnd(inbox);
        // The loading flag must clear as well, or the next scroll could not ask for the third
        // page.
        waitUntil(() -> rows(inbox.recyclerView) == 10 && !inbox.getPresenter().isLoading());
        // Index 9 is the tenth item, the last of page two, so the pages are appended in order.
        assertEquals("Powiadomienie 10", inbox.getPresenter().getItems().get(9).getTitle());
        scrollToEnd(inbox);
        // 12 = 5 + 5 + 2: the third page is short, which ends the paging.
        waitUntil(() -> rows(inbox.recyclerView) == 12 && !inbox.getPresenter().isLoading());

        // Three pages in all: at the end of the last one nothing more is asked for.
        assertFalse(inbox.getPresenter().hasMore());
        scrollToEnd(inbox);
        assertEquals(12, rows(inbox.recyclerView));
    }

    /** As the adapter's listener does when the list reaches its end: the loading row, then the request. */
    private static void askForTheNextPage(NotificationsListController inbox) {
        // A null item is the loading row that the adapter shows at the end of the list.
        inbox.getPresenter().getItems().add(null);
        inbox.getAdapter().notifyItemInserted(inbox.getPresenter().getItemCount() - 1);
        // Sets the loading flag last, as it stands while the request is out.
        inbox.getPresenter().setLoading(true);
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() throws Exception {
        app.start();
        app.tapModule(12);
        NotificationsListController inbox = app.top(NotificationsListController.class, s -> rows(s.recyclerView) == 5);
        // The callback is built directly, so its two replies can be fed in without the server.
        NotificationsResponseCallback reply = new NotificationsResponseCallback(inbox.getPresenter(), inbox);

        askForTheNextPage(inbox);
        // The first request fails with a network error, the second with an error reply; each reply
        // has to remove its loading row.
        reply.onFailure(null, new IOException("no network"));
        askForTheNextPage(inbox);
        reply.onResponse(null, Response.error(418, ResponseBody.create(null, "{}")));
        settle();
        // Five rows again means neither loading row was left behind.
        assertEquals(5, rows(inbox.recyclerView));

        // If either reply had left the loading flag set, this scroll would not ask again and the
        // wait would not be met.
        scrollToEnd(inbox);
        waitUntil(() -> rows(inbox.recyclerView) == 10 && !inbox.getPresenter().isLoading());
    }

    @Test
    public void theListIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        app.start();
        app.tapModule(12);
        app.top(NotificationsListController.class, s -> rows(s.recyclerView) == 5);
        // Keeps the recreated activity in the rule, so the inbox is looked up in the new activity.
        app.activity = app.screen.recreate().get();
        settle();
        assertEquals(5, rows(app.top(NotificationsListController.class).recyclerView));
    }
}
