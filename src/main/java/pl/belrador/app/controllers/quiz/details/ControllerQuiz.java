/*
 * Runs a single quiz one question at a time. On attach it styles the views. If the questions are
 * not loaded yet, it requests them from the API with a callback bound to this controller;
 * otherwise it wires the next button and shows the current question. Screens no wider than tall
 * show each question in the sticky header layout, and wider screens show it in a media pager with
 * a separate answer view. The next button stays hidden until a FlagHolder event enables it. Each
 * press submits answers and advances questionIndex, and after the last question the score screen
 * opens. An optional countdown drives the progress bar.
 */
package pl.belrador.app.controllers.quiz.details;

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
import androidx.core.content.ContextCompat;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.FlagHolder;
import app.controller.ScreenConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;
import pl.belrador.app.controllers.quiz.list.events.QuizDetailsEvent;
import pl.belrador.app.utils.PageTransformers;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;
import pl.belrador.app.views.CustomViewPager;
import pl.belrador.app.views.LayoutStickyHeaderQuiz;
import pl.belrador.app.views.QuizAnswersView;

public class ControllerQuiz extends Controller
{
    /**
     * Set in onAttach and cleared in onDetach, so it is true only while a view is attached.
     * Because it is static, every instance shares it.
     */
    public static boolean attached;
    QuizItem quiz;
    List<QuizQuestion> questions;
    private QuizQuestion currentQuestion;
    /**
     * Zero-based position of the current question in questions.
     */
    int questionIndex = 0;
    /**
     * These three hold the sticky header's clip, visibility and measured height as captured in
     * onDetach. showQuestionHeader hands them back so a re-attached view returns to the same
     * state. All three are null before the first detach.
     */
    private Integer lastClipDraw;
    private boolean stickyHeaderVisible;
    private Integer lastStickyHeaderHeight;
    private CountDownTimer timer;
    /**
     * Start of the quiz in epoch milliseconds; the elapsed time stored on the quiz after the last
     * question is measured from it.
     */
    long startTime;
    @BindView(R.id.stickyLayout)
    protected LayoutStickyHeaderQuiz layoutStickyHeader;
    @BindView(R.id.header_container)
    protected ConstraintLayout header;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    @BindView(R.id.divider)
    protected View divider;
    @BindView(R.id.quizAnswersView)
    protected QuizAnswersView quizAnswersView;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.quiz_next)
    protected AppCompatButton nextButton;
    @BindView(R.id.back_title)
    protected TextView backTitle;
    @BindView(R.id.exhibition_number)
    protected TextView exhibitionNumber;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    @BindView(R.id.progress_fl)
    protected FrameLayout progressFL;
    @BindView(R.id.custom_viewpager)
    protected CustomViewPager customViewPager;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.content_scroll)
    protected ScrollView scrollView;

    private void recordAnswers()
    {

        for (QuizQuestion item : questions){
            if(item.getAnswerResults() == null)
                break;

            for(int i = 0;i < item.getAnswerResults().size(); i ++){
                Integer result = item.getAnswerResult(i);
                Integer correctAnswer = item.getCorrectAnswer(i);
                if(result == null || !result.equals(correctAnswer)){
                    break;
                }
            }


        }
    }

    /**
     * Hands the quiz and question list to the score screen through the host activity, which must
     * be a MainActivity for the cast to succeed.
     */
    final void openScore()
    {
        ((MainActivity) getActivity()).openScreen(
                new ScreenConfig(new ControllerQuizScore(quiz, questions), "ControllerQuizScore", false, false)
        );
    }

    /**
     * Lays out the current question in the pager layout. It scrolls back to the top, sizes the
     * media area, then fills the title, the counter and the answer view.
     */
    private void showQuestionPager()
    {

        scrollView.scrollTo(0, 0);
        List<NewsDetailItem> media = currentQuestion.getMedia();
        // With media, the guideline at 0.5 gives the pager half the container; without media it
        // moves to 0.0 and the pager area collapses.
        if(media.size() > 0)
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.setGuidelinePercent(R.id.guideline, (float) 0.5);
            constraintSet.applyTo(container);

            customViewPager.setControllers(this, media);
            // Tabs are linked only when there are at least two media items to page between.
            if (media != null && media.size() > 1)
            {
                tabLayout.setupWithViewPager(customViewPager);
            }
        }
        else
        {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.setGuidelinePercent(R.id.guideline, (float) 0.0);
            constraintSet.applyTo(container);
        }

        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        customViewPager.setPageTransformer(true, PageTransformers.create());


        customViewPager.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.karta_dark_sticky_background));

        header.setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                UiStyles.ColorRole.kolor2));

        title.setText(currentQuestion.getQuestion());
        title.setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                UiStyles.ColorRole.kolor2));

        UiStyles.setPrimaryTextColor(getApplicationContext(),
                backTitle,
                exhibitionNumber,
                title);

        UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, backTitle, exhibitionNumber);
        UiStyles.applyFont(UiStyles.FontWeight.regular, backTitle, title);
        UiStyles.applyFont(UiStyles.FontWeight.light, exhibitionNumber);
        UiStyles.applyFont(UiStyles.FontWeight.bold, exhibitionNumber, nextButton);


        // Java adds questionIndex + 1 before concatenating, so index 0 of 5 questions reads "1/5".
        exhibitionNumber.setText(questionIndex + 1 + "/" + questions.size());

        quizAnswersView.setQuizQuestion(currentQuestion);
        quizAnswersView.bindCheckedListeners();

        // On the last question, e.g. index 4 of 5, the button label switches to the end-of-quiz
        // text.
        if(questionIndex + 1 == questions.size())
        {
            nextButton.setText(getResources().getString(R.string.endQuiz));
        }
    }

    /**
     * Resets the text sizes in the answer view owned by the sticky header before a new question is
     * shown.
     */
    private void clearStickyAnswers()
    {
        layoutStickyHeader.getQuizAnswersView().resetTextSizes();
    }

    /**
     * The dialog is not cancelable, so its single positive button, which opens the score screen,
     * is the only way to close it.
     */
    final void showEndTimeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
        builder.setTitle(getResources().getString(R.string.quizEndTimeTitle));
        builder.setMessage(getResources().getString(R.string.quizEndTimeContent));
        builder.setPositiveButton(getResources().getString(R.string.quizEndTimePositive), (dialog, which) -> {
            openScore();
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * timer stays null when the quiz has no limit or startTimer has not run. Both onDestroyView
     * and onDetach call this, so the null check lets either run first.
     */
    public void cancelTimer()
    {
        if(timer != null)
        {
            timer.cancel();
        }
    }

    /**
     * Does nothing once questionIndex reaches the list size. The next button is hidden for each
     * new question and comes back only through a FlagHolder event.
     */
    public void showNextQuestion()
    {
        if (questionIndex < questions.size())
        {
            currentQuestion = questions.get(questionIndex);

            nextButton.setVisibility(View.GONE);

            showQuestionHeader();
        }
    }

    public void showQuestionHeader()
    {
        // A width no greater than the height (portrait or square) selects the sticky header
        // layout; wider screens use showQuestionPager.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        if (display.getWidth() <= display.getHeight())
        {
            // layoutStickyHeader is nulled in onDestroy, and currentQuestion is null before the
            // first question, so either case skips the layout.
            if(currentQuestion == null || layoutStickyHeader == null)
            {
                return;
            }

            List<NewsDetailItem> items = null;
            items = currentQuestion.getMedia();
            if(items.size() > 0)
            {
                layoutStickyHeader.setControllers(this, items);
            }
            else
            {
                layoutStickyHeader.hideViewPager();
            }

            // The callback reads currentQuestion when it runs, not when it is set, so it shows
            // whichever question is current at that moment.
            layoutStickyHeader.setOnStickyHeaderCustomize((constraintLayout, imageView) -> {
                layoutStickyHeader.getTitle().setText(currentQuestion.getQuestion());
                layoutStickyHeader.getTitle().setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                        UiStyles.ColorRole.kolor2));
            });
            layoutStickyHeader.getTitle().setText(currentQuestion.getQuestion());
            layoutStickyHeader.getTitle().setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                    UiStyles.ColorRole.kolor2));

            UiStyles.setPrimaryTextColor(getApplicationContext(),
                    backTitle,
                    exhibitionNumber,
                    layoutStickyHeader.getTitle());

            UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, backTitle, exhibitionNumber, exhibitionNumber);
            UiStyles.applyFont(UiStyles.FontWeight.regular, backTitle, layoutStickyHeader.getTitle());
            UiStyles.applyFont(UiStyles.FontWeight.light, exhibitionNumber);
            UiStyles.applyFont(UiStyles.FontWeight.bold, exhibitionNumber, nextButton);

            exhibitionNumber.setText(questionIndex + 1 + "/" + questions.size());

            layoutStickyHeader.setQuizQuestion(currentQuestion);

            if(questionIndex + 1 == questions.size())
            {
                nextButton.setText(getResources().getString(R.string.endQuiz));
            }

            // Answer text sizes are reset and scrolling is turned off before the clip, visibility
            // and height saved in onDetach are applied back. On the first show those three values
            // are null.
            clearStickyAnswers();
            layoutStickyHeader.setScrollingEnabled(false);
            layoutStickyHeader.applyState(lastClipDraw, stickyHeaderVisible, lastStickyHeaderHeight);
        }
        else
        {
            showQuestionPager();
        }
    }

    public void startTimer()
    {
        // The countdown runs only when the quiz limit equals 1. getTime is in seconds, so 90 gives
        // a 90000 ms timer.
        if(quiz.getLimit().equals(1))
        {
            progressBar.setVisibility(View.VISIBLE);

            long time = quiz.getTime() * 1000; // in milliseconds
            Log.e("ControllerNewsDetail", "startTimer: " + quiz.getTime() + " seconds.");

            timer = new QuizCountDownTimer(this, time, 400, 400, time).start();
        }
        else
        {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void animateProgress(int time, boolean lastQuestion)
    {
        // Animates linearly from the bar's current progress to time * 10 over 400 ms; e.g. time 30
        // targets progress 300. For the last question an end listener bound to this controller is
        // added.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), time*10);
        animation.setDuration(400); //in milliseconds
        animation.setInterpolator(new LinearInterpolator());
        if (lastQuestion)
        {
            animation.addListener(new AnimationEndListener(this));
        }
        animation.start();
    }

    /**
     * Must be called before the controller is attached, since onAttach reads the quiz name and id
     * directly.
     */
    public ControllerQuiz withQuiz(QuizItem quiz)
    {
        this.quiz = quiz;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onAttach(View view)
    {
        super.onAttach(view);
        attached = true;
        // This registration is matched by the unregister in onDetach, so FlagHolder events reach
        // the controller only while it is attached.
        EventBus.getDefault().register(this);

        backTitle.setText(quiz.getName());

        Drawable myDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.radius_rectangle);
        exhibitionNumber.setBackground(myDrawable);

        nextButton.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles
                .ColorRole.alternativeColor));
        nextButton.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        UiStyles.applyFont(UiStyles.FontWeight.bold, nextButton);
        progressBar.getProgressDrawable().setColorFilter(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor), PorterDuff.Mode.SRC_IN);
        backTitle.setText(quiz.getName());

        // questions is null only on the first attach. It is set to an empty list before the
        // request goes out, so a later re-attach takes the other branch even if no response has
        // arrived.
        if(questions == null)
        {
            questions = new ArrayList<>();

            ApiService service = ApiClient.createService(ApiService.class);

            JsonObject json = new JsonObject();
            // The quiz id is sent as a decimal string of its int value, e.g. 42 becomes "42",
            // together with the stored user token.
            json.add("id_quiz", new Gson().toJsonTree(Long.toString(quiz.getId().intValue())));
            json.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            service.fetchQuizQuestions(json).enqueue(new QuizLoadCallback(this));
        }
        else
        {
            nextButton.setOnClickListener(view1 -> {
                // The index advances before answers are submitted. With 3 questions, the third
                // press moves it from 2 to 3, which equals the size and ends the quiz.
                questionIndex++;

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                if(layoutStickyHeader != null && display.getWidth() <= display.getHeight())
                {
                    // The sticky header's answer view is used when the sticky layout is shown, else
                    // the pager layout's view.
                    layoutStickyHeader.getQuizAnswersView().submitAnswers();
                }
                else
                {
                    quizAnswersView.submitAnswers();
                }

                if (questionIndex != questions.size()) {
                    showNextQuestion();
                } else
                {
                    // The milliseconds from startTime to this press are stored on the quiz before
                    // the score screen opens.
                    quiz.setTime(System.currentTimeMillis() - startTime);
                    openScore();
                }
            });

            showNextQuestion();
        }
    }

    @Override
    public void onDestroy()
    {
        if(layoutStickyHeader != null)
        {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.setOnSwipeOutListener(null);
            layoutStickyHeader.reset();
        }

        recordAnswers();
        // Tells subscribers the quiz screen is going away; the back-title click posts the same
        // event.
        EventBus.getDefault().post(new QuizDetailsEvent());

        // Dropping the header here makes any later showQuestionHeader call return early.
        layoutStickyHeader = null;
        super.onDestroy();
    }

    @Override
    protected void onDestroyView(View view)
    {
        super.onDestroyView(view);
        // cancelTimer also runs in onDetach, so no countdown is left running once the view is
        // gone, whichever path runs first.
        cancelTimer();

        if(layoutStickyHeader != null)
        {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.reset();
        }
    }

    @Override
    protected void onDetach(View view)
    {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);

        if(layoutStickyHeader != null)
        {
            layoutStickyHeader.setScrollingEnabled(false);
            layoutStickyHeader.setOnSwipeOutListener(null);

            // State captured here is restored by applyState in showQuestionHeader when the view is
            // attached again.
            lastClipDraw = layoutStickyHeader.getLastClipDraw();
            stickyHeaderVisible = layoutStickyHeader.isStickyShown();
            lastStickyHeaderHeight = layoutStickyHeader.getLastMeasuredStickyHeaderHeight();
        }

        cancelTimer();
        attached = false;
    }

    @OnClick(R.id.back_title)
    @Optional
    public void onTopPanelClick()
    {
        recordAnswers();
        EventBus.getDefault().post(new QuizDetailsEvent());
        getActivity().onBackPressed();
    }

    /**
     * Delivered on the main thread, so the button's visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder answerEvent)
    {
        if (answerEvent.isEnabled())
        {
            if (nextButton.getVisibility() == View.GONE)
            {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (nextButton.getVisibility() == View.VISIBLE)
            {
                nextButton.setVisibility(View.GONE);
            }
        }
    }
}
