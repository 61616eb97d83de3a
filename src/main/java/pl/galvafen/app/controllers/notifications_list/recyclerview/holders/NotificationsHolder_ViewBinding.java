/*
 * Assigns the eight view fields of a NotificationsHolder from the inflated row by resource id, and
 * clears them on unbind. It runs through ButterKnife.bind in the holder's constructor, before that
 * constructor's styling code reads the fields.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class NotificationsHolder_ViewBinding implements Unbinder {
    private NotificationsHolder target;

    public NotificationsHolder_ViewBinding(NotificationsHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view cannot be cast to the
        // stated class, so a layout missing any of these ids fails when the holder is created.
        target.photo = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'photo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.position, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.planner_text_near, "field 'description'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.policy_btn, "field 'date'", TextView.class);
        // Untyped lookup: divider is a plain View whose background is the only thing set.
        target.divider = Utils.findRequiredView(source, R.id.planner_text_title, "field 'divider'");
        target.container = Utils.findRequiredViewAsType(source, R.id.planner_remove_button, "field 'container'", LinearLayout.class);
        target.containerColor = Utils.findRequiredViewAsType(source, R.id.planner_next_btn, "field 'containerColor'", LinearLayout.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.planView, "field 'chipGroup'", ChipGroup.class);
    }

    @Override
    public void unbind() {
        NotificationsHolder target = this.target;
        // target is nulled before the fields, so calling unbind twice throws rather than
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.title = null;
        target.description = null;
        target.date = null;
        target.divider = null;
        target.container = null;
        target.containerColor = null;
        target.chipGroup = null;
    }
}
