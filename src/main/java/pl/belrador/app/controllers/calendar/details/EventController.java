/*
 * Shows one calendar event's details and turns the presenter's requests into clickable action
 * icons. The presenter built here gets an API service and the current itemId, and the view state
 * is an EventDetailStore over EventDetail. After onCreateView binds the three icon fields, the
 * presenter's refresh calls showCalendar, showNotification and, when the event has parseable
 * coordinates, showLocation. Each of these sets an icon image from the app config and a click
 * handler. Two handlers call back into the presenter, and the third opens a map screen once
 * location permission is granted.
 */
package pl.belrador.app.controllers.calendar.details;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.api2.ApiClient;
import app.api2.ApiService;

import app.controller.ScreenConfig;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.calendar.details.model.EventDetailStore;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

public class EventController extends BaseDetailsController<EventDetailStore, EventView, EventPresenter, EventDetail> implements EventView {

    @BindView(R.id.icon1)
    protected ImageView calendarBtn;
    @BindView(R.id.icon2)
    protected ImageView notificationBtn;
    @BindView(R.id.icon3)
    protected ImageView localizationBtn;


    /**
     * refresh calls this on every refresh, so the click listener and background are simply set
     * again each time.
     */
    @Override
    public void showCalendar() {
        calendarBtn.setOnClickListener(view -> getPresenter().addToCalendar());

        UiStyles.setFileBackground(getApplicationContext(), calendarBtn, AppConfig.getIconFile(Icon.i_add_to_calendar));

    }

    @Override
    public void showNotification() {
        notificationBtn.setOnClickListener(view -> getPresenter().scheduleNotification());
        UiStyles.setFileBackground(getApplicationContext(), notificationBtn, AppConfig.getIconFile(Icon.i_notification));

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with attachToRoot false, and binding must finish before any show
        // method runs, since those methods use the ImageView fields.
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The icon becomes visible only here, so it appears only after refresh has parsed coordinates
     * for the event.
     */
    @Override
    public void showLocation(String description, LatLng location) {
        localizationBtn.setVisibility(View.VISIBLE);

        UiStyles.setFileBackground(getApplicationContext(), localizationBtn, AppConfig.getIconFile(Icon.i_google_localization));

        localizationBtn.setOnClickListener(view -> {
            // RxPermissions emits one boolean that is true only when both location permissions are
            // granted. The empty error handler swallows failures.
            new RxPermissions(getActivity())
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(
                    granted -> {
                        // A denial does nothing. The cast requires the hosting activity to be a
                        // MainActivity.
                        if (granted) {
                            ((MainActivity) getActivity()).openScreen(
                                    new ScreenConfig(ControllerMap.newInstance(
                                            description,
                                            location
                                    ), "ControllerMap", true, false)
                            );
                        }
                    }, throwable -> {
                    }
            );
        });
    }


    /**
     * itemId comes from the base controller and identifies the event that the presenter loads.
     */
    @Override
    public EventPresenter createPresenter() {
        return new EventPresenter(
                ApiClient.createService(ApiService.class),
                itemId
        );
    }

    @Override
    public EventDetailStore createViewState() {
        return new EventDetailStore(EventDetail.class);
    }

}
