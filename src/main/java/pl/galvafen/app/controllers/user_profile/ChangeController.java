/*
 * Password-change screen as a Conductor controller. onCreateView inflates and binds the views, and
 * onAttach wires the button. A tap gathers the old and new passwords, the stored user's email and
 * the session token into a JSON body for ApiService.changePassword, and the outcome is handed to a
 * ChangeCallback built with this controller and the attached view. makeToast is public so a
 * message dialog can be shown from outside.
 */
package pl.galvafen.app.controllers.user_profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;

import app.core.common.events.messages.EventMessage;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ChangeController extends Controller {

    @BindView(R.id.rightView)
    ProgressBar progressBar;

    @BindView(R.id.container_second)
    protected EditText newPass;

    @BindView(R.id.container)
    protected EditText oldPass;

    @BindView(R.id.constraintLayout)
    protected AppCompatButton changeBtn;

    /**
     * Shows code as the message of a custom dialog built from exhibition_item; tapping the
     * dialog's button or anywhere on its content closes it. An Activity must be attached, since
     * getActivity feeds both the inflater and the builder.
     */
    public void makeToast(String code) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the view goes into the dialog, not into a container.
        View v = inflater.inflate(R.layout.exhibition_item, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
        final AlertDialog dialog = builder.a();

        Button quizStartBtn = (AppCompatButton) v.findViewById(R.id.horizontal);
        TextView desc = (TextView) v.findViewById(R.id.hybrid);
        desc.setText(code);

        quizStartBtn.setOnClickListener(view -> { dialog.dismiss(); });
        v.setOnClickListener(view -> { dialog.dismiss(); });

        Tools.applyFont(Tools.FontWeight.bold, desc, quizStartBtn);

        dialog.a(v);
        dialog.show();

    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Creates EventMessage codes 14, 5, 5 and 13 for the default EventBus: the set onAttach
        // uses, with 5 given twice.
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(13));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(13));

        // setOnClickListener replaces any earlier listener, so attaching again does not stack
        // handlers.
        changeBtn.setOnClickListener(view1 -> {
            // The keyboard is hidden only when some view holds focus; the window token comes from
            // the tapped button.
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }
            ApiService api = ApiClient.create(ApiService.class);
            // The spinner is shown here, and nothing in this class hides it again.
            progressBar.setVisibility(View.VISIBLE);

            String old = oldPass.getText().toString();
            String news = newPass.getText().toString();

            Realm realm = Realm.getDefaultInstance();
            realm.a();
            User manga = (User) realm.b(User.class).b();

            // mangaStatic, not manga, supplies the email below, and it is still used after
            // realm.close().
            User mangaStatic = realm.a(manga);
            realm.d();

            realm.close();

            JsonObject params = new JsonObject();
            // Each value goes through Gson.toJsonTree, so a null token or email is sent as JSON
            // null rather than left out.
            params.add("token", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("email", new Gson().toJsonTree(mangaStatic.getEmail()));
            params.add("old_password", new Gson().toJsonTree(old));
            params.add("new_password", new Gson().toJsonTree(news));

            api.changePassword(params).a(new ChangeCallback(ChangeController.this, view));
        });

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // ButterKnife.bind fills the @BindView fields, so fonts can only be applied after it.
        View rootView = inflater.inflate(R.layout.fragment_delete, container, false);
        ButterKnife.bind(this, rootView);
        Tools.applyFont(Tools.FontWeight.bold, changeBtn);
        Tools.applyFont(Tools.FontWeight.regular, oldPass, newPass);
        return rootView;
    }
}
