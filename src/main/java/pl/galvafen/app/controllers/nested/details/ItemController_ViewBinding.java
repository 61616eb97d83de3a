/*
 * ButterKnife binding for ItemController. The constructor lets the base class bind its views
 * first, then looks up this screen's six views in the inflated source. unbind clears them before
 * delegating back to the base class. Optional lookups leave a field null when the id is absent.
 */
package pl.galvafen.app.controllers.nested.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.galvafen.app.controllers.base.base_details.BaseDetailsController_ViewBinding;
import pl.belrador.app.R;

public class ItemController_ViewBinding extends BaseDetailsController_ViewBinding  {
    private ItemController target;

    @UiThread
    public ItemController_ViewBinding(ItemController target, View source) {
        super(target, source);

        this.target = target;

        target.addPlannerBtn = Utils.findOptionalViewAsType(source, R.id.layout_e_grid_1, "field 'addPlannerBtn'", ImageView.class);
        target.localizationBtn = Utils.findOptionalViewAsType(source, R.id.layout_f_container1, "field 'localizationBtn'", ImageView.class);
        target.audioFab = Utils.findOptionalViewAsType(source, R.id.browser_actions_menu_items, "field 'audioFab'", FloatingActionButton.class);
        target.youtubeFab = Utils.findOptionalViewAsType(source, R.id.youtube, "field 'youtubeFab'", FloatingActionButton.class);
        // Unlike the optional lookups around it, this one throws when the id is missing, so
        // orderBtn is never null after binding.
        target.orderBtn = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'orderBtn'", AppCompatButton.class);
        target.shareFab = Utils.findOptionalViewAsType(source, R.id.start_progress, "field 'shareFab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ItemController target = this.target;
        // Since target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addPlannerBtn = null;
        target.localizationBtn = null;
        target.audioFab = null;
        target.youtubeFab = null;
        target.orderBtn = null;
        target.shareFab = null;

        // Base bindings are cleared last, the reverse of the constructor, where super binds first.
        super.unbind();
    }
}
