/*
 * Assigns the controller's web view and progress bar fields from views in the inflated layout, and
 * sets them back to null on unbind.
 */
package pl.belrador.app.controllers.social;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class SocialController_ViewBinding implements Unbinder {
    private SocialController target;

    public SocialController_ViewBinding(SocialController target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.social_web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SocialController target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.progressBar = null;
    }
}
