/*
 * Drives one quiz row. It binds and styles its views, hides the overlay controls at first, and
 * listens on the default EventBus while attached. Each QuizSelectedEvent measures how far the user
 * is from the edge of this row's quiz area. Within 10 m, the overlay is hidden and the row becomes
 * clickable to open the quiz intro, with a button that opens the map. Otherwise, the overlay shows
 * the distance in km. Most view changes are posted through runOnUiThread on the context cast to
 * MainActivity, so the context must be that activity.
 */
package pl.belrador.app.controllers.quiz.list.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.svg.SvgDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.quiz.details.ControllerQuizIntro;
import pl.belrador.app.controllers.quiz.list.QuizListPresenter;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.controllers.quiz.list.events.QuizSelectedEvent;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

public class QuizzesHolder extends RecyclerView.ViewHolder implements QuizzesView {

    @BindView(R.id.quiz_image)
    protected ImageView photo;

    @BindView(R.id.quiz_near_button)
    protected ImageView nearBtn;

    @BindView(R.id.quiz_location_button)
    protected ImageView locationBtn;

    @BindView(R.id.quiz_title)
    protected TextView titleQuiz;

    @BindView(R.id.quiz_container)
    protected ConstraintLayout container;

    @BindView(R.id.quiz_text_near)
    protected TextView nearDistance;

    @BindView(R.id.quiz_shadow)
    protected View shadow;

    @BindView(R.id.quiz_go_to)
    protected ImageView goTo;

    /**
     * Index into listener.getQuizzes(). It stays 0 until setPosition is called, so binding must
     * set it before an event arrives, or onEvent reads the wrong quiz.
     */
    private int position;
    private Context context;
    private QuizListPresenter listener;

    public QuizzesHolder(View itemView, Context context, QuizListPresenter listener) {
        super(itemView);
        // Fills the @BindView fields through QuizzesHolder_ViewBinding. This must run before any
        // of the styling below touches those views.
        ButterKnife.bind(this, itemView);
        // Registered on the default bus only while the row is attached to a window, so the bus
        // does not keep holders that are no longer shown.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                EventBus.getDefault().register(QuizzesHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                EventBus.getDefault().unregister(QuizzesHolder.this);
            }
        });

        this.context = context;
        this.listener = listener;

        this.container.setBackgroundColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.alternativeColor));
        this.titleQuiz.setTextColor(UiStyles.getColor(itemView.getContext(), UiStyles.ColorRole.primaryColor));
        UiStyles.setScaledTextSize(itemView.getContext(), 1.6f, new TextView[]{nearDistance});
        UiStyles.applyFont(UiStyles.FontWeight.light, nearDistance);
        UiStyles.applyFont(UiStyles.FontWeight.regular, titleQuiz);

        // Start state: the overlay controls and the location button are hidden and the row has no
        // click handler; only onEvent and showQuiz change this.
        this.nearBtn.setVisibility(View.GONE);
        this.shadow.setVisibility(View.GONE);
        this.nearDistance.setVisibility(View.GONE);
        this.goTo.setVisibility(View.GONE);
        this.itemView.setOnClickListener(null);
        this.locationBtn.setVisibility(View.GONE);

        // The icons come from SVG files named in AppConfig. When getDrawable returns null, the
        // button keeps its layout background. SRC_IN keeps each icon's shape but paints it in the
        // white colour resource.
        Drawable icon = new SvgDrawable(AppConfig.getIconFile(Icon.i_planner_localization_arrow)
                .getAbsolutePath()).getDrawable(context);
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            nearBtn.setBackground(icon);
        }
        icon = new SvgDrawable(AppConfig.getIconFile(Icon.i_quiz_distance_to)
                .getAbsolutePath()).getDrawable(context);
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            goTo.setBackground(icon);
        }
        UiStyles.setFileBackground(itemView.getContext(), locationBtn, AppConfig.getIconFile(Icon.i_google_localization));
    }

    @Override
    public void setControlsVisible(Boolean show) {
        ((MainActivity) context).runOnUiThread(() -> {
            // show == true hides the overlay. A visible shadow fades out over 800 ms and
            // ShadowHideListener sets it to GONE at the end, because an AlphaAnimation alone does
            // not change the view's visibility.
            if (show) {
                if (shadow.getVisibility() == View.VISIBLE) {
                    AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
                    animation2.setDuration(800L);
                    animation2.setAnimationListener(new ShadowHideListener(this));
                    shadow.startAnimation(animation2);
                } else shadow.setVisibility(View.GONE);
                nearBtn.setVisibility(View.GONE);
                nearDistance.setVisibility(View.GONE);
                goTo.setVisibility(View.GONE);
            } else {
                nearBtn.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
                nearDistance.setVisibility(View.VISIBLE);
                goTo.setVisibility(View.VISIBLE);
                // Any click handler left from an earlier showQuiz is removed, so a row that is out
                // of range cannot open its quiz.
                itemView.setOnClickListener(null);
            }
        });
    }

    @Override
    public void clearAnimation() {
        ((MainActivity) context).runOnUiThread(() -> container.clearAnimation());
    }

    @Subscribe
    public void onEvent(QuizSelectedEvent e) {
        // A @Subscribe without a thread mode runs on the posting thread, which is why the view
        // methods called from here post their work to the UI thread themselves.
        QuizItem q = listener.getQuizzes().get(position);
        if (q.getLocation() == null) return;
        if (listener.getLocation() == null) return;
        // distance from the edge of the quiz area, in meters
        Float distance = app.location.CoordinateParser.parseLocation(q.getLocation()).distanceTo(listener.getLocation()) - q.getRadius().intValue();
        // Worked example: the user is 105 m from the quiz point with radius 100, so 5 m, which
        // unlocks the quiz; at 250 m the result is 150 m, which is shown as 0.15 km.
        if (distance <= 10f) {
            setControlsVisible(Boolean.TRUE);
            showQuiz(q);
        } else {
            setControlsVisible(Boolean.FALSE);
            // Dividing by 1000 turns meters into the kilometres that setDistance prints.
            setDistance(distance/1000);
        }
    }

    @Override
    public void setImage(String url) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (photo != null) {
                // Glide is given the application context, so the load follows the application's
                // lifecycle. The image is centre-cropped with a cross-fade, and the photo null
                // check avoids loading into an unbound view.
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.centerCropTransform())
                        .into(photo);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // Unlike the other setters, this one is not posted to the UI thread, so it must be called
        // from the main thread.
        titleQuiz.setText(title);
    }

    @Override
    public void startAnimation(AlphaAnimation alpha) {
        ((MainActivity) context).runOnUiThread(() -> container.startAnimation(alpha));
    }

    @Override
    public void showQuiz(QuizItem q) {
        ((MainActivity) context).runOnUiThread(() -> {
            listener.saveRecycler();
            // From this point a tap on the row opens ControllerQuizIntro with this quiz.
            this.itemView.setOnClickListener(view ->
                    ((MainActivity) context).openScreen(new app.controller.ScreenConfig(new ControllerQuizIntro().withQuiz(q), "ControllerQuizIntro", true, false)));

            q.getLocation();
            // When the location string cannot be parsed, parseLocation gives null; the location
            // button is then hidden and an error is logged.
            Location taskLocation = app.location.CoordinateParser.parseLocation(q.getLocation());
            if (taskLocation != null) {
                this.locationBtn.setVisibility(View.VISIBLE);
                this.locationBtn.setOnClickListener(view -> {
                    // Asks for coarse and fine location at the moment of the tap. The map opens
                    // only when the request reports them granted; otherwise nothing happens.
                    RxPermissions rxPermissions = new RxPermissions((MainActivity) context);
                    rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                            .subscribe(granted -> {
                                if (granted) {
                                    // The map is opened centred on the quiz point and given the
                                    // quiz name and radius.
                                    LatLng latLng = new LatLng(taskLocation.getLatitude(), taskLocation.getLongitude());
                                    ((MainActivity) context).openScreen(new app.controller.ScreenConfig(
                                            ControllerMap.newInstance(q.getName(), latLng, q.getRadius()), "ControllerMap", true, false, true));
                                }
                            }, error -> {});
                });
            } else {
                this.locationBtn.setVisibility(View.GONE);
                Log.e("QuizHolder", "got wrong data from server! Got: ");
            }
        });
    }

    @Override
    public void setDistance(Float distance) {
        ((MainActivity)context).runOnUiThread(() -> nearDistance.setText(String.format("%.02f", distance) + " KM"));
    }

    @Override
    public void setPosition(Integer position) {
        // Called when the row is bound, so that onEvent looks up the quiz this row currently
        // shows.
        this.position = position;
    }
}
