/*
 * Runs the profile menu. onAttach posts IntValue events, wires the change-password and delete
 * entries to open ChangeController or DeleteController through MainActivity.openScreen, and syncs
 * the push switch with the stored push preference. Toggling the switch saves the preference first.
 * Turning it on subscribes to the "all" topic and registers the Firebase instance token with the
 * server; turning it off deletes the instance id on a background thread.
 */
package pl.belrador.app.controllers.user_profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.bluelinelabs.conductor.Controller;
import com.facebook.AccessToken;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.api.model.StatusResponse;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.utils.UserSessionStore;
import app.controller.ScreenConfig;

import retrofit2.Call;

public class ProfileController extends Controller {

    @BindView(R.id.delete_btn)
    protected TextView deleteBtn;
    @BindView(R.id.change_btn)
    protected TextView changeBtn;
    @BindView(R.id.change_btn_divider)
    protected View changeDivider;
    @BindView(R.id.push_btn)
    protected TextView pushBtn;
    @BindView(R.id.switch_push)
    protected SwitchCompat pushSwitch;


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Posts IntValue 14, 5 and 13, in that order, on each attach.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));

        // With a stored token and a non-null AccessToken.getCurrentAccessToken(), the password-change entry and its divider
        // are hidden; otherwise it opens ChangeController. With no token, no listener is set.
        if(!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                changeBtn.setVisibility(View.GONE);
                changeDivider.setVisibility(View.GONE);
            } else {
                // Each click builds a new ChangeController instance.
                changeBtn.setOnClickListener(view1 ->
                        (((MainActivity) getActivity())).openScreen(new ScreenConfig(new ChangeController(), "ChangeController", true, false)));

            }
        }

        // Unlike the change entry, delete is wired for every session, with a new DeleteController
        // built on each click.
        deleteBtn.setOnClickListener(view1 ->
                (((MainActivity) getActivity())).openScreen(new ScreenConfig(new DeleteController(), "DeleteController", true, false)));

        // The switch is set before its listener is attached in this call, so on first attach the
        // initial sync neither rewrites the preference nor contacts Firebase.
        if(UserSessionStore.getInstance(getApplicationContext()).isPushEnabled(getApplicationContext()))
            pushSwitch.setChecked(true);
        else
            pushSwitch.setChecked(false);

        pushSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            // The preference is stored before any Firebase call, so it follows the switch even if
            // the token fetch or the registration fails.
            UserSessionStore.getInstance(getApplicationContext()).setPushEnabled(b, getApplicationContext());

            if(b){
                // Firebase is initialised here before use, and the result of the topic
                // subscription is not observed.
                FirebaseApp.initializeApp(getApplicationContext());
                FirebaseMessaging.getInstance()
                        .subscribeToTopic("all");
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener((OnCompleteListener<InstanceIdResult>) task -> {

                            // A failed token fetch is only logged: no request is sent, and the
                            // switch and preference stay on.
                            if (!task.isSuccessful()) {
                                Log.w("Profile", "getInstanceId failed", task.getException());
                                return;
                            }

                            ApiService service = ApiClient.createService(ApiService.class);
                            JsonObject jsonObject = new JsonObject();
                            // The body sends the value of getAndroidId() as uuid, the instance
                            // token as firebase_token, and type 1.
                            jsonObject.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(getApplicationContext()).getAndroidId()));
                            jsonObject.add("firebase_token", new Gson().toJsonTree(task.getResult().getToken()));
                            jsonObject.add("type", new Gson().toJsonTree(1));
                            Call<StatusResponse> call = service.updateFirebaseToken(jsonObject);
                            // Inside the lambda, this is the ProfileController, so the callback
                            // receives the controller.
                            call.enqueue(new ProfileTokenCallback(this));

                        });
            } else {
                new Thread(() -> {
                    try {
                        // Turning push off deletes the instance id. This is a blocking call made on
                        // a background thread, and an IOException is only printed.
                        FirebaseInstanceId.getInstance().deleteInstanceId();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
    }


    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        // On restore the posted sequence is 14, 5, 5, 13.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));
    }
}
