/*
 * Binds the views of ControllerQuizIntro from an inflated view tree into its fields, and clears
 * those fields again on unbind. The constructor looks up each view by resource id. A required
 * lookup fails when its view is missing. An optional lookup leaves its field null, so scrollView,
 * quizBG, backgroundColor and container can be null for layouts without them. Each binding can be
 * unbound only once.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerQuizIntro_ViewBinding implements Unbinder {
  private ControllerQuizIntro target;

  public ControllerQuizIntro_ViewBinding(ControllerQuizIntro target, View source) {
    // The target is kept so that unbind can null the same fields this constructor sets.
    this.target = target;

    target.scrollView = Utils.findOptionalViewAsType(source, R.id.sawtooth, "field 'scrollView'", ScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.scan_dialog_color_container_qr, "field 'title'", TextView.class);
    target.startQuizButton = Utils.findRequiredViewAsType(source, R.id.scan_dialog_bottom_sheet_text, "field 'startQuizButton'", AppCompatButton.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.save_scale_type, "field 'photo'", ImageView.class);
    target.quizBG = Utils.findOptionalViewAsType(source, R.id.route_start_btn, "field 'quizBG'", LinearLayout.class);
    target.backgroundColor = Utils.findOptionalViewAsType(source, R.id.button, "field 'backgroundColor'", FrameLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.customPanel, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ControllerQuizIntro target = this.target;
    // A second unbind call throws here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.title = null;
    target.startQuizButton = null;
    target.photo = null;
    target.quizBG = null;
    target.backgroundColor = null;
    target.container = null;
  }
}
