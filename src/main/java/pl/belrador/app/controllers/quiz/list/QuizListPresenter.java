/*
 * Holds the quiz list and the last known device location for the list screen, fetches quizzes
 * through ApiService and binds each quiz to a row. loadQuizzes enqueues a request whose
 * QuizListCallback later replaces quizzes and calls showQuizzes, which makes the view set up its
 * RecyclerView. The adapter then calls bindQuizItem and animateItem for each row. The controller
 * feeds setLocation, and the stored location decides whether a located quiz's controls are shown.
 */
package pl.belrador.app.controllers.quiz.list;

import android.content.Context;
import android.location.Location;
import android.view.animation.AlphaAnimation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.location.CoordinateParser;
import app.api2.ApiService;

import java.util.List;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.controllers.quiz.list.recyclerview.QuizzesView;
import pl.belrador.app.utils.UserSessionStore;

/**
 * QuizListPresenter.java
 * Handle fetching and presenting list of quizzes
 *
 */

public class QuizListPresenter extends MvpBasePresenter<QuizListView> {
    List<QuizItem> quizzes;
    /**
     * Index of the most recently bound row, which prepareNextQuiz reads; it follows binding order,
     * not which quiz was picked.
     */
    private int position;
    /**
     * Starts at -1, so the first row, at position 0, fades in.
     */
    private int lastAnimatedPosition = -1;
    private ApiService api;
    private boolean hasLocatedQuiz;
    private Location location;

    public QuizListPresenter(List<QuizItem> quizzes, ApiService api) {
        this.quizzes = quizzes;
        this.api = api;
        hasLocatedQuiz = false;
    }

    public void loadQuizzes() {
        // Does nothing without an attached view; clearing first removes old rows before the reply
        // arrives.
        ifViewAttached(view -> {
            quizzes.clear();
            view.disableSwipeRefresh();
            JsonObject object = new JsonObject();
            // The request body is a JSON object carrying the user token and the current app
            // language.
            object.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            object.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            api.fetchQuizzes(object).enqueue(new QuizListCallback(this, view));
        });
    }

    public void showQuizzes() {
        ifViewAttached(view -> {
            for (QuizItem item : quizzes) {
                // One quiz with a location is enough to set the flag, so the loop stops there.
                if (item.getLocation() != null) {
                    hasLocatedQuiz = true;
                    break;
                }
            }

            view.hideProgress();
            view.setupRecyclerView();
        });
    }

    public void saveRecycler() {
        ifViewAttached(view -> {
            view.saveRecyclerPosition();
        });
    }

    public int getItemCount() {
        return quizzes.size();
    }

    public void bindQuizItem(final int i, QuizzesView itemView, Context context) {
        QuizItem item = quizzes.get(i);
        position = i;
        itemView.setPosition(position);
        itemView.setImage(item.getImage());
        itemView.setTitle(item.getName());
        itemView.showQuiz(item);

        // Distance is measured to the quiz's edge: a quiz 1250 m away with radius 200 gives 1050,
        // so its controls hide and it shows 1.05 (km); at 205 m it gives 5, which is within 10, so
        // its controls show. If the quiz location fails to parse, the distance stays 0 before the
        // radius is subtracted.
        if (location != null && item.getLocation() != null) {
            Location location = CoordinateParser.parseLocation(item.getLocation());
            float distance = 0.0f;
            if (location != null)  {
                distance = location.distanceTo(this.location);
            }

            distance = distance - item.getRadius();
            if (distance <= 10.0f) {
                itemView.setControlsVisible(true);
            } else {
                itemView.setDistance(distance / 1000);
                itemView.setControlsVisible(false);
            }
        } else if (location == null && item.getLocation() != null) {
            itemView.setControlsVisible(false);
        } else {
            itemView.setControlsVisible(true);
        }
    }

    public List<QuizItem> getQuizzes() {
        return quizzes;
    }

    public void animateItem(int position, QuizzesView view) {
        // Only rows past the furthest animated one fade in, over 500 ms, so scrolling back up does
        // not replay the fade.
        if (position > lastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.0f , 1.0f );
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void clearItemAnimation(QuizzesView view) {
        view.clearAnimation();
    }

    public void prepareNextQuiz(Context context) {
        // there is no next quiz after the last one
        if (quizzes.size() <= position + 1) {
            return;
        }

        QuizItem item = quizzes.get(position + 1);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setQuizzes(List<QuizItem> list) {
        this.quizzes = list;
    }

    public Location getLocation() {
        return this.location;
    }
}
