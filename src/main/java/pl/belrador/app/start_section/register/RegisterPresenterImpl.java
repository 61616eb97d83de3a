/*
 * Validates registration input and sends it to the API, and turns the other screen actions
 * directly into RegisterView calls. register checks the email format and that the password is not
 * empty, then shows progress. It builds a JSON object of email, name, surname, password and the
 * device id from UserSessionStore, and enqueues it with a RegisterCallback. The view field is
 * shared with that callback, and detachView clears it so later results are ignored.
 */
package pl.belrador.app.start_section.register;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.belrador.app.utils.UserSessionStore;

public class RegisterPresenterImpl implements RegisterPresenter {

    /**
     * Package-private so RegisterCallback can read it. It is null after detachView, and the direct
     * view calls in this class assume the view is still attached.
     */
    RegisterView view;


    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
    }

    @Override
    public void requestPasswordReset() {
        view.openResetPasswordScreen();
    }

    @Override
    public void requestPrivacyPolicy() {
        view.openPrivacyPolicyPage();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void login() {
        view.closeScreen();
    }

    @Override
    public void register(String email, String password, String name, String surname, String phone, Calendar calendar) {
        // Requires a final label of at least two letters; a plus sign is allowed before the @.
        Pattern VALID_EMAIL_ADDRESS_REGEX =
                Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        // An empty email also ends in the invalid-address dialog. The password is checked only for
        // emptiness.
        if (!TextUtils.isEmpty(email) && matcher.matches()) {
            if (TextUtils.isEmpty(password)) {
                view.makeToast("Wpisz hasło!");
                return;
            }
            view.showProgress();

            // The request runs asynchronously, and the progress shown above stays visible until
            // RegisterCallback hides it.
            ApiService request = ApiClient.createService(ApiService.class);
            JsonObject json = new JsonObject();
            json.add("email", new Gson().toJsonTree(email));
            json.add("name", new Gson().toJsonTree(name));
            json.add("surname", new Gson().toJsonTree(surname));
            json.add("password", new Gson().toJsonTree(password));
            json.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));

            request.registerWithEmail(json).enqueue(new RegisterCallback(this));
        } else {
            view.makeToast("Wpisz poprawny adres email!");
        }
    }


}
