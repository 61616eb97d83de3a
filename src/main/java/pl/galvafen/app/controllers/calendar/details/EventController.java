/*
 * Detail screen for one calendar event, filled by the presenter built in createPresenter through
 * the EventView methods. It wires the location, calendar and notification buttons. The location
 * button opens a map screen once location permissions are granted, while the other two call back
 * into the presenter.
 */
package pl.galvafen.app.controllers.calendar.details;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerMap;
import pl.galvafen.app.controllers.base.base_details.BaseDetailsController;
import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.controllers.calendar.details.event.CalendarEventRepository;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class EventController extends BaseDetailsController<CalendarEventRepository, EventView, EventPresenter, CalendarEvent> implements EventView {
    @BindView(R.id.layout_e_grid_3)
    protected ImageView localizationBtn;

    @BindView(R.id.layout_e_grid_1)
    protected ImageView calendarBtn;
    @BindView(R.id.layout_e_grid_2)
    protected ImageView notificationBtn;

    @Override
    public void showLocation(String address, LatLng latLng) {
        // The location button appears only when the presenter calls this, which it does only for a
        // parsable location.
        localizationBtn.setVisibility(View.VISIBLE);
        Tools.applyLayoutSchemaBackground(getApplicationContext(), localizationBtn,
                AppConfig.getIconFile(IconType.i_google_localization));
        localizationBtn.setOnClickListener(v -> {
            // Both coarse and fine location are requested. The first lambda receives the grant
            // result, and the second ignores any error, so a failed request does nothing.
            new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .a(isGranted -> {
                        // The host activity must be a MainActivity, since it is cast to one to
                        // push the map screen for this address and position.
                        if (isGranted) {
                            ((MainActivity) getActivity()).showScreen(new ScreenConfig(ControllerMap.newInstanceWithoutRadius(address, latLng), "ControllerMap", true, false));
                        }
                    }, t -> {
                    });


        });
    }

    @Override
    public void setupCalendarButton() {
        // Clicks go through getPresenter(), so the presenter's item at click time is used.
        calendarBtn.setOnClickListener(view -> getPresenter().addToCalendar());
        Tools.applyLayoutSchemaBackground(getApplicationContext(), calendarBtn, AppConfig.getIconFile(IconType.i_add_to_calendar));
    }

    @Override
    public void setupNotificationButton() {
        notificationBtn.setOnClickListener(view -> getPresenter().scheduleNotification());
        Tools.applyLayoutSchemaBackground(getApplicationContext(), notificationBtn, AppConfig.getIconFile(IconType.i_notification));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to container. Binding must follow inflation so
        // the button fields are set before the presenter calls in.
        View view = inflater.inflate(R.layout.fragment_exhibition_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public EventPresenter createPresenter() {
        // The presenter gets a fresh API service and this controller's position field, which it
        // passes on as itemPosition.
        return new EventPresenter(ApiClient.create(ApiService.class), position);
    }

    @Override
    public CalendarEventRepository createViewState() {
        return new CalendarEventRepository(CalendarEvent.class);
    }
}
