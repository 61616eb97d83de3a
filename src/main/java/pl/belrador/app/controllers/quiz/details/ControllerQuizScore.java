/*
 * Shows the result screen after a quiz: the score and elapsed time, a coloured circle with a
 * threshold message, each question with its answers view, and share and next-quiz buttons. The
 * quiz and its answered questions come in through the two-argument constructor. onCreateView
 * inflates the layout and binds the view fields. onAttach then builds one row per question and
 * styles the screen before calling setupButtons, loadPhoto and updateScore in that order. onDetach
 * empties the row lists and the container, so a later onAttach rebuilds them instead of adding
 * duplicate rows.
 */
package pl.belrador.app.controllers.quiz.details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.quiz.list.QuizListController;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.views.QuizAnswersView;

public class ControllerQuizScore extends Controller {

    /**
     * Quiz being scored: its stored time in milliseconds and its threshold strings drive
     * updateScore, and its id is used to find the next quiz.
     */
    private QuizItem quiz;
    /**
     * Questions carrying the user's answer results. Both onAttach and updateScore iterate this
     * list, so it must be supplied before the controller is attached.
     */
    private List<QuizQuestion> questions;

    @BindView(R.id.correctAnswerContainer)
    protected LinearLayout correctAnswerContainer;

    @BindView(R.id.scoreTV)
    protected TextView scoreTV;

    @BindView(R.id.timeTV)
    protected TextView timeTV;

    @BindView(R.id.quiz_intro_image)
    protected ImageView photo;

    @BindView(R.id.quiz_image_apla)
    protected View apla;

    @BindView(R.id.yourScore)
    protected TextView yourScore;

    @BindView(R.id.yourTime)
    protected TextView yourTime;

    @BindView(R.id.quiz_text_points)
    protected TextView gainedPoints;

    @BindView(R.id.quiz_score_layout)
    protected LinearLayout scoreCircle;

    @BindView(R.id.share_fab)
    protected FloatingActionButton shareBtn;

    @BindView(R.id.quiz_text_title)
    protected TextView quizTitle;

    @BindView(R.id.header_container)
    protected ConstraintLayout header;

    @BindView(R.id.quiz_next_quiz)
    protected AppCompatButton nextQuizButton;

    /**
     * One question label and one QuizAnswersView per question, added in question order by
     * onAttach. setupButtons resizes the answer views, and onDetach clears both lists.
     */
    private List<TextView> answerTextViews;
    private List<QuizAnswersView> answerViews;

    /**
     * Zmienna ktora przechowuje informacje o tym czy context istnieje
     */
    public static boolean attached;

    /**
     * Count of fully correct questions, copied from updateScore's local tally once the labels are
     * filled.
     */
    private int correctAnswers;

    /**
     * Leaves quiz and questions null, and both onAttach and updateScore dereference them.
     */
    public ControllerQuizScore() {}

    /**
     * Funkcja do przesyłania informacji do aplikacji zewnetrznych
     */
    private void shareQuiz() {
        // The text intent is wrapped in a chooser, so the user picks the target app each time
        // rather than a default handler.
        Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "W\u0142a\u015bnie rozwi\u0105za\u0142em Quiz " + quiz.getName() + " \n" +
                    "z aplikacji " + getActivity().getString(R.string.app_name)+ "\n" + " https://play.google.com/store/apps/details?id=pl.belrador.app");
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share with:"));
    }

    /**
     * Finkcja do uzupełnienia wyświetlanego wyniku quizu dla użytkownika
     */
    private void updateScore() {
        // This local shadows the field of the same name; the field is only assigned at the end of
        // the method.
        int correctAnswers = 0;

        for (QuizQuestion question : this.questions) {

            // The first question without a results list ends the whole tally, so questions after
            // it are not counted.
            if (question.getAnswerResults() == null) {
                break;
            }

            boolean allCorrect = true;
            // A question counts only if every answer slot matches the correct index. An unanswered
            // slot (null) makes the question wrong. Results were stored per shown answer box, and
            // empty answers get no box, so box counts the results while i walks the answers.
            for (int i = 0, box = 0; i < question.getAnswerCount() && box < question.getAnswerResults().size(); ++i) {
                String answer = question.getAnswer(i);
                if (answer == null || answer.equals("")) {
                    continue;
                }
                // Example: answers [A, empty, C] with results [0, 2]. i=0 uses box 0, i=1 is
                // skipped, and i=2 uses box 1; each result is compared with getCorrectAnswer(i).
                Integer answerIndex = question.getAnswerResult(box++);
                Integer correctIndex = question.getCorrectAnswer(i);

                // Integer.equals compares values, so a stored answer counts as wrong when the
                // correct index is null.
                if (answerIndex == null || !answerIndex.equals(correctIndex)) {
                    allCorrect = false;
                    break;
                }
            }

            if (allCorrect) {
                correctAnswers++;
            }
        }

        // The label is formatted from the correct count and the total question count, for example
        // 3 and 5.
        this.scoreTV.setText(getApplicationContext().getString(R.string.quizScore, correctAnswers, this.questions.size()));

        // Quiz time is in milliseconds. Example: 125000 ms becomes 125 s; (int)(125/60f) gives 2
        // minutes and 125 % 60 gives 5 seconds.
        long time = this.quiz.getTime() / 1000L;
        this.timeTV.setText(getApplicationContext().getString(R.string.quizTime, (int) (time / 60f), time % 60));

        // Example: 3 of 5 correct gives 60.0. With an empty question list this is 0/0, which is
        // NaN, and no threshold branch below matches.
        float correctPercent =  ((float) correctAnswers) / ((float) this.questions.size()) * 100.f;

        //tu odbywa sie drzewo decyzyjne do ktorego z thresholdow wpasowuje sie uzytkownik
        if (this.quiz.getThreshold1()  != null && this.quiz.getThresholdText1() != null
                && correctPercent == Double.parseDouble(this.quiz.getThreshold1())) {
            // The branches are tried in order and the first match wins. Threshold 1 needs an exact
            // percentage match, thresholds 2 and 3 accept anything at or below their value, and
            // threshold 4 again needs an exact match. Example: with thresholds 100, 40, 80 and 0,
            // a score of 60 lands in branch 3. Threshold strings go through Double.parseDouble, so
            // non-numeric text throws NumberFormatException. The cast requires score_circle to be
            // a shape drawable.
            Drawable background = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.score_circle);
            ((GradientDrawable)background).setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.quiz_1_threshold));
            scoreCircle.setBackground(background);
            gainedPoints.setText(this.quiz.getThresholdText1());

        } else if (this.quiz.getThreshold2()  != null && this.quiz.getThresholdText2() != null
                && correctPercent <= Double.parseDouble(this.quiz.getThreshold2())) {
            Drawable background = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.score_circle);
            ((GradientDrawable)background).setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.quiz_2_threshold));
            scoreCircle.setBackground(background);
            gainedPoints.setText(this.quiz.getThresholdText2());

        } else if (this.quiz.getThreshold3()  != null && this.quiz.getThresholdText3() != null
                && correctPercent <= Double.parseDouble(this.quiz.getThreshold3())) {
            Drawable background = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.score_circle);
            ((GradientDrawable)background).setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.quiz_3_threshold));
            scoreCircle.setBackground(background);
            gainedPoints.setText(this.quiz.getThresholdText3());

        } else if (this.quiz.getThreshold4()  != null &&  correctPercent == Double.parseDouble(this.quiz.getThreshold4())) {
            // Unlike the other three branches, this one does not require the text to be non-null;
            // a null text leaves the label empty.
            Drawable background = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.score_circle);
            ((GradientDrawable)background).setColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.quiz_4_threshold));
            scoreCircle.setBackground(background);
            gainedPoints.setText(this.quiz.getThresholdText4());
        }

        // When no branch matches, scoreCircle and gainedPoints keep the background and text the
        // layout gave them.
        this.correctAnswers = correctAnswers;
    }

    /**
     * Funkcja ustawiajaca rozmiar tekstu przycisku i widokow odpowiedzi
     */
    private void setupButtons() {
        // Scales the next-quiz button text by a factor of 1, then each answer view resets its own
        // sizes. answerViews must already be filled, which onAttach does before calling this.
        UiStyles.setScaledTextSize(getApplicationContext(), 1.f, new TextView[]{nextQuizButton});

        for (QuizAnswersView view : this.answerViews) {
            view.resetTextSizes();
        }
    }

    private void loadPhoto() {
        // Glide loads the quiz image asynchronously into the photo with a cross-fade and a centre
        // crop. The request is tied to the application context, not to this controller.
        Glide.with(getApplicationContext())
                .load(this.quiz.getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.centerCropTransform())
                .into(this.photo);
    }

    /**
     * Funkcja w której zawarte sa wszystkie akcje które mają się wykonac podczas generowania
     * o uaktywnienia Activity z danymi quizu
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The lists are recreated on every attach, sized for one entry per question.
        this.answerViews = new ArrayList<>(this.questions.size());
        this.answerTextViews = new ArrayList<>(this.questions.size());
        // This static flag is shared by all instances: it is set here and cleared in onDetach.
        attached = true;

        final float scale = getResources().getDisplayMetrics().density;
        // 16 dp converted to pixels, for example 32 px at density 2.0. It is used as the padding
        // around each question label.
        final int padding = (int) (scale * 16f * 1f);
        nextQuizButton.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        nextQuizButton.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        //czcionki
        UiStyles.applyFont(UiStyles.FontWeight.bold, nextQuizButton, gainedPoints);

        //stylujemy naglowek o ile jest.
        if (quizTitle != null) {
            quizTitle.setText(this.quiz.getName());
            UiStyles.applyFont(UiStyles.FontWeight.regular, quizTitle);
            UiStyles.setPrimaryTextColor(getApplicationContext(), quizTitle);

            // header is also an optional binding but is only styled when quizTitle exists, so a
            // layout with the title must also have the header.
            header.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));
        }

        //guzik do nastepnego quizu
        nextQuizButton.setOnClickListener(v -> {
            // Reads every stored QuizItem inside a transaction and copies the items out of Realm,
            // so the list stays usable after the instance is closed.
            Realm r = Realm.getDefaultInstance();
            r.beginTransaction();
            RealmResults results = r.where(QuizItem.class).findAll();
            List<QuizItem> list = new ArrayList<>(r.copyFromRealm(results));
            r.commitTransaction();
            r.close();
            // Finds the current quiz by id, then scans forward for the next item whose location is
            // null. If none is left, j reaches list.size() and the quiz list opens instead.
            // Example: with items [A, B with location, C] and A current, B is skipped and C's
            // intro opens.
            for(int i = 0;i < list.size();i++){
                QuizItem qitem = list.get(i);
                if (quiz.getId().equals(qitem.getId())){
                    for( int j = i + 1; j <= list.size(); j++){
                        if (j < list.size() && list.get(j).getLocation() != null){
                            continue;
                        }
                        // The activity is cast to MainActivity, so this controller must be hosted
                        // there.
                        if (j < list.size())
                            ((MainActivity)getActivity()).openScreen(new app.controller.ScreenConfig(new ControllerQuizIntro().withQuiz(list.get(j)),"ControllerQuizIntro", true, true));
                        else
                            ((MainActivity)getActivity()).openScreen(new app.controller.ScreenConfig(new QuizListController(),"QuizListController", true, true));
                        // This break ends only the inner scan. The outer loop continues and would
                        // open another screen if the same id appeared again later in the list.
                        break;
                    }
                }
            }
        });

        //dodawanie kolejnych pytan i zestawow odpowiedzi
        for (QuizQuestion question : this.questions) {
            // Each question gets a 20 sp label on the kolor2 background, followed by a full-width
            // answers view, both appended to correctAnswerContainer.
            TextView questionTV = new TextView(getApplicationContext());
            UiStyles.applyFont(UiStyles.FontWeight.regular, questionTV);
            UiStyles.setPrimaryTextColor(getApplicationContext(), questionTV);
            questionTV.setText(question.getQuestion());
            questionTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            questionTV.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));
            questionTV.setPadding(padding, padding, padding, padding);
            this.answerTextViews.add(questionTV);

            correctAnswerContainer.addView(questionTV);

            QuizAnswersView answersView = new QuizAnswersView(getActivity());
            answersView.setQuizQuestionWithAnswers(question);
            this.answerViews.add(answersView);
            correctAnswerContainer.addView(answersView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The share icon is tinted with the alternative colour on a primary-coloured button, the
        // reverse of the next-quiz button's colours.
        Drawable shareIcon = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_baseline_share_24px);
        shareIcon.setColorFilter(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
        shareBtn.setImageDrawable(shareIcon);
        shareBtn.setBackgroundTintList(ColorStateList.valueOf(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor)));

        shareBtn.setOnClickListener(v -> {
            this.shareQuiz();
        });

        // setupButtons depends on the answerViews filled by the loop above.
        this.setupButtons();
        this.loadPhoto();
        this.updateScore();

        //czcionki
        UiStyles.applyFont(UiStyles.FontWeight.regular, nextQuizButton, scoreTV, timeTV, yourTime, yourScore);
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        // Inflates without attaching to the container and binds the @BindView fields. quizTitle
        // and header may stay null.
        final View view = layoutInflater.inflate(R.layout.fragment_quiz_score, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    /**
     * Wywołuje zwolnienie widoków przy jwych niszczeniu
     * Dzieki temu moga zsotać posprzatane wszystkie pozostalosci po obiektach, ktore jeszcze w nim
     */
    @Override
    protected void onDetach(View view) {
        // Clears the static flag, drops the row references and removes every row, so the next
        // onAttach starts from an empty container.
        attached = false;
        this.answerViews.clear();
        this.answerTextViews.clear();
        this.correctAnswerContainer.removeAllViews();
        super.onDetach(view);
    }

    /**
     * The only constructor that supplies quiz and questions; both are kept by reference.
     */
    public ControllerQuizScore(QuizItem quiz, List<QuizQuestion> questions) {
        this.quiz = quiz;
        this.questions = questions;
    }
}
