/*
 * Assigns the four view fields of StartActivity by resource id, checking each view's type, and
 * nulls them again in unbind.
 */
package pl.galvafen.app.start_section.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.galvafen.app.views.LanguageSelectorView;
import pl.belrador.app.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;
        // The description text names the field in the error Butter Knife raises when the id is not
        // found in the layout.
        target.content = Utils.findRequiredView(source, R.id.dark, "field 'content'");
        target.languageView = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'languageView'", LanguageSelectorView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'progressBar'", ProgressBar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.menu_item_4_linear_selector, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        StartActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.content = null;
        target.languageView = null;
        target.progressBar = null;
        target.imageView = null;
    }
}
