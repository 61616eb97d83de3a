/*
 * Shows a quiz's intro screen with its name and image, styled through UiStyles. Tapping either the
 * start button or the image opens the quiz. The quiz must be supplied through withQuiz before the
 * controller is attached; without it the title and image are left unset.
 */
package pl.belrador.app.controllers.quiz.details;

import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.controller.ScreenConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.utils.UiStyles;

public class ControllerQuizIntro extends Controller
{
    private QuizItem quiz;

    @BindView(R.id.quiz_intro_image)
    protected ImageView photo;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    @BindView(R.id.background_color)
    protected FrameLayout backgroundColor;
    @BindView(R.id.quiz_intro_title)
    protected TextView title;
    @BindView(R.id.quiz_intro_start)
    protected AppCompatButton startQuizButton;
    @BindView(R.id.quiz_intro_scroll_view)
    protected ScrollView scrollView;
    @BindView(R.id.quizLL)
    protected LinearLayout quizBG;

    /**
     * Returns this so it can be chained on the constructor.
     */
    public ControllerQuizIntro withQuiz(QuizItem quiz)
    {
        this.quiz = quiz;
        return this;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_quiz_intro, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onAttach(View view)
    {
        super.onAttach(view);

        if (quiz != null)
        {
            title.setText(quiz.getName());
        }

        if (quiz != null)
        {
            // Glide loads the image with a center-crop transform into the photo view. It uses the
            // application context, so the request is tied to the application rather than the
            // activity.
            Glide.with(getApplicationContext()).load(quiz.getImage()).apply(RequestOptions.centerCropTransform()).into(photo);
        }

        // The listeners read the quiz field when tapped, so they use whatever quiz is set at that
        // time.
        startQuizButton.setOnClickListener(v -> startQuiz(quiz));
        photo.setOnClickListener(v -> startQuiz(quiz));


        // UI styles start
        UiStyles.applyFont(UiStyles.FontWeight.bold, title);
        UiStyles.applyFont(UiStyles.FontWeight.regular, startQuizButton);


        UiStyles.setPrimaryTextColor(getApplicationContext(),
                title);

        startQuizButton.setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                UiStyles.ColorRole.alternativeColor));

        startQuizButton.setTextColor(UiStyles.getColor(getApplicationContext(),
                UiStyles.ColorRole.primaryColor));

        UiStyles.applyFont(UiStyles.FontWeight.bold, startQuizButton);

        // UI styles end
        WindowManager wm = getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();

        // A screen no wider than tall colors the background frame; a wider screen colors the whole
        // container instead, with the same color role.
        if(display.getWidth() <= display.getHeight())
        {
            backgroundColor.setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                    UiStyles.ColorRole.kolor2));
        }
        else
        {
            container.setBackgroundColor(UiStyles.getColor(getApplicationContext(),
                    UiStyles.ColorRole.kolor2));
        }
    }

    /**
     * Each call builds a new ControllerQuiz for the given quiz and opens it through the host
     * activity, which must be a MainActivity for the cast to succeed.
     */
    private void startQuiz(QuizItem quiz)
    {
        ((MainActivity) getActivity()).openScreen(
                new ScreenConfig(new ControllerQuiz().withQuiz(quiz), "ControllerQuiz", false, false)
        );
    }
}
