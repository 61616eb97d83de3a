/*
 * RecyclerView adapter that hands the row count, binding and animation to CategoriesPresenter.
 * Every row inflates coupon_item into a CouponHolder whatever the viewType, and the adapter itself
 * holds no list.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.list.CategoriesPresenter;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolder;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon.CouponHolder;

public class CategoryAdapter extends RecyclerView.Adapter<BasicHolder> {
    private final CategoriesPresenter presenter;
    private Context context;

    public CategoryAdapter(CategoriesPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes from the presenter, so any change to the presenter's data must be
        // followed by a notify call on this adapter.
        return presenter.getCouponsListCount();
    }

    @Override
    public void onBindViewHolder(BasicHolder holder, int position) {
        // Content is bound first, and then the animation for the same position is set up.
        presenter.onBindCouponListHolder(position, holder, context);
        presenter.setupHolderAnimation(position, holder);
    }

    @Override
    public BasicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.coupon_item, parent, false);
        // The same Context is passed on, so the holder and the presenter work with one Context.
        return new CouponHolder(view, context, presenter);
    }

    @Override
    public void onViewDetachedFromWindow(BasicHolder holder) {
        // Detached rows are cleared, so a recycled holder does not carry a running animation into
        // its next position.
        super.onViewDetachedFromWindow(holder);
        presenter.clearHolderAnimation(holder);
    }
}
