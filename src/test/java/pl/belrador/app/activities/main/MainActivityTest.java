/*
 * Runs MainActivity under Robolectric through the MainScreens rule. The first test signs in and
 * checks the dashboard and the account panel. It then logs out and checks that a different guest
 * dashboard takes over and that the stored token is emptied. The other tests check that destroying
 * the screen leaves the points stream with no observers, and that a stored token of "expired" is
 * emptied along with every stored UserInfo row.
 */
package pl.belrador.app.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.waitUntil;

import android.view.View;

import com.bluelinelabs.conductor.Controller;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.subjects.Subject;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.activities.events.PointsStream;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/** J07-J08: the main activity with the dashboard the config names and the user's account panel. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets a rule of its own.
     */
    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void signedInDashboardAndPanelThenLogoutGivesGuestDashboard() throws Exception {
        // Called before start, so the activity is created with a signed-in session.
        app.signIn();
        MainActivity activity = app.start();

        Controller dashboard = app.top();
        assertTrue(dashboard instanceof LayoutKController);
        // The signed-in dashboard has 20 rows; after logout the guest one has 18.
        assertEquals(20, rows(dashboard.getView().findViewById(R.id.layout_main_recycler_view)));
        // Kept in a local so the last check can look at this view after its dashboard has been
        // replaced.
        View signedInLoginButton = dashboard.getView().findViewById(R.id.login_city_btn);
        assertEquals(View.GONE, signedInLoginButton.getVisibility());
        assertEquals("Anna Nowak", activity.userName.getText().toString());
        assertEquals("120 pkt", activity.userPoints.getText().toString());
        assertEquals("2900000000018", activity.eanText.getText().toString());
        assertNotNull(activity.eanView.getDrawable());
        assertEquals("5%", activity.discountText.getText().toString());

        activity.logOutBtn.performClick();
        // Lets the work queued by the logout run before the new top controller is read.
        settle();
        Controller guest = app.top();
        assertNotSame(dashboard, guest);
        assertEquals(18, rows(guest.getView().findViewById(R.id.layout_main_recycler_view)));
        assertEquals(View.VISIBLE, guest.getView().findViewById(R.id.login_city_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.userRegister.getVisibility());
        assertEquals("", UserSessionStore.getInstance(activity).getUserToken(activity));
        // The replaced dashboard no longer follows the state that the activity publishes (1: signed in).
        int shown = signedInLoginButton.getVisibility();
        PointsSubject.getInstance().pushPoints(1);
        // The expected value was read just before the push, not fixed, so the check only asks that
        // the detached view did not react.
        assertEquals(shown, signedInLoginButton.getVisibility());
    }

    @Test
    public void aClosedMainScreenLetsGoOfThePointsStream() throws Exception {
        app.start();
        app.screen.destroy();
        // The cast to Subject gives access to hasObservers, which is false only if every
        // subscription to the stream was ended by the teardown.
        assertFalse(((Subject<?, ?>) PointsStream.getInstance().getPoints()).hasObservers());
    }

    @Test
    public void rejectedTokenIsDropped() throws Exception {
        app.signIn();
        // Overwrites the token that signIn stored, so the start runs with a token the app has to
        // drop.
        UserSessionStore.getInstance(app.context).saveUserToken("expired", app.context);
        app.start();

        // Polled until the token is empty, as the drop may happen after start returns.
        waitUntil(() -> UserSessionStore.getInstance(app.context).getUserToken(app.context).isEmpty());
        assertEquals(0, Realm.getDefaultInstance().where(UserInfo.class).findAll().size());
    }
}
