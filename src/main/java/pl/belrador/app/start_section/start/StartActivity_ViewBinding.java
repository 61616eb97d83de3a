/*
 * Binds the start screen's four views from the root view into StartActivity's fields and clears
 * them on unbind.
 */
package pl.belrador.app.start_section.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.views.LanguageView;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity activity;

    public StartActivity_ViewBinding(StartActivity activity, View view) {
        this.activity = activity;
        // Each lookup is required, so a layout missing one of these ids fails at binding.
        activity.content = Utils.findRequiredView(view, R.id.content, "field 'content'");
        activity.languageView = Utils.findRequiredViewAsType(view, R.id.start_language, "field 'languageView'", LanguageView.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.start_progress, "field 'progressBar'", ProgressBar.class);
        activity.imageView = Utils.findRequiredViewAsType(view, R.id.login_image_loading, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws. The first call drops the activity reference and nulls every
        // bound field.
        StartActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.content = null;
        activity.languageView = null;
        activity.progressBar = null;
        activity.imageView = null;
    }
}
