/*
 * Wires the intro screen's views into the fields of a ControllerQuizIntro by resource id, and
 * clears those fields again on unbind. The constructor must run before the controller touches any
 * of these fields. Unbind may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package pl.belrador.app.controllers.quiz.details;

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
  private ControllerQuizIntro quizIntro;

  public ControllerQuizIntro_ViewBinding(ControllerQuizIntro quizIntro, View source) {
    this.quizIntro = quizIntro;

    // Optional lookups leave the field null when the layout lacks that id, so code using
    // scrollView, quizBG, backgroundColor or container must check for null. Required lookups fail
    // at once instead.
    quizIntro.scrollView = Utils.findOptionalViewAsType(source, R.id.quiz_intro_scroll_view, "field 'scrollView'", ScrollView.class);
    quizIntro.title = Utils.findRequiredViewAsType(source, R.id.quiz_intro_title, "field 'title'", TextView.class);
    quizIntro.startQuizButton = Utils.findRequiredViewAsType(source, R.id.quiz_intro_start, "field 'startQuizButton'", AppCompatButton.class);
    quizIntro.photo = Utils.findRequiredViewAsType(source, R.id.quiz_intro_image, "field 'photo'", ImageView.class);
    quizIntro.quizBG = Utils.findOptionalViewAsType(source, R.id.quizLL, "field 'quizBG'", LinearLayout.class);
    quizIntro.backgroundColor = Utils.findOptionalViewAsType(source, R.id.background_color, "field 'backgroundColor'", FrameLayout.class);
    quizIntro.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ControllerQuizIntro target = quizIntro;
    // Nulling quizIntro before the fields is what makes a repeated unbind detectable by the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    quizIntro = null;

    target.scrollView = null;
    target.title = null;
    target.startQuizButton = null;
    target.photo = null;
    target.quizBG = null;
    target.backgroundColor = null;
    target.container = null;
  }
}
