/*
 * Forwards clicks on the top panel to the quiz controller's onTopPanelClick; the debouncing base
 * class drops rapid repeat clicks.
 */
package pl.belrador.app.controllers.quiz.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopPanelClickListener extends DebouncingOnClickListener {

    final ControllerQuiz_ViewBinding binding;
    final ControllerQuiz quiz;

    TopPanelClickListener(ControllerQuiz_ViewBinding binding, ControllerQuiz quiz) {
        this.binding = binding;
        this.quiz = quiz;
    }

    @Override
    public void doClick(View view) {
        this.quiz.onTopPanelClick();
    }
}
