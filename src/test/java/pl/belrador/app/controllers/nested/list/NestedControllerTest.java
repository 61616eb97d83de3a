/*
 * Opens the guide sections of module 4 and checks the drill-down. Tapping a category pushes a new
 * NestedController with that category's subcategory and items. A 418 error handed to
 * NestedResponseCallback leaves the three rows on screen.
 */
package pl.belrador.app.controllers.nested.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;

import retrofit2.Response;

/** J13: the guide sections (module 4) drill down through categories to items. */
@RunWith(RobolectricTestRunner.class)
public class NestedControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void categoryTapShowsItsSubcategoryAndItems() throws Exception {
        app.start();
        app.tapModule(4);
        // Section 0: two categories, then the item "Brama główna".
        NestedController root = app.top(NestedController.class, s -> rows(s.recyclerView) == 3);
        assertTrue(showsText(root.recyclerView, "Malarstwo"));
        assertTrue(showsText(root.recyclerView, "Brama główna"));

        tapText(root.recyclerView, "Malarstwo");
        // The root list also has 3 rows, so s != root keeps the wait from matching it again.
        NestedController painting = app.top(NestedController.class, s -> s != root && rows(s.recyclerView) == 3);
        assertTrue(showsText(painting.recyclerView, "Portrety"));
        assertTrue(showsText(painting.recyclerView, "Pejzaż z rzeką"));
        assertTrue(showsText(painting.recyclerView, "Martwa natura"));
    }

    @Test
    public void aFailedRefreshKeepsTheListThatIsShown() throws Exception {
        app.start();
        app.tapModule(4);
        NestedController root = app.top(NestedController.class, s -> rows(s.recyclerView) == 3);
        // A 418 error response is handed straight to the callback, with no call object, as the
        // reply to a refresh.
        new NestedResponseCallback(root.getPresenter(), root).onResponse(null, Response.error(418, ResponseBody.create(null, "{}")));
        assertEquals(3, rows(root.recyclerView));
    }
}
