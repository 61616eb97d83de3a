/*
 * Forwards clicks on the quiz's top panel to ControllerQuiz.onTopPanelClick. Extending
 * DebouncingOnClickListener makes quick repeated taps count as one click.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener  {
  
  final ControllerQuiz_ViewBinding binding;
  
  final ControllerQuiz controller;
  
  TopPanelClickListener(ControllerQuiz_ViewBinding binding, ControllerQuiz controller) {
    this.binding = binding;
    this.controller = controller;
  }
  
  @Override
  public void doClick(View view) {
    controller.onTopPanelClick();
  }
}
