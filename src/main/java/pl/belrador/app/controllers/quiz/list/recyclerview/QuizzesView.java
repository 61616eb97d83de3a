/*
 * Row-level operations that QuizzesHolder implements to show one quiz: title, image, distance,
 * animation, overlay visibility and list position.
 */
package pl.belrador.app.controllers.quiz.list.recyclerview;

import android.view.animation.AlphaAnimation;

import pl.belrador.app.controllers.quiz.list.data.QuizItem;

public interface QuizzesView {

    void clearAnimation();

    void setControlsVisible(Boolean show);

    void setDistance(Float distance);

    void showQuiz(QuizItem q);

    void startAnimation(AlphaAnimation alpha);

    void setImage(String url);

    void setPosition(Integer position);

    void setTitle(String title);

}
