/*
 * Lists the calls a presenter can make on the coupon list screen, such as loading state, chips,
 * the grid or the placeholder; CategoriesController implements every one.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;

public interface CategoriesView extends MvpView {
  void disableSwipeRefresh();

  Context getContext();

  void notifyRemoveItem(int removedIndex);

  void saveRecyclerPosition();

  void setProgressBar(boolean what);

  void setTags(final List<CouponTag> milkshake);

  void setupRecyclerView();

  void showPlaceholder();


}
