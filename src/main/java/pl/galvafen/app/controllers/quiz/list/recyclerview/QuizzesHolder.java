/*
 * Shows one quiz row and switches it between a distance view and a tappable nearby view. The
 * constructor binds and styles the views, hides the distance widgets and loads the icons. On each
 * LocationEvent the row takes its quiz from the presenter by the index given to setPosition, so
 * that call must come first. It then measures the user's distance to the edge of the quiz radius
 * and either binds the quiz for opening or shows the distance in kilometres. Every view change
 * runs through runOnUiThread, so context must be a MainActivity.
 */
package pl.galvafen.app.controllers.quiz.list.recyclerview;

import android.Manifest;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.e_2;
import c.a.a.f.h_2;

import com.bumptech.glide.load.d.c.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.svg.SvgDrawable;
import app.location.CoordinateParser;
import app.controller.ScreenConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerMap;
import pl.galvafen.app.controllers.quiz.details.ControllerQuizIntro;
import pl.galvafen.app.controllers.quiz.list.QuizListPresenter;
import pl.galvafen.app.controllers.quiz.list.event.LocationEvent;
import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

/**
 * One quiz row; it is registered with EventBus while its row is shown, so every shown holder
 * reacts to LocationEvent.
 */
public class QuizzesHolder extends RecyclerView.ViewHolder implements QuizzesView {
    @BindView(R.id.save_image_matrix)
    protected ImageView photo;
    @BindView(R.id.scan_dialog_container_send)
    protected ImageView nearBtn;
    @BindView(R.id.scan_dialog_container_qr)
    protected ImageView locationBtn;
    @BindView(R.id.schema_a_item_main_view)
    protected TextView titleQuiz;
    @BindView(R.id.row)
    protected ConstraintLayout container;
    @BindView(R.id.scan_dialog_text)
    protected TextView nearDistance;
    @BindView(R.id.scan_dialog_qr)
    protected View shadow;
    @BindView(R.id.satellite)
    protected ImageView goTo;
    private Context context;
    private QuizListPresenter presenter;
    /**
     * Index into presenter.getQuizzes(); it is 0 until setPosition is called, so an event arriving
     * before that reads the first quiz.
     */
    private int position;

    public QuizzesHolder(View view, Context context, QuizListPresenter presenter) {
        super(view);
        ButterKnife.bind(this, view);
        // While the row is attached to a window, this holder gets @Subscribe events.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.a().c(QuizzesHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.a().d(QuizzesHolder.this);
            }
        });

        this.context = context;
        this.presenter = presenter;

        container.setBackgroundColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.alternativeColor));
        titleQuiz.setTextColor(Tools.getColor(itemView.getContext(), Tools.ColorRole.primaryColor));

        Tools.scaleTextSize(itemView.getContext(), 1.6f, new TextView[]{nearDistance});
        Tools.applyFont(Tools.FontWeight.light, nearDistance);

        Tools.applyFont(Tools.FontWeight.regular, titleQuiz);

        // All distance widgets start hidden and the row has no click listener until bindQuiz sets
        // one, so a fresh row is neither overlaid nor clickable.
        nearBtn.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
        nearDistance.setVisibility(View.GONE);
        goTo.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        locationBtn.setVisibility(View.GONE);

        // When getDrawable returns null the check below skips it and the view keeps its own
        // background.
        Drawable res = new SvgDrawable
                (AppConfig.getIconFile(IconType.i_planner_localization_arrow).getAbsolutePath()).getDrawable(context);

        if(res != null){
            // SRC_IN keeps the icon's shape from its alpha and fills it with the filter colour.
            res.setColorFilter(b.h.a.a_2.a(itemView.getContext(), R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            nearBtn.setBackground(res);
        }

        res = new SvgDrawable
                (AppConfig.getIconFile(IconType.i_quiz_distance_to).getAbsolutePath()).getDrawable(context);

        if(res != null){
            res.setColorFilter(b.h.a.a_2.a(itemView.getContext(), R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            goTo.setBackground(res);
        }

        Tools.setFileBackground(itemView.getContext(),
                                        locationBtn,
                                        AppConfig.getIconFile(IconType.i_google_localization));

    }

    @Override
    public void setNearbyVisible(Boolean visible) {
        ((MainActivity)context).runOnUiThread(() -> {
            // True fades out the shadow and hides the arrow, distance text and go-to icon; false
            // shows all four and removes the row's click listener, so a row out of range cannot be
            // opened.
            if (visible) {
                if(shadow.getVisibility() == View.VISIBLE) {
                    // An AlphaAnimation only changes drawing, so ShadowAnimationListener sets the
                    // shadow to GONE when the 800 ms fade ends; without it the shadow would be
                    // drawn at full opacity again.
                    AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(800L);
                    anim.setAnimationListener(new ShadowAnimationListener(QuizzesHolder.this));
                    shadow.startAnimation(anim);
                }
                else {
                    // Already hidden, so no fade is started.
                    shadow.setVisibility(View.GONE);
                }

                nearBtn.setVisibility(View.GONE);
                nearDistance.setVisibility(View.GONE);
                goTo.setVisibility(View.GONE);

            } else {
                nearBtn.setVisibility(View.VISIBLE);
                shadow.setVisibility(View.VISIBLE);
                nearDistance.setVisibility(View.VISIBLE);
                goTo.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(null);
            }
        });
    }

    /**
     * Clears item's animation
     */
    @Override
    public void clearAnimation(){
        ((MainActivity)context).runOnUiThread(() -> container.clearAnimation());
    }

    /* Updates the item's view from the current user location */
    @Subscribe
    public void onEvent(LocationEvent event) {
        // Runs on the thread that posted the event, the default @Subscribe mode, which is why each
        // view change below goes through runOnUiThread.
        Quiz quiz = presenter.getQuizzes().get(position);
        if (quiz.getLocationValue() != null
                && presenter.getLocation() != null){

            Location quizLocation = CoordinateParser.parseLocation(quiz.getLocationValue());

            /* Distance between the user's location and the edge of the quiz radius */
            Float distance = quizLocation.distanceTo(presenter.getLocation()) - quiz.getRadiusValue();

            // Example: 1250 m to the centre with radius 50 gives 1200, so the row shows 1.20 KM;
            // 55 m gives 5, and any point inside the radius gives a negative value, so both count
            // as nearby.
            if(distance <= 10){
                setNearbyVisible(true);
                // bindQuiz sets the click listener that setNearbyVisible(false) clears, so a
                // nearby row can be opened again.
                bindQuiz(quiz);
            }
            else {
                setNearbyVisible(false);
                setDistance(distance/1000);
            }
        }
    }

    @Override
    public void setImage(String s) {
        ((MainActivity)context).runOnUiThread(() ->{

           // photo is null after the binding's unbind, so a load that runs after that is skipped.
           if(photo != null){

               e_2.b(context.getApplicationContext()).a(s).a(c_2.c()).a(h_2.S()).a(photo);
           }
        });
    }

    @Override
    public void setTitle(String s) {
        ((MainActivity)context).runOnUiThread(() -> titleQuiz.setText(s));
    }

    /**
     * Starts item's animation
     * @param anim Animation to start
     */
    @Override
    public void startAnimation(AlphaAnimation anim){
        ((MainActivity)context).runOnUiThread(() -> {
            container.startAnimation(anim);
        });
    }

    @Override
    public void bindQuiz(final Quiz quiz) {
        ((MainActivity)context).runOnUiThread(() -> {
            this.presenter.saveRecycler();
            // Tapping the row opens the quiz intro screen for this quiz.
            this.itemView.setOnClickListener(v -> {
                ((MainActivity) this.context).showScreen(new ScreenConfig(new ControllerQuizIntro().setQuiz(quiz), "ControllerQuizIntro", true, false));
            });

            String locationValue = quiz.getLocationValue();
            // Parsed once here and captured by the map button's listener below.
            Location location = CoordinateParser.parseLocation(locationValue);

            if (location != null) {
                locationBtn.setVisibility(View.VISIBLE);
                // The map opens only when the location permissions are granted; a refusal or an
                // error leaves the screen unchanged.
                locationBtn.setOnClickListener(v -> new RxPermissions((MainActivity) this.context)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .a(granted -> {
                            if (granted) {
                                // The map screen gets the quiz name, these coordinates and the
                                // quiz radius.
                                LatLng coordinates = new LatLng(location.getLatitude(), location.getLongitude());
                                ((MainActivity) this.context).showScreen(new ScreenConfig(ControllerMap.newInstance(quiz.getName(), coordinates, quiz.getRadiusValue()),
                                        "ControllerMap", true, false, true));
                            }
                        }, throwable -> {
                        }));
            } else {
                locationBtn.setVisibility(View.GONE);
                Log.e("QuizHolder", "got wrong data from server! Got: ");
            }
        });
    }

    @Override
    public void setDistance(Float distance) {
        ((MainActivity)context).runOnUiThread(() ->{

            // Two decimals in the device's default locale: 1.2 gives "1.20 KM", with a comma as
            // separator in locales that use one.
            nearDistance.setText(String.format("%.02f", distance)+" KM");
        });
    }

    @Override
    public void setPosition(Integer position) {
        // Must match the adapter position so that onEvent reads this row's quiz.
        this.position = position;
    }
}
