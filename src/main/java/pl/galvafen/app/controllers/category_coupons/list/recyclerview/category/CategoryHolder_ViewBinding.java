/*
 * Connects a CategoryHolder to the views of a source layout and later disconnects them. The
 * constructor looks up each of the four views and writes it straight into the holder's fields.
 * unbind drops the reference and nulls those fields, and a second unbind throws.
 */
package pl.galvafen.app.controllers.category_coupons.list.recyclerview.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class CategoryHolder_ViewBinding implements Unbinder {
	
	private CategoryHolder holder;
	
	public CategoryHolder_ViewBinding(CategoryHolder holder, View source) {
		this.holder = holder;
		// A view that is missing or of another type makes the lookup throw, naming the field in
		// the message.
		holder.container = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.com_facebook_login_fragment_progress_bar, "field 'container'", ConstraintLayout.class);
		holder.containerColor = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.com_facebook_fragment_container, "field 'containerColor'", LinearLayout.class);
		holder.title = (TextView) Utils.findRequiredViewAsType(source, R.id.com_facebook_smart_instructions_or, "field 'title'", TextView.class);
		holder.image = (ImageView) Utils.findRequiredViewAsType(source, R.id.com_facebook_smart_instructions_0, "field 'image'", ImageView.class);
	}
	
	@Override
	public void unbind() {
		CategoryHolder holder = this.holder;
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		this.holder = null;
		holder.container = null;
		holder.containerColor = null;
		holder.title = null;
		holder.image = null;
	}
	
}
