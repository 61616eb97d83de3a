/*
 * Checks paging in the notification inbox of module 12. scrollToEnd scrolls the list far down and
 * then calls settle, so the list reaches its end and asks for the next page. Each wait checks the
 * row count together with the presenter's loading flag, so the next scroll starts only after the
 * previous page has fully arrived.
 */
package pl.belrador.app.controllers.notifications_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.waitUntil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;

/** J23: the notification inbox (module 12) asks for the next page when the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private static void scrollToEnd(NotificationsListController inbox) {
        // 10,000 px is more than the loaded rows span, so one call takes the list as far as it can
        // go.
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
        // The first row shows both its title and its tag chip.
        assertTrue(showsText(inbox.recyclerView.getLayoutManager().findViewByPosition(0), "Kultura"));

        scrollToEnd(inbox);
        // Pages hold five items: 5 rows after the first page, 10 after the second; item 9 is the
        // tenth and oldest so far.
        waitUntil(() -> rows(inbox.recyclerView) == 10 && !inbox.getPresenter().isLoading());
        assertEquals("Powiadomienie 10", inbox.getPresenter().getItems().get(9).getTitle());
        scrollToEnd(inbox);
        // The third page brings only two items, so the count is 5 + 5 + 2 = 12.
        waitUntil(() -> rows(inbox.recyclerView) == 12 && !inbox.getPresenter().isLoading());

        // Three pages in all: at the end of the last one nothing more is asked for.
        assertFalse(inbox.getPresenter().hasMore());
        scrollToEnd(inbox);
        // With hasMore false, a fourth scroll leaves the count at 12.
        assertEquals(12, rows(inbox.recyclerView));
    }
}
