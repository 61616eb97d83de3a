/*
 * Runs the profile options screen. On attach it shows or hides the change option depending on the
 * stored session token and AccessToken.p(), always wires the delete option, and sets a push switch
 * from the stored setting. Switching on stores the choice and calls a("all") on FirebaseMessaging.
 * Once the task from FirebaseInstanceId.c().d() succeeds, it sends the device id, the task's token
 * value and type 1 through registerFirebase with a FirebaseTokenCallback. Switching off stores the
 * choice and calls FirebaseInstanceId.c().a() on a new thread.
 */
package pl.galvafen.app.controllers.user_profile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.b.p;
import c.d.b.x;

import com.bluelinelabs.conductor.Controller;
import com.facebook.AccessToken;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import app.api.ApiClient;
import app.api.ApiService;

import app.controller.ScreenConfig;

import app.core.base.ui.events.EventMessage;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ProfileOptionsController extends Controller {

    @BindView(R.id.edittext_surname_entry)
    protected TextView deleteBtn;

    @BindView(R.id.constraintLayout)
    protected TextView changeBtn;

    @BindView(R.id.contact)
    protected View changeDivider;

    @BindView(R.id.right_items_list_logout)
    protected TextView pushBtn;

    @BindView(R.id.title_template)
    protected SwitchCompat pushSwitch;

    @Override
    protected View onCreateView(final LayoutInflater inflater,
                                final ViewGroup container) {

        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override protected void onAttach(View view) {
        super.onAttach(view);

        EventBus.a().a(new EventMessage(14));
        EventBus.a().a(new EventMessage(5));
        EventBus.a().a(new EventMessage(13));

        Tools.applyFont(Tools.FontWeight.bold, deleteBtn, changeBtn, pushBtn);

        // With an empty token neither branch runs, so changeBtn stays visible but gets no click
        // listener.
        if (!SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            // A non-null AccessToken.p() hides both the change button and its divider.
            if(AccessToken.p() != null) {
                changeBtn.setVisibility(View.GONE);
                changeDivider.setVisibility(View.GONE);
            } else {
                changeBtn.setOnClickListener(v -> {
                    ((MainActivity) getActivity()).showScreen(new ScreenConfig(new ChangeController(), "ChangeController", true, false));
                });
            }
        }

        deleteBtn.setOnClickListener(v -> {
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(new DeleteController(), "DeleteController", true, false));
        });

        // The switch is set before its listener is attached, so showing the stored value does not
        // trigger registration or the off-path thread.
        if (SessionManager.getInstance(getApplicationContext()).isPushEnabled(getApplicationContext())) {
            pushSwitch.setChecked(true);
        } else {
            pushSwitch.setChecked(false);
        }

        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The choice is saved before any Firebase work, so it is kept even when that work
            // fails.
            SessionManager.getInstance(getApplicationContext()).setPushEnabled(isChecked, getApplicationContext());
            if (isChecked) {
                FirebaseApp.a(getApplicationContext());
                FirebaseMessaging messaging = FirebaseMessaging.a();
                messaging.a("all");
                FirebaseInstanceId.c().d().a((c.d.a.a.i.c_2<InstanceIdResult>) task -> {
                    // When task.e() is false the error from task.a() is logged and nothing is
                    // sent.
                    if (!task.e()) {
                        Log.w("Profile", "getInstanceId failed", task.a());
                        return;
                    }

                    ApiService apiService = ApiClient.create(ApiService.class);

                    x params = new x();
                    // The Android id, the value from task.b().a() and the number 1 each go through
                    // new p().b(...) before being added to params.
                    params.a("uuid", new p().b(SessionManager.getInstance(getApplicationContext()).getAndroidId()));
                    params.a("firebase_token", new p().b(task.b().a()));
                    params.a("type", new p().b(1));

                    apiService.registerFirebase(params).a(new FirebaseTokenCallback(ProfileOptionsController.this));
                });
            } else {
                // The call runs on its own thread, and an IOException from it is only printed.
                new Thread(() -> {
                    try {
                        FirebaseInstanceId.c().a();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });
    }

    /**
     * The same three EventMessage objects as in onAttach are sent again when view state is
     * restored.
     */
    @Override protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        EventBus.a().a(new EventMessage(14));
        EventBus.a().a(new EventMessage(5));
        EventBus.a().a(new EventMessage(13));
    }

}
