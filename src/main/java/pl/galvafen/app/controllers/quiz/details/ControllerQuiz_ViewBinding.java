/*
 * Binds the views of ControllerQuiz into its fields and wires the top panel's click handler. Most
 * views are optional, so the controller must handle null fields such as layoutStickyHeader and
 * quizAnswersView. backTitle, exhibitionNumber, divider, nextButton, progressBar and progressFL
 * are required and throw when missing. The click listener is attached only when the layout has a
 * top panel. The binding keeps that view so that unbind can detach the listener along with the
 * fields.
 */
package pl.galvafen.app.controllers.quiz.details;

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

import pl.galvafen.app.views.LayoutStickyHeaderQuiz;
import pl.galvafen.app.views.QuizAnswersLayout;
import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

public class ControllerQuiz_ViewBinding implements Unbinder {
  private ControllerQuiz target;

  /**
   * Set only when the layout contains the top panel; unbind uses it to remove the click listener.
   */
  private View topPanel;

  public ControllerQuiz_ViewBinding(final ControllerQuiz target, View source) {
    this.target = target;

    View view;
    // QuizListCallback picks between the answers view inside this sticky header and the standalone
    // quizAnswersView, depending on which one this layout binds.
    target.layoutStickyHeader = Utils.findOptionalViewAsType(source, R.id.timer_coupon_imageview, "field 'layoutStickyHeader'", LayoutStickyHeaderQuiz.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.bubble_subdescription, "field 'backTitle'", TextView.class);
    target.exhibitionNumber = Utils.findRequiredViewAsType(source, R.id.help_content, "field 'exhibitionNumber'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.exhibition_item_photo, "field 'divider'");
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.scan_dialog_image, "field 'nextButton'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_grid, "field 'progressBar'", ProgressBar.class);
    target.progressFL = Utils.findRequiredViewAsType(source, R.id.right_drawer_list, "field 'progressFL'", FrameLayout.class);
    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.edit_text_delete_password, "field 'customViewPager'", SwipeViewPager.class);
    target.quizAnswersView = Utils.findOptionalViewAsType(source, R.id.route_info_title, "field 'quizAnswersView'", QuizAnswersLayout.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.customPanel, "field 'container'", ConstraintLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.decButtonSVG, "field 'scrollView'", ScrollView.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.toggle, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.wrap, "field 'title'", TextView.class);
    // A plain findViewById returns null instead of throwing, so layouts without a top panel are
    // allowed.
    view = source.findViewById(R.id.top_panel);
    if (view != null) {
      topPanel = view;
      // The listener holds both this binding and the target, and it forwards debounced clicks to
      // onTopPanelClick.
      view.setOnClickListener(new TopPanelClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    ControllerQuiz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the view's reference to the controller, and the null check
    // covers layouts that never had a top panel.
    if (topPanel != null) {
      topPanel.setOnClickListener(null);
      topPanel = null;
    }
  }
}
