/*
 * Connects the score screen's views to the fields of a ControllerQuizScore by resource id, and
 * unbind sets each of those fields back to null. The constructor must run before the controller
 * touches any view field. Unbind may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package pl.belrador.app.controllers.quiz.details;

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
    this.target = target;

    target.correctAnswerContainer = Utils.findRequiredViewAsType(source, R.id.correctAnswerContainer, "field 'correctAnswerContainer'", LinearLayout.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'scoreTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.quiz_intro_image, "field 'photo'", ImageView.class);
    // apla is looked up as a plain View, so any view type in the layout satisfies it.
    target.apla = Utils.findRequiredView(source, R.id.quiz_image_apla, "field 'apla'");
    target.yourScore = Utils.findRequiredViewAsType(source, R.id.yourScore, "field 'yourScore'", TextView.class);
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.yourTime, "field 'yourTime'", TextView.class);
    target.gainedPoints = Utils.findRequiredViewAsType(source, R.id.quiz_text_points, "field 'gainedPoints'", TextView.class);
    target.scoreCircle = Utils.findRequiredViewAsType(source, R.id.quiz_score_layout, "field 'scoreCircle'", LinearLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_fab, "field 'shareBtn'", FloatingActionButton.class);
    // quizTitle and header are the only optional lookups here. They stay null in layouts without
    // those ids, which is why onAttach checks quizTitle before styling the title and header.
    target.quizTitle = Utils.findOptionalViewAsType(source, R.id.quiz_text_title, "field 'quizTitle'", TextView.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.header_container, "field 'header'", ConstraintLayout.class);
    target.nextQuizButton = Utils.findRequiredViewAsType(source, R.id.quiz_next_quiz, "field 'nextQuizButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ControllerQuizScore target = this.target;
    // The stored target is nulled before the fields are cleared, so the check above catches a
    // repeated call.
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
