/*
 * Contract between StampsPresenter and its view. The presenter calls these methods to show the
 * campaign text, banner, stamp tiles, button states, dialogs and messages, and uses getContext for
 * lookups that need a Context.
 */
package pl.belrador.app.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.belrador.app.controllers.stamps.details.model.StampItem;

public interface StampsView extends MvpView {

    void showDialog(DialogFragment dialog, String tag);

    void setStampText(String string);

    void loadBanner(String url, String title);

    /**
     * The list passed here is the presenter's working list, which is cleared and refilled on every
     * render.
     */
    void showStamps(List<StampItem> stamps);

    void showDiscoverButton();

    /**
     * The presenter uses this Context to get the device id from the session store.
     */
    Context getContext();

    void showCollectedState(String text);

    void clearStamps();

    void makeToast(String message);
}
