/*
 * Runs the product order screen. On attach it fetches the distributor list with the signed-in
 * user's token, then fills a spinner with the names and arms the order button. Submitting maps the
 * selected name back to a distributor id and sends the token, distributor, product and quantity.
 * DistributorsCallback and OrderCallback write the package-visible fields directly and report
 * results through makeToast's dialog.
 */
package pl.belrador.app.controllers.nested.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.bluelinelabs.conductor.Controller;

import app.api2.ApiClient;
import app.api2.ApiService;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class TransactionController extends Controller {

    /**
     * Sent as given in each order; it is a JSON null if setProductId was never called.
     */
    private Integer productId;

    private ApiService api;
    /**
     * Set by DistributorsCallback. It is null until the response arrives, and null after an
     * unsuccessful one.
     */
    List<Distributor> distributors;
    /**
     * Built by setupForm with a placeholder at index 0, so spinner position 0 maps to no
     * distributor.
     */
    List<String> distributorNames;

    @BindView(R.id.order_btn)
    AppCompatButton sendBtn;

    @BindView(R.id.edit_text_amount)
    EditText inputAmount;

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;

    /**
     * Returns this so the call can be chained while creating the controller.
     */
    public TransactionController setProductId(Integer productId) {
        this.productId = productId;
        return this;
    }

    private void loadDistributors() {

        JsonObject jsonObject = new JsonObject();
        // The token is wrapped as a JSON value under the key token. The request runs
        // asynchronously, and DistributorsCallback receives the result.
        jsonObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(getActivity()).getUserToken(getActivity())));

        Call<List<Distributor>> listCall = api.fetchDistributors(jsonObject);
        listCall.enqueue(new DistributorsCallback(this));
    }

    final void setupForm() {

        distributorNames = new ArrayList<>();
        // The placeholder is added first so the spinner opens on an entry that submitOrder finds
        // no id for.
        distributorNames.add("Wybierz dystrybutora");
        for (Distributor distributor : distributors) {
            distributorNames.add(distributor.getName());
        }

        sendBtn.setOnClickListener(v -> {
            // Only an empty amount is rejected here; any other text is sent as typed.
            if (inputAmount.getText() != null && inputAmount.getText().toString().isEmpty()) {
                makeToast("Wpisz ilość sztuk!");
            } else {
                submitOrder();
            }
        });
    }

    private void submitOrder() {

        JsonObject jsonObject = new JsonObject();

        // id stays 0 when the selected text matches no distributor name, which is how the
        // placeholder is caught. A distributor whose id is 0 is treated the same way. If two
        // distributors share a name, the last match wins.
        int id = 0;
        for (Distributor distributor : distributors) {
            if (distributor.getName().equals(spinner.getSelectedItem().toString()))
                id = distributor.getId();
        }

        if (id == 0) {
            makeToast("Wybierz dystrybutora!");
        } else {
            jsonObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(getActivity()).getUserToken(getActivity())));
            jsonObject.add("id_distributor", new Gson().toJsonTree(id));
            jsonObject.add("id_product", new Gson().toJsonTree(productId));
            // The quantity is sent as the field's text, so 12 goes out as the JSON string "12".
            jsonObject.add("quantity", new Gson().toJsonTree(inputAmount.getText().toString()));

            Call<OrderResponse> orderCall = api.sendOrder(jsonObject);
            orderCall.enqueue(new OrderCallback(this));
        }
    }

    /**
     * Builds a fresh dialog on each call from the toast layout. Tapping its button or anywhere on
     * its view dismisses it. It needs an attached activity, which the callbacks check before
     * calling it.
     */
    public void makeToast(String msg) {

        LayoutInflater i = LayoutInflater.from(getActivity());
        View v = i.inflate(R.layout.dialog_toast, (ViewGroup) null);
        AlertDialog dialogExit = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        Button back = (AppCompatButton) v.findViewById(R.id.exit_no);
        TextView mess = v.findViewById(R.id.exit_text);
        mess.setText(msg);
        back.setOnClickListener(v1 -> {
            dialogExit.dismiss();
        });
        v.setOnClickListener(v12 -> dialogExit.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, mess, back);
        dialogExit.setView(v);
        dialogExit.show();
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View transactionView = inflater.inflate(R.layout.fragment_transaction, container, false);

        // Fills the annotated fields from this view; sendBtn, inputAmount and spinner are null
        // until this runs.
        ButterKnife.bind(this, transactionView);
        return transactionView;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The service is created again on every attach, and each attach also fetches the
        // distributors again.
        api = ApiClient.createService(ApiService.class);
        // Must follow the assignment above, because loadDistributors uses api.
        loadDistributors();
    }

}
