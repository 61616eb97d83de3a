/*
 * Shows a quiz's intro screen and hands the same quiz to a new ControllerQuiz when the start
 * button or the photo is tapped. setQuiz must come before attach. On attach, the title and image
 * are filled from the quiz when one is set, and fonts and colors are applied. The kolor2
 * background goes on the container in landscape and on the backgroundColor frame in portrait.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.Glide;
import c.a.a.f.RequestOptions;

import com.bluelinelabs.conductor.Controller;

import app.controller.ScreenConfig;
import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ControllerQuizIntro extends Controller {

    private Quiz quiz;

    @BindView(R.id.scan_dialog_color_container_qr)
    protected TextView title;
    @BindView(R.id.save_scale_type)
    protected ImageView photo;
    @BindView(R.id.scan_dialog_bottom_sheet_text)
    protected AppCompatButton startQuizButton;
    @BindView(R.id.customPanel)
    protected ConstraintLayout container;
    @BindView(R.id.button)
    protected FrameLayout backgroundColor;
    @BindView(R.id.sawtooth)
    protected ScrollView scrollView;
    @BindView(R.id.route_start_btn)
    protected LinearLayout quizBG;

    public ControllerQuizIntro setQuiz(Quiz quiz) {
        this.quiz = quiz;

        return this;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // The title is skipped when no quiz is set, and so is the image load below.
        if (quiz != null) {
            title.setText(quiz.getName());
        }


        if (quiz != null) {
            // The quiz image URL and the photo view go through Glide's request chain with
            // RequestOptions.S().
            Glide.b(getApplicationContext()).a(quiz.getImageUrl())
                    .a(RequestOptions.S())
                    .a(photo);
        }


        // Listeners are set again on every attach; each setOnClickListener call replaces the
        // previous one, so repeated attaches never stack handlers.
        startQuizButton.setOnClickListener( (view1) -> {
            openQuiz(quiz);
        });

        // Tapping the photo does the same as the start button.
        photo.setOnClickListener( (view1) -> openQuiz(quiz));


        Tools.applyFont(Tools.FontWeight.bold, this.title);
        Tools.applyFont(Tools.FontWeight.regular, this.startQuizButton);

        Tools.applyPrimaryTextColor(getApplicationContext(),
                new TextView[]{title});

        startQuizButton.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.alternativeColor));
        startQuizButton.setTextColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.primaryColor));

        Tools.applyFont(Tools.FontWeight.bold, startQuizButton);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Width greater than height counts as landscape, so a square display takes the portrait
        // branch.
        if (display.getWidth() > display.getHeight()) {
            //landscape

            container.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));
        } else {
            //portrait

            backgroundColor.setBackgroundColor(Tools.addCalendarEventDetails(getApplicationContext(), Tools.ColorRole.kolor2));
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds a fresh ControllerQuiz on each tap, with the quiz passed on as given. The cast needs
     * the hosting activity to be MainActivity.
     */
    private void openQuiz(Quiz quiz) {
        ((MainActivity) getActivity()).showScreen(
                new ScreenConfig(new ControllerQuiz().setQuiz(quiz), "ControllerQuiz", false, false));
    }
}
