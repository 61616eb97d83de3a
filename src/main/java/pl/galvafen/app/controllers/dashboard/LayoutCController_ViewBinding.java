/*
 * Wires the five row containers, five backdrops, item container, constraint layout and login
 * button of a LayoutCController layout into its fields, and clears them on unbind. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of another type there, fails
 * construction with an error naming the field.
 */
package pl.galvafen.app.controllers.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LayoutCController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    private LayoutCController target;

    /**
     * The source must contain every id below. Lookups run in order, so the first missing one
     * aborts the constructor and leaves the earlier fields already set.
     */
    public LayoutCController_ViewBinding(LayoutCController target, View source) {
        this.target = target;

        target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'linearLayout1'", LinearLayout.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_search_back_arrow, "field 'linearLayout2'", LinearLayout.class);
        target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_search_linear_layout, "field 'linearLayout3'", LinearLayout.class);
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.layout_search_text_content, "field 'linearLayout4'", LinearLayout.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.layout_sticky_describe, "field 'linearLayout5'", LinearLayout.class);
        target.linearLayoutColor1 = Utils.findRequiredViewAsType(source, R.id.layout_news_recycler, "field 'linearLayoutColor1'", LinearLayout.class);
        target.linearLayoutColor2 = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'linearLayoutColor2'", LinearLayout.class);
        target.linearLayoutColor3 = Utils.findRequiredViewAsType(source, R.id.layout_search_recycler_view, "field 'linearLayoutColor3'", LinearLayout.class);
        target.linearLayoutColor4 = Utils.findRequiredViewAsType(source, R.id.layout_search_text_from, "field 'linearLayoutColor4'", LinearLayout.class);
        target.linearLayoutColor5 = Utils.findRequiredViewAsType(source, R.id.layout_sticky_prl, "field 'linearLayoutColor5'", LinearLayout.class);
        target.linearContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_13_text, "field 'linearContainer'", LinearLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'constraintLayout'", ConstraintLayout.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'loginBtn'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        LayoutCController target = this.target;
        // Unbinding twice throws, so each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the controller from referencing the view hierarchy; any use of
        // these fields after unbind meets null.
        target.linearLayout1 = null;
        target.linearLayout2 = null;
        target.linearLayout3 = null;
        target.linearLayout4 = null;
        target.linearLayout5 = null;
        target.linearLayoutColor1 = null;
        target.linearLayoutColor2 = null;
        target.linearLayoutColor3 = null;
        target.linearLayoutColor4 = null;
        target.linearLayoutColor5 = null;
        target.linearContainer = null;
        target.constraintLayout = null;
        target.loginBtn = null;
    }
}
