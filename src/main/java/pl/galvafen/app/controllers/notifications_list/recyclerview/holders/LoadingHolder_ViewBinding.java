/*
 * Fills and clears the LoadingHolder's view fields by resource id.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LoadingHolder_ViewBinding implements Unbinder {
    private LoadingHolder target;

    public LoadingHolder_ViewBinding(LoadingHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another type.
        target.container = Utils.findRequiredViewAsType(source, R.id.planner_image_view, "field 'container'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.planner_info_container, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadingHolder target = this.target;
        // Nulling target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.progressBar = null;
    }
}
