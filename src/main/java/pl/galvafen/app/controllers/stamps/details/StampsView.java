/*
 * MVP view contract, extending Mosby's MvpView, through which a presenter pushes a screen's title,
 * details, stamp items, empty state, messages, toasts and dialogs, and reads the view's Context.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.galvafen.app.controllers.stamps.details.stamp.StampItemView;

public interface StampsView extends MvpView {

    void showTitle(String title);

    void showDetails(String details, String squareDetail);

    void showStamps(List<StampItemView> items);

    void showEmptyState();

    Context getContext();

    void showMessage(String message);

    void hideProgress();

    void makeToast(String message);

    void showDialog(DialogFragment dialog, String tag);
}
