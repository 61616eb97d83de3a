/*
 * Runs one quiz, timed or untimed. When questions is still null at attach, the questions are
 * requested using the quiz id and session token. On later attaches the question at questionIndex
 * is redrawn and, if any questions exist, the countdown restarts. Each question is drawn by
 * showPagerLayout in landscape or through the sticky header in portrait, chosen by comparing
 * display width and height. The next button saves answers and advances questionIndex; after the
 * last question it records the elapsed time and opens the score screen. On detach the sticky
 * header state is saved and the countdown stopped, and FlagHolder events show or hide the next
 * button.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import b.h.a.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import c.d.b.p;
import c.d.b.x;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.FlagHolder;
import app.controller.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.quiz.list.event.AnswerEvent;
import pl.galvafen.app.controllers.quiz.list.model.Question;
import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.utils.PageTransformers;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.galvafen.app.views.LayoutStickyHeaderQuiz;
import pl.galvafen.app.views.QuizAnswersLayout;
import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

public class ControllerQuiz extends Controller {

    /**
     * Static, so one flag is shared by every ControllerQuiz: it is set in onAttach and cleared in
     * onDetach of whichever instance ran last.
     */
    public static boolean isAttached = false;
    @BindView(R.id.bubble_subdescription)
    protected TextView backTitle;
    @BindView(R.id.wrap)
    protected TextView title;
    @BindView(R.id.scan_dialog_image)
    protected AppCompatButton nextButton;
    @BindView(R.id.exhibition_item_photo)
    protected View divider;
    @BindView(R.id.help_content)
    protected TextView exhibitionNumber;
    @BindView(R.id.customPanel)
    protected ConstraintLayout container;
    @BindView(R.id.layout_c_linear_layout_3_color)
    protected ConstraintLayout header;
    @BindView(R.id.route_info_title)
    protected QuizAnswersLayout quizAnswersView;
    @BindView(R.id.timer_coupon_imageview)
    protected LayoutStickyHeaderQuiz layoutStickyHeader;
    @BindView(R.id.decButtonSVG)
    protected ScrollView scrollView;
    @BindView(R.id.relative_layout_grid)
    protected ProgressBar progressBar;
    @BindView(R.id.edit_text_delete_password)
    protected SwipeViewPager customViewPager;
    @BindView(R.id.toggle)
    protected TabLayout tabLayout;

    @BindView(R.id.right_drawer_list)
    protected FrameLayout progressFL;

    /**
     * Must be set through setQuiz before the first attach, since onAttach reads its name and id
     * without a null check.
     */
    Quiz quiz;

    private Question currentQuestion;
    /**
     * Null until the first attach. onAttach reads null as "questions still to be requested", and
     * the list stays empty while that request is pending.
     */
    List<Question> questions;
    private CountDownTimer countDownTimer;
    /**
     * Zero-based index of the question on screen. The next button increments it before saving
     * answers, so it equals questions.size() only after the last question.
     */
    int questionIndex = 0;
    /**
     * Subtracted from the current time when the last question is answered, giving the quiz time in
     * milliseconds; nothing in this class assigns it.
     */
    long startTime;

    /**
     * Sticky header state captured in onDetach and passed back through applyStickyState on the
     * next portrait redraw. Before any detach, the two Integers are null and the flag is false.
     */
    private Integer savedClipDraw;
    private boolean savedStickyScrolling;
    private Integer savedStickyHeight;

    /**
     * Walks the questions in order, comparing each stored user answer with the correct answer at
     * the same position. A question with no answer list ends the whole walk, and a missing or
     * differing answer ends that question's check.
     */
    private void validateAnswers() {
        for (Question question : questions) {
            if (question.getUserAnswers() == null) {
                break;
            }
            for (int i = 0; i < question.getUserAnswers().size(); i++) {

                Integer userAnswer = question.getUserAnswer(i);
                Integer correctAnswer = question.getCorrectAnswer(i);

                if (userAnswer == null || !userAnswer.equals(correctAnswer)) {
                    break;
                }

            }
        }
    }

    /**
     * The cast needs the hosting activity to be MainActivity. The score screen receives this quiz
     * and the same question list.
     */
    final void openScore() {
        ((MainActivity) getActivity()).showScreen(new ScreenConfig(new ControllerQuizScore(quiz, questions), "ControllerQuizScore", false, false));
    }

    private void showPagerLayout() {
        scrollView.scrollTo(0, 0);
        List<DetailItem> media = currentQuestion.getMedia();


        // The ConstraintSet calls give layout_c_linear_layout_1 the value 0.5 when the question
        // has media and 0.0 when it has none. Only a question with media loads pager pages.
        if (media.size() > 0) {

            ConstraintSet set = new ConstraintSet();

            set.b(container);
            set.a(R.id.layout_c_linear_layout_1, 0.5f);
            set.a(container);
            customViewPager.loadPages(this, media);

            // Tabs are linked to the pager only for two or more media items, so a single item gets
            // no tab setup.
            if (media.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }

        } else {

            ConstraintSet set = new ConstraintSet();

            set.b(container);
            set.a(R.id.layout_c_linear_layout_1, 0.0f);
            set.a(container);
        }


        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.a(getApplicationContext(), R.color.material_blue_grey_950));
        header.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));

        title.setText(currentQuestion.getQuestion());
        title.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));

        Tools.applyPrimaryTextColor(getApplicationContext(),
                new TextView[]{backTitle, exhibitionNumber, title});
        Tools.scaleTextSize(getApplicationContext(), 1.0f, new TextView[]{backTitle, exhibitionNumber});

        Tools.applyFont(Tools.FontWeight.regular, backTitle, title);
        Tools.applyFont(Tools.FontWeight.light, exhibitionNumber);
        Tools.applyFont(Tools.FontWeight.bold, exhibitionNumber, nextButton);

        // Shows the one-based position; for example, questionIndex 2 of 5 questions reads 3/5.
        exhibitionNumber.setText((questionIndex + 1) + "/" + questions.size());
        quizAnswersView.setQuizQuestion(currentQuestion);
        quizAnswersView.attachListeners();
        // On the last question (index 4 of 5) the next button gets a different label. The click
        // handler then sees index 5 and opens the score.
        if ((questionIndex + 1) == questions.size()) {
            nextButton.setText(getResources().getString(R.string.dynamic_download_title_quizzes));
        }
    }

    private void resetStickyAnswers() {
        layoutStickyHeader.getQuizAnswersView().refreshCheckBoxes();
    }

    final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Custom_Widget_Toolbar_Button_Navigation);

        builder.b(getResources().getString(R.string.qr_scanner_bottom_info_karta_tatra));
        builder.a(getResources().getString(R.string.qr_scanner_bottom_info));
        // Choosing the action given this listener opens the score screen for the current quiz.
        builder.a(getResources().getString(R.string.qr_scanner_bottom_info_bold_words),
                (dialogInterface, i) -> openScore());
        builder.a(false);
        builder.c();
    }

    public void cancelTimer() {
        // The timer exists only after startTimer has run, so the null check lets onDestroyView,
        // onDetach and the restart in onAttach call this at any time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        isAttached = true;

        EventBus.a().c(this);

        backTitle.setText(quiz.getName());

        Drawable resDrawableSP = ContextCompat.c(getApplicationContext(), R.drawable.tooltip_frame_light);
        exhibitionNumber.setBackground(resDrawableSP);
        nextButton.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.alternativeColor));
        nextButton.setTextColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.primaryColor));
        Tools.applyFont(Tools.FontWeight.bold, nextButton);
        //colorize progressBar to primary color
        progressBar.getProgressDrawable().setColorFilter(
                Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.primaryColor), PorterDuff.Mode.SRC_IN);

        backTitle.setText(quiz.getName());


        // On the first attach an empty list is put in place, and the questions are requested with
        // the quiz id and session token, with a QuizDataCallback bound to this controller passed
        // to the call. The next-button listener below is set only on later attaches.
        if (questions == null) {
            questions = new ArrayList<>();

            ApiService api = ApiClient.create(ApiService.class);

            x json = new x();
            json.a("id_quiz", new p().b(Long.toString(quiz.getId())));
            json.a("token", new p().b(SessionManager.getInstance(view.getContext()).getToken(view.getContext())));

            api.listQuizQuestions(json).a(new QuizDataCallback(this));
        } else {

            nextButton.setOnClickListener(v -> {
                questionIndex++;

                // Answers come from the sticky header in portrait when it is bound, otherwise from
                // the plain answers layout.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                if (display.getWidth() <= display.getHeight() && layoutStickyHeader != null) {
                    layoutStickyHeader.getQuizAnswersView().saveAnswers();
                } else {
                    quizAnswersView.saveAnswers();
                }

                // With 3 questions, a click on the third moves questionIndex to 3, which equals
                // the size. The elapsed time is then stored on the quiz and the score opens
                // instead of another question.
                if (questionIndex != questions.size()) {

                    showNextQuestion();
                } else {
                    quiz.setTime(System.currentTimeMillis() - startTime);
                    openScore();
                }
            });
            // Redraws the question at questionIndex, so a returning user sees the question they
            // left. An empty list leaves the screen unchanged.
            showNextQuestion();
            // Restarts the countdown cancelled in onDetach; while the questions are still
            // loading, QuizListCallback starts it instead.
            if (!questions.isEmpty()) {
                cancelTimer();
                startTimer();
            }
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {

        if (layoutStickyHeader != null) {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.setOnSwipeOutListener(null);
            layoutStickyHeader.reset();
        }

        validateAnswers();
        // Hands a new AnswerEvent to the EventBus instance, as onTopPanelClick does before going
        // back.
        EventBus.a().a(new AnswerEvent());
        // Dropped after its listeners are cleared and it is reset, so later null checks skip the
        // sticky header.
        layoutStickyHeader = null;

        super.onDestroy();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        cancelTimer();

        if (layoutStickyHeader != null) {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.reset();
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        EventBus.a().d(this);

        // Captures the sticky header's clip, sticky flag and measured height, so
        // updateQuestionView can hand them back to applyStickyState after the next attach.
        if (layoutStickyHeader != null) {
            layoutStickyHeader.setScrollingEnabled(false);
            layoutStickyHeader.setOnSwipeOutListener(null);
            savedClipDraw = layoutStickyHeader.getLastClipDraw();
            savedStickyScrolling = layoutStickyHeader.isStickyShown();
            savedStickyHeight = layoutStickyHeader.getLastMeasuredStickyHeaderHeight();
        }

        cancelTimer();

        isAttached = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder event) {
        // Shows the next button when the flag is enabled and hides it otherwise, touching
        // visibility only when it actually changes. showNextQuestion hides the button for each new
        // question, and in this class only this handler shows it again.
        if (event.isEnabled()) {
            if (nextButton.getVisibility() == View.GONE) {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (nextButton.getVisibility() == View.VISIBLE) {
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.bubble_avatar)
    @Optional
    public void onTopPanelClick() {
        validateAnswers();
        EventBus.a().a(new AnswerEvent());
        getActivity().onBackPressed();
    }

    public void showNextQuestion() {
        // Indexes outside the list, including any index on an empty list, leave the screen
        // unchanged.
        if (questionIndex < questions.size()) {
            currentQuestion = questions.get(questionIndex);
            nextButton.setVisibility(View.GONE);
            updateQuestionView();
        }
    }

    public void updateQuestionView() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Orientation comes from the display's width compared with its height, so a square display
        // counts as portrait.
        if (display.getWidth() > display.getHeight()) {
            //landscape
            showPagerLayout();
        } else {
            //portrait
            if (currentQuestion != null && layoutStickyHeader != null) {

                // Reached only in portrait with both a current question and a bound sticky header;
                // otherwise nothing is drawn.
                List<DetailItem> images = currentQuestion.getMedia();
                if (images.size() > 0) {
                    layoutStickyHeader.setupPages(this, images);
                } else {
                    layoutStickyHeader.hideViewPager();
                }

                // The callback reads the currentQuestion field when it runs, so the sticky title
                // follows whichever question is current at that moment.
                layoutStickyHeader.setOnStickyHeaderCustomize((stickyView, stickyState) -> {
                    layoutStickyHeader.getTitle().setText(currentQuestion.getQuestion());
                    layoutStickyHeader.getTitle().setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));
                });

                layoutStickyHeader.getTitle().setText(currentQuestion.getQuestion());
                layoutStickyHeader.getTitle().setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));

                Tools.applyPrimaryTextColor(getApplicationContext(),
                        new TextView[]{backTitle, exhibitionNumber, layoutStickyHeader.getTitle()});
                Tools.scaleTextSize(getApplicationContext(), 1.0f, new TextView[]{backTitle, exhibitionNumber, exhibitionNumber});

                Tools.applyFont(Tools.FontWeight.regular, backTitle, layoutStickyHeader.getTitle());
                Tools.applyFont(Tools.FontWeight.light, exhibitionNumber);
                Tools.applyFont(Tools.FontWeight.bold, exhibitionNumber, nextButton);

                exhibitionNumber.setText((questionIndex + 1) + "/" + questions.size());
                layoutStickyHeader.setQuizQuestion(currentQuestion);
                if ((questionIndex + 1) == questions.size()) {
                    nextButton.setText(getResources().getString(R.string.dynamic_download_title_quizzes));
                }
                resetStickyAnswers();

                // Scrolling is switched off before the state saved in onDetach is applied; on the
                // first display that state is still null and false.
                layoutStickyHeader.setScrollingEnabled(false);
                layoutStickyHeader.applyStickyState(savedClipDraw, savedStickyScrolling, savedStickyHeight);

            }
        }
    }

    public void startTimer() {
        // Counts down only when the quiz's limit value is 1; otherwise the progress bar is hidden
        // and no timer is created.
        if (quiz.getLimitValue().equals(1)) {
            progressBar.setVisibility(View.VISIBLE);
            // Converts seconds to milliseconds; for example, a time value of 90 gives 90000.
            long diff = quiz.getTimeValue() * 1000;

            Log.e("ControllerNewsDetail", "startTimer: " + quiz.getTimeValue() + " seconds.");
            // Stored in countDownTimer so cancelTimer can stop it.
            countDownTimer = new QuizCountdownTimer(this, diff, 400, 400, diff);
            countDownTimer.start();

        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public ControllerQuiz setQuiz(Quiz quiz) {
        this.quiz = quiz;

        return this;
    }

    public void animateProgress(int value, boolean shouldActionBeTakenIfFinith) {

        // Animates linearly over 400 ms from the bar's current progress to ten times the value;
        // for example, 7 becomes 70.
        ObjectAnimator animator = ObjectAnimator .ofInt(progressBar, "progress", progressBar.getProgress(), value * 10);
        animator.setDuration(400);
        animator.setInterpolator(new LinearInterpolator());

        // A ProgressListener is attached only when the flag is set, so other calls animate without
        // it.
        if (shouldActionBeTakenIfFinith) {

            animator.addListener(new ProgressListener(this));
        }

        animator.start();

    }
}
