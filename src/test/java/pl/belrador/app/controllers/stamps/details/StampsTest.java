package pl.belrador.app.controllers.stamps.details;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.controllers.MainScreens.text;
import static pl.belrador.app.controllers.MainScreens.top;
import static pl.belrador.app.controllers.MainScreens.until;

import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.MainScreens;
import pl.belrador.app.controllers.category_coupons.details.CouponDetailsController;
import pl.belrador.app.controllers.stamps.list.StampsListController;

/** J22: stamp campaigns (module 11): a stamp by code, and a full card leading to its coupon. */
@RunWith(RobolectricTestRunner.class)
public class StampsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        MainScreens.closeAll();
    }

    @Test
    public void aWrongCodeIsRefusedTheRightOnesFillTheCardAndItsCouponOpens() throws Exception {
        MainActivity activity = MainScreens.open(true);
        MainScreens.tapModule(activity, 11);
        RecyclerView rows = top(activity, StampsListController.class).getView().findViewById(R.id.listView);
        // the finished winter campaign is not listed
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        StampsController card = top(activity, StampsController.class);
        View screen = card.getView();
        until(() -> card.getPresenter().details != null && ((GridLayout) screen.findViewById(R.id.stamps_grid)).getChildCount() == 5);
        assertEquals("Stały bywalec", card.getPresenter().details.getTitle());

        sendCode(activity, screen, "ZLY1");
        until(() -> "Błędny kod pieczątki".equals(text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)));
        assertEquals(0, (int) card.getPresenter().details.getStampCollected());

        sendCode(activity, screen, "WIZYTA1");
        until(() -> card.getPresenter().details.getStampCollected() == 1);
        sendCode(activity, screen, "WIZYTA2");
        until(() -> card.getPresenter().details.getStampCollected() == 2);
        sendCode(activity, screen, "WIZYTA3");
        until(() -> activity.getFragmentManager().findFragmentByTag("CollectedDialog") != null);
        assertEquals("ODBIERZ KUPON", text(screen, R.id.coupon_text_discover));

        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("CollectedDialog")).getView().performClick();
        View coupon = top(activity, CouponDetailsController.class).getView();
        until(() -> "Kawa gratis".equals(text(coupon, R.id.coupon_text_title)));
    }

    /** Taps "add", types the code into the scan dialog and sends it. */
    private static void sendCode(MainActivity activity, View screen, String code) {
        screen.findViewById(R.id.coupon_text_discover).performClick();
        until(() -> activity.getFragmentManager().findFragmentByTag("DialogScan") != null
                && ((DialogFragment) activity.getFragmentManager().findFragmentByTag("DialogScan")).getView() != null);
        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("DialogScan")).getView();
        ((EditText) dialog.findViewById(R.id.scan_dialog_number)).setText(code);
        dialog.findViewById(R.id.scan_dialog_send).performClick();
        until(() -> activity.getFragmentManager().findFragmentByTag("DialogScan") == null);
    }
}
