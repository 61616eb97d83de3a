/*
 * Handles the Retrofit reply to the request sent by QuizListPresenter.loadQuizzes. A reply whose
 * response.b() is 200 and that passes SessionManager.handleErrorCode replaces presenter.quizzes,
 * is written to Realm, and then triggers presenter.onQuizzesLoaded. Any other reply, and any
 * transport failure, shows the same toast through the view.
 */
package pl.galvafen.app.controllers.quiz.list;

import io.realm.Realm;
import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class QuizListCallback implements Callback<List<Quiz>> {
    final QuizListPresenter presenter;
    final QuizListView view;

    QuizListCallback(QuizListPresenter presenter, QuizListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<Quiz>> call, Response<List<Quiz>> response) {
        if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
            presenter.quizzes = response.a();

            // The Realm opened here is closed before the presenter is notified, so the rows shown
            // come from the in-memory presenter.quizzes list, not from Realm objects.
            final Realm realm = Realm.l();
            realm.a();
            realm.b(Quiz.class).a().p();
            final RealmList<Quiz> table = new RealmList<>();
            table.addAll(presenter.quizzes);
            realm.c(table);
            realm.d();
            realm.close();

            presenter.onQuizzesLoaded();
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }

    @Override
    public void onFailure(Call<List<Quiz>> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
    }
}
