package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;
import pl.belrador.app.controllers.dashboard.LayoutKController;

/** J37: the toolbar search (the config turns it on): typing keeps the query and shows the clear icon. */
@RunWith(RobolectricTestRunner.class)
public class ControllerSearchTest {

    @Test
    public void toolbarSearchKeepsTheQueryAndGoesBack() throws Exception {
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivity activity = MainActivityTest.start();
        View searchButton = activity.findViewById(R.id.toolbar_search);
        assertEquals(View.VISIBLE, searchButton.getVisibility());
        searchButton.performClick();
        ControllerSearch search = waitForTop(activity, ControllerSearch.class, c -> true);

        search.editText.setText("brama");
        assertEquals("brama", search.query);
        assertNotNull(search.editText.getCompoundDrawables()[2]);
        search.editText.setText("");
        assertNull(search.editText.getCompoundDrawables()[2]);

        search.backArrow.performClick();
        MainActivityTest.settle();
        assertTrue(MainActivityTest.top(activity) instanceof LayoutKController);
    }
}
