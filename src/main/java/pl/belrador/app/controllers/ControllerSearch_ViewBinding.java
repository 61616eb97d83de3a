/*
 * Binds the search screen's recycler view, back arrow and edit text from the source view, and
 * gives the back arrow a BackArrowClickListener built from this binding and the target. unbind
 * clears the three fields and removes that click listener.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerSearch_ViewBinding implements Unbinder {

    private ControllerSearch target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View backArrowView;

    /**
     * Instantiates a new Search screen view binding with butter knife.
     *
     * @param target the target
     * @param source the source
     */
    public ControllerSearch_ViewBinding(ControllerSearch target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Fetched as a plain view first so one lookup serves both the field cast and the click
        // listener; the message names both uses.
        View backArrowRequiredView = Utils.findRequiredView(source, R.id.layout_search_back_arrow, "field 'backArrow' and method 'onBackArrowClick'");
        target.backArrow = Utils.castView(backArrowRequiredView, R.id.layout_search_back_arrow, "field 'backArrow'", ImageView.class);
        backArrowView = backArrowRequiredView;
        backArrowView.setOnClickListener(new BackArrowClickListener(this, target));
        target.editText = Utils.findRequiredViewAsType(source, R.id.layout_search_edit_text, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
        ControllerSearch target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.backArrow = null;
        target.editText = null;

        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
