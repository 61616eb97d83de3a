package pl.belrador.app.controllers.quiz.list.data;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

// Gson type token for the saved quiz list.
class QuizItemListType extends TypeToken<Collection<QuizItem>> {
    final QuizListViewState viewState;
    QuizItemListType(QuizListViewState state) {
        super();
        this.viewState = state;
    }
}
