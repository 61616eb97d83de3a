/*
 * Handles the reply to the quiz list request that the presenter enqueues. On a 200 that the
 * session store also accepts, it hands the list to the presenter, replaces every cached QuizItem
 * in the default Realm in one transaction, then asks the presenter to show the list. Any other
 * outcome only shows an error toast.
 */
package pl.belrador.app.controllers.quiz.list;

import io.realm.Realm;
import io.realm.RealmList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.AbstractList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.utils.UserSessionStore;

/**
 * QuizListCallback.java
 * Handles the response of the quiz list request and stores the quizzes locally
 *
 */

class QuizListCallback implements Callback<List<QuizItem>> {
    final QuizListPresenter presenter;
    final QuizListView view;

    QuizListCallback(QuizListPresenter presenter, QuizListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<QuizItem>> call, Throwable throwable) {
        view.makeToast(view.getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void onResponse(Call<List<QuizItem>> call, Response<List<QuizItem>> response) {
        // The screen was left before the reply came, so there is nothing to show it on.
        if (view.getContext() == null) {
            return;
        }
        // Both checks must pass, so a false return from UserSessionStore.handleHttpStatus sends
        // even a 200 to the error toast.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            // The body replaces the presenter's list outright rather than filling the one cleared
            // in loadQuizzes.
            presenter.quizzes = response.body();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting all stored quizzes first leaves only this reply in the cache, and commit
            // makes the delete and the copy visible together.
            realm.where(QuizItem.class).findAll().deleteAllFromRealm();
            // The reply is wrapped in an unmanaged RealmList for copyToRealmOrUpdate, which
            // inserts rows or overwrites rows with the same primary key.
            AbstractList<QuizItem> items = new RealmList<>();
            items.addAll(presenter.quizzes);
            realm.copyToRealmOrUpdate(items);
            realm.commitTransaction();
            realm.close();

            // presenter.quizzes still holds the unmanaged reply objects, so they stay readable
            // after the Realm is closed.
            presenter.showQuizzes();
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }
}
