/*
 * Row operations a caller can drive without knowing the view classes; QuizzesHolder implements
 * each one and moves the view work onto the UI thread.
 */
package pl.galvafen.app.controllers.quiz.list.recyclerview;

import android.view.animation.AlphaAnimation;

import pl.galvafen.app.controllers.quiz.list.model.Quiz;

public interface QuizzesView {
    void setNearbyVisible(Boolean visible);

    void bindQuiz(Quiz routeList);

    void setPosition(Integer position);

    void setDistance(Float distance);

    void setTitle(String s);

    void setImage(String s);

    void startAnimation(AlphaAnimation anim);

    void clearAnimation();

}
