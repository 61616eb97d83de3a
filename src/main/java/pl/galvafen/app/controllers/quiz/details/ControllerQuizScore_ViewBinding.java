/*
 * Binds the views of ControllerQuizScore from its inflated layout into the controller's fields,
 * and clears them on unbind. Every field is required except quizTitle and header. Those two stay
 * null when the layout lacks them, which is why the controller checks quizTitle before styling the
 * title and header. apla is found without a type check because its field is a plain View. unbind
 * nulls every bound field and throws if it is called a second time.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belrador.app.R;

public class ControllerQuizScore_ViewBinding implements Unbinder {
  private ControllerQuizScore target;

  public ControllerQuizScore_ViewBinding(ControllerQuizScore target, View source) {
    // The target is kept so that unbind can null the same fields this constructor sets.
    this.target = target;

    target.correctAnswerContainer = Utils.findRequiredViewAsType(source, R.id.default_activity_button, "field 'correctAnswerContainer'", LinearLayout.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'scoreTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.view_helper, "field 'timeTV'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.save_scale_type, "field 'photo'", ImageView.class);
    // apla is declared as a plain View, so it is bound without casting to a subtype.
    target.apla = Utils.findRequiredView(source, R.id.save_non_transition_alpha, "field 'apla'");
    target.yourScore = Utils.findRequiredViewAsType(source, R.id.your_score, "field 'yourScore'", TextView.class);
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.your_time, "field 'yourTime'", TextView.class);
    target.gainedPoints = Utils.findRequiredViewAsType(source, R.id.scanningApla, "field 'gainedPoints'", TextView.class);
    target.scoreCircle = Utils.findRequiredViewAsType(source, R.id.scan_dialog_number_input, "field 'scoreCircle'", LinearLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.start_language, "field 'shareBtn'", FloatingActionButton.class);
    // Optional lookups return null instead of throwing when the view is absent, leaving quizTitle
    // and header null on such layouts.
    target.quizTitle = Utils.findOptionalViewAsType(source, R.id.schema_a_item_linear_selector, "field 'quizTitle'", TextView.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'header'", ConstraintLayout.class);
    target.nextQuizButton = Utils.findRequiredViewAsType(source, R.id.scan_dialog_number, "field 'nextQuizButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ControllerQuizScore target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correctAnswerContainer = null;
    target.scoreTV = null;
    target.timeTV = null;
    target.photo = null;
    target.apla = null;
    target.yourScore = null;
    target.yourTime = null;
    target.gainedPoints = null;
    target.scoreCircle = null;
    target.shareBtn = null;
    target.quizTitle = null;
    target.header = null;
    target.nextQuizButton = null;
  }
}
