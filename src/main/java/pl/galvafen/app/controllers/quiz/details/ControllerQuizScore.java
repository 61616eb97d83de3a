/*
 * Shows the result screen after a quiz is solved. It lists every question with its answers, counts
 * the correct ones, shows the score and elapsed time, and picks a colored badge and text from the
 * quiz thresholds. It also offers share and next-quiz buttons. onCreateView inflates and binds the
 * layout. onAttach then builds the question views, wires the listeners and calls
 * animateAnswerViews, loadPhoto and updateScore, so the quiz and questions from the two-argument
 * constructor must be set before attach. onDetach empties the view lists and the answer container,
 * so a later attach rebuilds them once.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import media.image.loader.ImageLoader;
import media.image.loader.options.ImageOptions;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.quiz.list.QuizListController;
import pl.galvafen.app.controllers.quiz.list.model.Question;
import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.utils.Tools;
import pl.galvafen.app.views.QuizAnswersLayout;
import pl.belrador.app.R;
import app.controller.ScreenConfig;

public class ControllerQuizScore extends Controller {
    
    /**
     * Static, so it is shared by every instance: onAttach sets it true and onDetach sets it false,
     * and it reflects whichever instance changed it last.
     */
    public static boolean attached;
    
    @BindView(R.id.save_non_transition_alpha) protected View apla;
    @BindView(R.id.scanningApla) protected TextView gainedPoints;
    @BindView(R.id.scan_dialog_number_input) protected LinearLayout scoreCircle;
    @BindView(R.id.start_language) protected FloatingActionButton shareBtn;
    @BindView(R.id.spinner) protected TextView scoreTV;
    @BindView(R.id.view_helper) protected TextView timeTV;
    @BindView(R.id.default_activity_button) protected LinearLayout correctAnswerContainer;
    @BindView(R.id.scan_dialog_number) protected AppCompatButton nextQuizButton;
    @BindView(R.id.layout_c_linear_layout_3_color) protected ConstraintLayout header;
    @BindView(R.id.save_scale_type) protected ImageView photo;
    @BindView(R.id.schema_a_item_linear_selector) protected TextView quizTitle;
    @BindView(R.id.your_score) protected TextView yourScore;
    @BindView(R.id.your_time) protected TextView yourTime;
    
    private Quiz quiz;
    /**
     * Read on every attach; onAttach sizes its lists from it and builds one row per entry.
     */
    private List<Question> questions;
    /**
     * Filled in onAttach in the same order as questions and emptied in onDetach.
     */
    private List<TextView> questionViews;
    private List<QuizAnswersLayout> answerViews;
    
    /**
     * Holds the count computed by the latest updateScore call.
     */
    private int correctCount;
    
    public ControllerQuizScore(Quiz quiz,
         List<Question> mQuestions) {
        this.quiz = quiz;
        this.questions = mQuestions;
    }
    
    /**
     * Leaves quiz and questions null, while onAttach reads both, so they need a value before this
     * controller is attached.
     */
    public ControllerQuizScore() {
    }
    
    @Override protected void onAttach(View view) {
        super.onAttach(view);
        this.answerViews = new ArrayList<>(this.questions.size());
        this.questionViews = new ArrayList<>(this.questions.size());
        attached = true;
        // Converts 16 dp to pixels for the question padding; at a density of 2.0 this gives 32 px,
        // and the int cast truncates any fraction.
        float density = getResources().getDisplayMetrics().density;
        int dps = 16;
        int pixels = (int) (density * dps * 1);
        this.nextQuizButton.setBackgroundColor(Tools
             .getThemeColor(getApplicationContext(), Tools.ColorRole.alternativeColor));
        this.nextQuizButton.setTextColor(Tools
             .getThemeColor(getApplicationContext(), Tools.ColorRole.primaryColor));
        Tools.applyFont(Tools.FontWeight.bold, this.nextQuizButton, this.gainedPoints);
        // quizTitle is bound optionally, so the title text and the header color are applied only
        // on layouts that contain a title view.
        if (this.quizTitle != null) {
            this.quizTitle.setText(this.quiz.getName());
            Tools.applyFont(Tools.FontWeight.regular, this.quizTitle);
            Tools.applyPrimaryTextColor(getApplicationContext(), this.quizTitle);
            this.header.setBackgroundColor(
                 Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.kolor2));
        }
        // Reloads every quiz from Realm, finds the current one by id and opens the intro of the
        // nearest following quiz whose location value is null; if none follows, it opens the quiz
        // list, and if the id is not found nothing happens.
        this.nextQuizButton.setOnClickListener(v -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<Quiz> results = realm.where(Quiz.class).findAll();
            // copyFromRealm detaches the results, so the list stays readable after the realm is
            // closed below.
            List<Quiz> mQuizList = new ArrayList<>(realm.copyFromRealm(results));
            realm.commitTransaction();
            realm.close();
            // With quizzes [A, B, C], current A, and B having a location, j skips B and opens C;
            // if C has one too, j reaches 3, which equals the size, and the quiz list opens
            // instead.
            for (int i = 0; i < mQuizList.size(); i++) {
                Quiz quiz = mQuizList.get(i);
                if (this.quiz.getId().equals(quiz.getId())) {
                    // Open the next quiz after this one that has no location assigned
                    for (int j = i + 1; j <= mQuizList.size(); j++) {
                        if (j == mQuizList.size() || mQuizList.get(j).getLocationValue() == null) {
                            // False only when the end of the list is reached, in which case the
                            // list fallback below is shown instead of the intro screen.
                            if (j < mQuizList.size()) {
                                ((MainActivity) getActivity()).showScreen(
                                     new ScreenConfig(new ControllerQuizIntro()
                                          .setQuiz(mQuizList.get(j)), "ControllerQuizIntro",
                                          true, true));
                                break;
                            }
                            ((MainActivity) getActivity())
                                 .showScreen(new ScreenConfig(new QuizListController(),
                                      "QuizListController", true, true));
                            break;
                        }
                    }
                }
            }
        });
        // For each question a styled header TextView and then its QuizAnswersLayout are appended
        // to correctAnswerContainer, so rows alternate question, answers, question, answers.
        for (final Question question : this.questions) {
            final TextView textView = new TextView(getApplicationContext());
            Tools.applyFont(Tools.FontWeight.regular, textView);
            Tools.applyPrimaryTextColor(getApplicationContext(), textView);
            textView.setText(question.getQuestion());
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the question text is 20 sp.
            textView.setTextSize(2, 20.0F);
            textView.setBackgroundColor(
                 Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.kolor2));
            textView.setPadding(pixels, pixels, pixels, pixels);
            this.questionViews.add(textView);
            this.correctAnswerContainer.addView(textView);
            QuizAnswersLayout answersLayout = new QuizAnswersLayout(getActivity());
            answersLayout.setQuizQuestionWithAnswers(question);
            this.answerViews.add(answersLayout);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each answers block
            // spans the container and grows with its content.
            this.correctAnswerContainer.addView(answersLayout,
                 new ViewGroup.LayoutParams(-1, -2));
        }
        Drawable shareDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cp_logo_small_dark);
        // SRC_IN keeps the drawable's shape and replaces its color with the theme's alternative
        // color.
        shareDrawable.setColorFilter(Tools
             .getThemeColor(getApplicationContext(), Tools.ColorRole.alternativeColor),
             PorterDuff.Mode.SRC_IN);
        this.shareBtn.setImageDrawable(shareDrawable);
        this.shareBtn.setBackgroundTintList(ColorStateList
             .valueOf(Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.primaryColor)));
        this.shareBtn.setOnClickListener(v -> shareQuiz());
        // Runs after the loop above because it iterates the answerViews that the loop just filled.
        animateAnswerViews();
        loadPhoto();
        updateScore();
        Tools.applyFont(Tools.FontWeight.regular, this.nextQuizButton, this.scoreTV, this.timeTV,
             this.yourTime, this.yourScore);
    }
    
    @Override protected View onCreateView(LayoutInflater inflater,
         ViewGroup container) {
        View view =
             inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }
    
    /**
     * The container and both lists are emptied here, so the next onAttach does not append a second
     * copy of every question.
     */
    @Override protected void onDetach(View view) {
        attached = false;
        this.answerViews.clear();
        this.questionViews.clear();
        this.correctAnswerContainer.removeAllViews();
        super.onDetach(view);
    }
    
    /**
     * Sends the quiz name and the app name from R.string.about as plain text through a system
     * chooser.
     */
    private void shareQuiz() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT",
             "Właśnie rozwiązałem Quiz " + this.quiz.getName() + " \n" + "z aplikacji " +
                  getActivity().getString(R.string.about) +
                  "\n https://play.google.com/store/apps/details?id=com.example.quizapp");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share with:"));
    }
    
    /**
     * Counts a question as correct only when every user answer equals the correct answer of its
     * shown answer. Stops counting at the first question with no user answers.
     */
    private void updateScore() {
        int correctAnswers = 0;
        for (Question question : this.questions) {
            // The loop breaks rather than continues, so every question after the first unanswered
            // one goes uncounted, yet all of them still count in the total below.
            if (question.getUserAnswers() == null) {
                break;
            }
            boolean correct = true;
            // User answers are stored per shown answer, and empty answers are not shown, so box
            // counts the user answers while i walks the answers.
            for (int i = 0, box = 0; i < question.getAnswerCount() && box < question.getUserAnswers().size(); i++) {
                // With answers ["a", "", "c"] and two user answers, i = 0 uses box 0, i = 1 is
                // skipped, and i = 2 uses box 1 against correct answer 2.
                String answer = question.getAnswer(i);
                if (answer == null || answer.equals("")) {
                    continue;
                }
                Integer userAnswer = question.getUserAnswer(box++);
                Integer correctAnswer = question.getCorrectAnswer(i);
                if (userAnswer == null || !userAnswer.equals(correctAnswer)) {
                    correct = false;
                    break;
                }
            }
            if (correct) {
                correctAnswers++;
            }
        }
        // Three correct out of four gives 75.0; the cast to float keeps integer division from
        // rounding the result down to 0.
        float progressInPercent = (float) correctAnswers / this.questions.size() * 100.0F;
        this.scoreTV.setText(
             getApplicationContext().getString(R.string.quizEndTimeContent, correctAnswers,
                  this.questions.size()));
        // The stored time is in milliseconds; 125000 ms gives 125 s, which is passed to the format
        // as 2 minutes and 5 seconds.
        long timeInSeconds = this.quiz.getTimeValue() / 1000L;
        this.timeTV.setText(
             getApplicationContext()
                  .getString(R.string.quizNextQuestion, (int) (timeInSeconds / 60.0F),
                       timeInSeconds % 60L));
        // Threshold strings are parsed as doubles and tried in order; the first and fourth need
        // exact equality with the percentage, while the second and third match at or below it.
        // With thresholds "100", "50" and "80", 100% picks the first, 40% the second and 70% the
        // third. When none match, the badge keeps its layout background and text.
        if (this.quiz.getFirstThreshold() != null && this.quiz.getFirstThresholdText() != null &&
             progressInPercent == Double.parseDouble(this.quiz.getFirstThreshold())) {
            Drawable shape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.zoom_in);
            ((GradientDrawable) shape).setColor(
                 ContextCompat.getColor(getApplicationContext(), R.color.ripple_material_dark));
            this.scoreCircle.setBackground(shape);
            this.gainedPoints.setText(this.quiz.getFirstThresholdText());
        } else if (this.quiz.getSecondThreshold() != null &&
             this.quiz.getSecondThresholdText() != null &&
             progressInPercent <= Double.parseDouble(this.quiz.getSecondThreshold())) {
            Drawable shape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.zoom_in);
            ((GradientDrawable) shape).setColor(
                 ContextCompat.getColor(getApplicationContext(), butterknife.R.color.ripple_material_light));
            this.scoreCircle.setBackground(shape);
            this.gainedPoints.setText(this.quiz.getSecondThresholdText());
        } else if (this.quiz.getThirdThreshold() != null &&
             this.quiz.getThirdThresholdText() != null &&
             progressInPercent <= Double.parseDouble(this.quiz.getThirdThreshold())) {
            Drawable shape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.zoom_in);
            ((GradientDrawable) shape).setColor(
                 ContextCompat.getColor(getApplicationContext(), R.color.scanning_background));
            this.scoreCircle.setBackground(shape);
            this.gainedPoints.setText(this.quiz.getThirdThresholdText());
        } else if (this.quiz.getFourthThreshold() != null &&
             progressInPercent == Double.parseDouble(this.quiz.getFourthThreshold())) {
            Drawable shape = ContextCompat.getDrawable(getApplicationContext(), R.drawable.zoom_in);
            ((GradientDrawable) shape).setColor(ContextCompat
                 .getColor(getApplicationContext(), R.color.secondary_text_default_material_dark));
            this.scoreCircle.setBackground(shape);
            this.gainedPoints.setText(this.quiz.getFourthThresholdText());
        }
        // Stored after the badge is chosen, from the same count that was shown in scoreTV.
        this.correctCount = correctAnswers;
    }
    
    private void animateAnswerViews() {
        // Scales the next button's text first, then has every answers block redraw its checkboxes
        // from the question it was given.
        Tools.scaleTextSize(getApplicationContext(), 1.0F, this.nextQuizButton);
        for (QuizAnswersLayout answersLayout : this.answerViews)
            answersLayout.refreshCheckBoxes();
    }
    
    private void loadPhoto() {
        // Loads the quiz image into photo with a cross-fade and the loader's default options.
        ImageLoader.with(getApplicationContext()).load(this.quiz.getImageUrl())
             .transition(DrawableTransitionOptions.withCrossFade())
             .apply(ImageOptions.defaultOptions()).into(this.photo);
    }
}
