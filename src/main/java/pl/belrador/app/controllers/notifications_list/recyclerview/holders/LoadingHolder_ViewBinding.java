/*
 * Connects LoadingHolder's two view fields to their views by id and later detaches them. The
 * constructor fails at once if a view is missing or of the wrong type. unbind nulls both fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LoadingHolder_ViewBinding implements Unbinder {
    private LoadingHolder target;

    public LoadingHolder_ViewBinding(LoadingHolder loadingHolder, View view) {
        this.target = loadingHolder;
        loadingHolder.container = Utils.findRequiredViewAsType(view, R.id.notification_load_container, "field 'container'", LinearLayout.class);
        loadingHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.notification_load_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadingHolder loadingHolder = this.target;
        if (loadingHolder != null) {
            this.target = null;
            loadingHolder.container = null;
            loadingHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
