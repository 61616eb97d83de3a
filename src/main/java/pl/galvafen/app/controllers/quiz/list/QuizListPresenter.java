/*
 * Holds the quiz list and the last known user location for the quiz screen, and drives the screen
 * through QuizListView. loadQuizzes empties the list and sends the request; its QuizListCallback
 * later replaces the list and calls onQuizzesLoaded, which hides progress and builds the list. The
 * adapter then calls bindQuiz, animateItem and clearItemAnimation for each row, and position
 * records the row bound most recently.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.content.Context;
import android.location.Location;
import android.view.animation.AlphaAnimation;

import c.d.b.p;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiService;
import app.startup.App;
import app.location.CoordinateParser;

import java.util.List;

import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.controllers.quiz.list.recyclerview.QuizzesView;
import pl.galvafen.app.utils.SessionManager;

public class QuizListPresenter extends MvpBasePresenter<QuizListView> {
    List<Quiz> quizzes;
    private ApiService quizApi;
    /**
     * Set to -1 so that the first row, position 0, is also faded in.
     */
    private int lastAnimatedPosition = -1;
    private int position;
    private Location lastLocation;
    private boolean hasCoordinates;

    public QuizListPresenter(List<Quiz> quizzes, ApiService quizApi) {
        this.quizzes = quizzes;
        this.quizApi = quizApi;
        hasCoordinates = false;
    }

    public void loadQuizzes() {
        // Does nothing while no view is attached. The list is emptied before the request, so
        // getQuizCount reports 0 until the callback replaces it.
        ifViewAttached(view -> {
            quizzes.clear();
            view.disableSwipeRefresh();
            JsonObject json = new JsonObject();
            json.a("token", new p().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            json.a("lang", new p().b(App.getSettings().getLanguage().getCode()));
            quizApi.listQuizzes(json).enqueue(new QuizListCallback(this, view));
        });
    }

    public void onQuizzesLoaded() {
        ifViewAttached(view -> {
            // hasCoordinates becomes true as soon as one quiz has a location value, and the loop
            // stops there.
            for (Quiz quiz : quizzes) {
                if (quiz.getLocationValue() != null) {
                    hasCoordinates = true;
                    break;
                }
            }
            view.hideProgress();
            view.setupRecyclerView();
        });
    }

    public void saveRecycler() {
        ifViewAttached(QuizListView::saveRecyclerPosition);
    }

    public int getQuizCount() {
        return quizzes.size();
    }

    public void bindQuiz(int pos, QuizzesView holder, Context context) {
        Quiz quiz = quizzes.get(pos);
        position = pos;
        holder.setPosition(position);
        holder.setImage(quiz.getImageUrl());
        holder.setTitle(quiz.getName());
        holder.bindQuiz(quiz);

        // Distance runs from the user to the quiz point, minus the quiz radius. For example, at
        // 1,500 m with a radius of 200 the result is 1,300, which is above 10, so setDistance
        // receives 1.3 (kilometres) and the nearby marker is hidden. At 205 m the result is 5 and
        // the marker shows.
        if (lastLocation != null && quiz.getLocationValue() != null) {
            Location quizLocation = CoordinateParser.parseLocation(quiz.getLocationValue());
            // When parseLocation returns null the distance starts at 0, so with a radius of 0 or
            // more it is at most 10 and the quiz is shown as nearby.
            Float distanceInMeters = quizLocation != null ? quizLocation.distanceTo(lastLocation) : 0;
            distanceInMeters -= quiz.getRadiusValue();
            if (distanceInMeters <= 10) {
                holder.setNearbyVisible(true);
            } else {
                holder.setDistance(distanceInMeters / 1000);
                holder.setNearbyVisible(false);
            }
        } else
        if (lastLocation == null && quiz.getLocationValue() != null) {
            holder.setNearbyVisible(false);
        } else {
            holder.setNearbyVisible(true);
        }
    }

    public List<Quiz> getQuizzes() {
        return quizzes;
    }

    public void animateItem(int position, QuizzesView holder) {
        // Only rows beyond the highest index animated so far fade in. After row 7 has been shown,
        // scrolling back to row 3 plays no animation.
        if (position > lastAnimatedPosition) {
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(500);
            fadeIn.setFillAfter(true);
            holder.startAnimation(fadeIn);
            lastAnimatedPosition = position;
        }
    }

    public void clearItemAnimation(QuizzesView holder) {
        holder.clearAnimation();
    }

    public void showNextQuiz(Context context) {
        if (quizzes.size() > position + 1) {
            Quiz nextQuiz = quizzes.get(position + 1);
        }
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public void setQuizzes(List<Quiz> quizzes) {
        this.quizzes = quizzes;
    }

    public Location getLocation() {
        return lastLocation;
    }
}
