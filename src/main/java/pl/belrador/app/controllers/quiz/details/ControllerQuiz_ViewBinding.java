/*
 * Binds the quiz screen's views into a ControllerQuiz. When the layout has a top panel, it also
 * routes that panel's clicks to the controller through TopPanelClickListener. Unbind reverses both
 * steps: it nulls each bound field and detaches the click listener. It throws if called a second
 * time. The binding keeps its own reference to the top panel so that unbind can reach the view and
 * remove the listener.
 */
package pl.belrador.app.controllers.quiz.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;
import pl.belrador.app.views.CustomViewPager;
import pl.belrador.app.views.LayoutStickyHeaderQuiz;
import pl.belrador.app.views.QuizAnswersView;

public class ControllerQuiz_ViewBinding implements Unbinder {
  private ControllerQuiz quiz;

  private View topPanel;

  public ControllerQuiz_ViewBinding(final ControllerQuiz quiz, View source) {
    this.quiz = quiz;

    // Optional lookups leave fields null when the layout lacks the id. layoutStickyHeader and
    // quizAnswersView are the two alternatives QuizLoadCallback chooses between when it submits
    // answers.
    quiz.layoutStickyHeader = Utils.findOptionalViewAsType(source, R.id.stickyLayout, "field 'layoutStickyHeader'", LayoutStickyHeaderQuiz.class);
    quiz.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    quiz.exhibitionNumber = Utils.findRequiredViewAsType(source, R.id.exhibition_number, "field 'exhibitionNumber'", TextView.class);
    quiz.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    quiz.nextButton = Utils.findRequiredViewAsType(source, R.id.quiz_next, "field 'nextButton'", AppCompatButton.class);
    quiz.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    quiz.progressFL = Utils.findRequiredViewAsType(source, R.id.progress_fl, "field 'progressFL'", FrameLayout.class);
    quiz.customViewPager = Utils.findOptionalViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
    quiz.quizAnswersView = Utils.findOptionalViewAsType(source, R.id.quizAnswersView, "field 'quizAnswersView'", QuizAnswersView.class);
    quiz.header = Utils.findOptionalViewAsType(source, R.id.header_container, "field 'header'", ConstraintLayout.class);
    quiz.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    quiz.scrollView = Utils.findOptionalViewAsType(source, R.id.content_scroll, "field 'scrollView'", ScrollView.class);
    quiz.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    quiz.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The top panel is looked up directly instead of as a required view, so a layout without it is
    // accepted and no listener is set.
    View view = source.findViewById(R.id.topPanel);
    if (view != null) {
      topPanel = view;
      // The listener is given both this binding and the controller, and each click calls
      // onTopPanelClick.
      view.setOnClickListener(new TopPanelClickListener(this, quiz));
    }
  }

  @Override
  public void unbind() {
    ControllerQuiz target = quiz;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    quiz = null;

    target.layoutStickyHeader = null;
    target.backTitle = null;
    target.exhibitionNumber = null;
    target.divider = null;
    target.nextButton = null;
    target.progressBar = null;
    target.progressFL = null;
    target.customViewPager = null;
    target.quizAnswersView = null;
    target.header = null;
    target.container = null;
    target.scrollView = null;
    target.tabLayout = null;
    target.title = null;

    // Removing the listener drops the panel's reference back to the controller; topPanel is null
    // when the layout had no panel.
    if (topPanel != null) {
      topPanel.setOnClickListener(null);
      topPanel = null;
    }
  }
}
