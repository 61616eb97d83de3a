/*
 * Calls MainPresenter and UserInfoCallback make on the screen: switch between guest, content and
 * discount states, set user fields, and supply context and click listeners.
 */
package pl.belrador.app.activities.main;

import android.content.Context;
import android.view.View;

public interface MainScreen {
    void showNoDiscount();

    void showContent();

    void showGuest();

    void showDiscount(Integer discount);

    View.OnClickListener getClickListener(int idModule);

    Context getContext();

    void setUserName(String name);

    void setEanCode(String ean);

    void setDiscountText(String text);

    void setPoints(Integer points);
}
