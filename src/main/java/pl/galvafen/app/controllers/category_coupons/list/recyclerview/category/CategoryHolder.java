/*
 * Holds a category row's views, which Butter Knife fills from four view ids through
 * CategoryHolder_ViewBinding. It has no binding logic of its own, and its only constructor hands a
 * null item view to the superclass.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.category;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.galvafen.app.controllers.category_coupons.list.adapter.holder.CouponViewHolder;
import pl.belrador.app.R;

public class CategoryHolder extends CouponViewHolder implements CategoryItem {
	
	@BindView(R.id.com_facebook_login_fragment_progress_bar)
	protected ConstraintLayout container;
	
	@BindView(R.id.com_facebook_fragment_container)
	protected LinearLayout containerColor;
	
	@BindView(R.id.com_facebook_smart_instructions_or)
	protected TextView title;
	
	@BindView(R.id.com_facebook_smart_instructions_0)
	protected ImageView image;
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
	
	/**
	 * Protected, so only subclasses or this package can create one.
	 */
	protected CategoryHolder() {
		super(null);
	}
	
}
