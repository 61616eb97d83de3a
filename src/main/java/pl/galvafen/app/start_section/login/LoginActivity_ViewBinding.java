/*
 * Connects LoginActivity's @BindView fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in source and assigns the view to the
 * activity's package-private field; Utils.findRequiredViewAsType fails, naming the field in its
 * message, if a view is missing or has the wrong type. unbind nulls the same fields, so the
 * activity must not use them afterward. The ids and types here must stay in step with the
 * annotations in LoginActivity: changing one side alone breaks the binding.
 */
package pl.galvafen.app.start_section.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import pl.belrador.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding( LoginActivity target, View source) {
        this.target = target;

        // Each description string names the target field, and that name is what appears in the
        // error when the view is absent.
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.flip, "field 'editTextEmail'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.gallery_controler_tab_layout, "field 'editTextPassword'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.right, "field 'progressBar'", ProgressBar.class);
        target.btnSignup = Utils.findRequiredViewAsType(source, R.id.clip_vertical, "field 'btnSignup'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'btnLogin'", Button.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.city_logi, "field 'btnReset'", TextView.class);
        target.textSignUp = Utils.findRequiredViewAsType(source, R.id.view, "field 'textSignUp'", TextView.class);
        target.facebookBtnLogin = Utils.findRequiredViewAsType(source, R.id.menu_item_2_text, "field 'facebookBtnLogin'", LoginButton.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.menu_item_3_linear_selector, "field 'linearLayout'", RelativeLayout.class);
        target.imageViewloadingLogotype = Utils.findRequiredViewAsType(source, R.id.menu_item_4_linear_selector, "field 'imageViewloadingLogotype'", ImageView.class);
        target.textMuseum = Utils.findRequiredViewAsType(source, R.id.nowrap, "field 'textMuseum'", TextView.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'btnSkip'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The first call clears target, so a second call throws here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextEmail = null;
        target.editTextPassword = null;
        target.progressBar = null;
        target.btnSignup = null;
        target.btnLogin = null;
        target.btnReset = null;
        target.textSignUp = null;
        target.facebookBtnLogin = null;
        target.linearLayout = null;
        target.imageViewloadingLogotype = null;
        target.textMuseum = null;
        target.btnSkip = null;
    }
}
