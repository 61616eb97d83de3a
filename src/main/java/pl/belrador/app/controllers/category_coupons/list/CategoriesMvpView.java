/*
 * Lists the calls CategoriesPresenter can make on the coupon list screen, which
 * CategoriesController implements: showing the progress bar, tags, list or placeholder, managing
 * timers, saving the scroll position and notifying the list of changes.
 */
package pl.belrador.app.controllers.category_coupons.list;

import android.content.Context;

import com.bluelinelabs.conductor.Router;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.TagShort;

public interface CategoriesMvpView extends MvpView {
    void refreshRecyclerView();

    void saveRecyclerPosition();

    void setProgressBar(boolean status);

    void setTags(List<TagShort> list);

    void setupRecyclerView();

    void setupRecyclerViewTimers();

    void showPlaceholder();

    Context getContext();

    void disableSwipeRefresh();

    void makeToast(String text);

    /**
     * Conductor's Controller already supplies this method, so CategoriesController meets it
     * without its own code.
     */
    Router getRouter();

    /**
     * Only notifies the adapter; the caller must already have removed the item from the data at
     * that position.
     */
    void notifyRemoveItem(int position);
}
