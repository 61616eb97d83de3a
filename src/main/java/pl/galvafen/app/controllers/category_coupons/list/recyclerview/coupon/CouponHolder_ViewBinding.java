/*
 * Connects a CouponHolder to the twelve views of its row layout and later disconnects them. The
 * constructor looks each one up in the source view and writes it into the holder's protected
 * fields, which this class can reach because it shares the holder's package. unbind drops the
 * holder reference before clearing the fields, so a second call finds null and throws
 * IllegalStateException.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class CouponHolder_ViewBinding implements Unbinder {
	
	private CouponHolder holder;
	
	public CouponHolder_ViewBinding(CouponHolder holder, View source) {
		this.holder = holder;
		// Each lookup throws when the id is missing or the view has a different type, and the
		// quoted field name appears in that error.
		holder.container = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area_stub, "field 'container'", LinearLayout.class);
		holder.containerColor = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.description, "field 'containerColor'", LinearLayout.class);
		holder.discount = (TextView) Utils.findRequiredViewAsType(source, R.id.duration_image, "field 'discount'", TextView.class);
		holder.discountContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.dragUp, "field 'discountContainer'", LinearLayout.class);
		holder.title = (TextView) Utils.findRequiredViewAsType(source, R.id.easeOut, "field 'title'", TextView.class);
		holder.expired = (TextView) Utils.findRequiredViewAsType(source, R.id.easeIn, "field 'expired'", TextView.class);
		holder.image = (ImageView) Utils.findRequiredViewAsType(source, R.id.dragDown, "field 'image'", ImageView.class);
		// The divider is only required to exist, so any View type is accepted and no cast is
		// needed.
		holder.divider = Utils.findRequiredView(source, R.id.disableHome, "field 'divider'");
		holder.chipGroupTags = (ChipGroup) Utils.findRequiredViewAsType(source, R.id.correctAnswerContainer, "field 'chipGroupTags'", ChipGroup.class);
		holder.chipGroupPoints = (ChipGroup) Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'chipGroupPoints'", ChipGroup.class);
		holder.timerImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.visible, "field 'timerImage'", ImageView.class);
		holder.timerText = (TextView) Utils.findRequiredViewAsType(source, R.id.wide, "field 'timerText'", TextView.class);
	}
	
	@Override
	public void unbind() {
		CouponHolder holder = this.holder;
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference first marks these bindings as spent, even though the fields are
		// nulled afterwards.
		this.holder = null;
		holder.container = null;
		holder.containerColor = null;
		holder.discount = null;
		holder.discountContainer = null;
		holder.title = null;
		holder.expired = null;
		holder.image = null;
		holder.divider = null;
		holder.chipGroupTags = null;
		holder.chipGroupPoints = null;
		holder.timerImage = null;
		holder.timerText = null;
	}
	
}
