/*
 * Adapts the presenter's coupon list to a RecyclerView. The presenter supplies the row count and
 * fills each row, while the adapter inflates one layout per row and wraps it in a CouponHolder.
 * After binding, the presenter animates the row, and when the row leaves the window its animation
 * is cleared again.
 */
package pl.galvafen.app.controllers.category_coupons.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.category_coupons.list.adapter.holder.CouponViewHolder;
import pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon.CouponHolder;
import pl.galvafen.app.controllers.category_coupons.list.CouponsListPresenter;
import pl.belrador.app.R;

public class CouponsAdapter extends RecyclerView.Adapter<CouponViewHolder> {
	
	private final CouponsListPresenter presenter;
	
	private Context context;

	public CouponsAdapter(CouponsListPresenter presenter, Context context) {
		this.presenter = presenter;
		this.context = context;
	}
	
	@Override
	public void onBindViewHolder(CouponViewHolder holder, int position) {
		presenter.bindCoupon(position, holder, context);
		presenter.animateItem(position, holder);
	}
	
	@Override
	public int getItemCount() {
		return presenter.getCouponsListCount();
	}
	
	@Override
	public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.coupons_list_controller, parent, false);
		// Every viewType gets the same CouponHolder, which shares this adapter's context and
		// presenter.
		CouponViewHolder holder = new CouponHolder(view, context, presenter);
		return holder;
	}
	
	@Override
	public void onViewDetachedFromWindow(CouponViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		this.presenter.clearItemAnimation(holder);
	}
	
}
