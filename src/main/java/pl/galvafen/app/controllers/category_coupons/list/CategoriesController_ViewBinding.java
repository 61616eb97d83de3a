/*
 * Binds the eight view fields of a CategoriesController to views found by id in a source view, and
 * clears them again in unbind. The constructor assigns each field once. unbind nulls the same
 * fields and drops the target, so a binding cannot be used twice.
 * CategoriesController.onCreateView starts the binding through ButterKnife.bind.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

@SuppressWarnings("unused")
public class CategoriesController_ViewBinding implements Unbinder {
    private CategoriesController target;

    public CategoriesController_ViewBinding(CategoriesController target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws with the quoted
        // field name in the message.
        target.container = Utils.findRequiredViewAsType(source, R.id.decor_content_parent, "field 'container'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.reset_password_image, "field 'progressBar'", ProgressBar.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'chipGroup'", ChipGroup.class);
        target.chipScroll = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'chipScroll'", HorizontalScrollView.class);
        target.groupBtn = Utils.findRequiredViewAsType(source, R.id.discount, "field 'groupBtn'", AppCompatButton.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesController target = this.target;
        // The target is nulled on the first unbind, so a second call fails here instead of
        // clearing an already cleared controller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the controller's references to the view tree, so any later use
        // of them in the controller meets null.
        target.container = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.viewSwitcher = null;
        target.progressBar = null;
        target.chipGroup = null;
        target.chipScroll = null;
        target.groupBtn = null;
    }
}
