/*
 * Subclasses TypeToken so the generic type Collection<Quiz> survives erasure and QuizListViewState
 * can hand it to Gson when restoring the list.
 */
package pl.galvafen.app.controllers.quiz.list.model;

import c.d.b.c.TypeToken;

import java.util.Collection;

class QuizListTypeToken extends TypeToken<Collection<Quiz>> {
    final QuizListViewState viewState;

    QuizListTypeToken(QuizListViewState quizListViewState) {
        super();

        this.viewState = quizListViewState;
    }
}
