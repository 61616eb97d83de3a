/*
 * Looks up each view of a quiz row by id and stores it in the matching QuizzesHolder field.
 * Utils.findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong
 * type. unbind nulls every field so the holder stops referencing the views.
 */
package pl.belrador.app.controllers.quiz.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class QuizzesHolder_ViewBinding implements Unbinder {
  private QuizzesHolder target;

  public QuizzesHolder_ViewBinding(QuizzesHolder target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'photo'", ImageView.class);
    target.nearBtn = Utils.findRequiredViewAsType(source, R.id.quiz_near_button, "field 'nearBtn'", ImageView.class);
    target.locationBtn = Utils.findRequiredViewAsType(source, R.id.quiz_location_button, "field 'locationBtn'", ImageView.class);
    target.titleQuiz = Utils.findRequiredViewAsType(source, R.id.quiz_title, "field 'titleQuiz'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.quiz_container, "field 'container'", ConstraintLayout.class);
    target.nearDistance = Utils.findRequiredViewAsType(source, R.id.quiz_text_near, "field 'nearDistance'", TextView.class);
    target.shadow = Utils.findRequiredView(source, R.id.quiz_shadow, "field 'shadow'");
    target.goTo = Utils.findRequiredViewAsType(source, R.id.quiz_go_to, "field 'goTo'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizzesHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.nearBtn = null;
    target.locationBtn = null;
    target.titleQuiz = null;
    target.container = null;
    target.nearDistance = null;
    target.shadow = null;
    target.goTo = null;
  }
}
