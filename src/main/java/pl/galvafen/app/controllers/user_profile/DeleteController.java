/*
 * Account-deletion screen as a Conductor controller. onCreateView inflates fragment_exhibition,
 * binds the views and may hide the text input, and onAttach wires the delete button. A tap sends
 * the session token and the inputEmail text to ApiService.deleteAccount, and the outcome is handed
 * to a DeleteCallback built with this controller and the attached view. makeToast shows the same
 * message dialog as ChangeController's.
 */
package pl.galvafen.app.controllers.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.facebook.b_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;

import app.core.common.events.messages.EventMessage;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class DeleteController extends Controller {

    @BindView(R.id.rightView)
    ProgressBar progressBar;

    @BindView(R.id.fixed)
    protected EditText inputEmail;

    @BindView(R.id.video)
    protected TextInputLayout textInputLayout;

    @BindView(R.id.edittext_surname_entry)
    protected AppCompatButton deleteBtn;

    /**
     * The dialog closes on its button or on a tap on its content; getActivity must be non-null.
     */
    public void makeToast(String code) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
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
    protected void onAttach(View view) {
        super.onAttach(view);
        // The same codes as ChangeController.onAttach: 14, 5 and 13.
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(13));


        deleteBtn.setOnClickListener(view1 -> {
            ApiService api = ApiClient.create(ApiService.class);
            // Shown on each tap and not hidden anywhere in this class.
            progressBar.setVisibility(View.VISIBLE);

            String email = inputEmail.getText().toString();

            JsonObject params = new JsonObject();
            params.add("token", new Gson().toJsonTree(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
            // The text typed in inputEmail goes under the "password" key. If onCreateView hid the
            // field, it is still read here, and whatever text it holds is sent.
            params.add("password", new Gson().toJsonTree(email));

            api.deleteAccount(params).a(new DeleteCallback(DeleteController.this, view));
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_exhibition, container, false);
        ButterKnife.bind(this, rootView);
        Tools.applyFont(Tools.FontWeight.bold, deleteBtn);
        Tools.applyFont(Tools.FontWeight.regular, inputEmail, textInputLayout.getEditText());

        // getUserToken must not return null here, since isEmpty is called on it directly. Both
        // conditions must hold: an empty token keeps the fields visible whatever b_2.p() returns.
        if (!SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()  && b_2.p() != null) {
            inputEmail.setVisibility(View.GONE);
            textInputLayout.setVisibility(View.GONE);

        }
        return rootView;
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // The same codes as onAttach, with 5 given twice.
        EventBus.getDefault().a(new EventMessage(14));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(5));
        EventBus.getDefault().a(new EventMessage(13));

    }
}
