/*
 * Conductor screen for placing an order for one product. On attach it creates the API service and
 * requests the distributor list. DistributorCallback then fills the spinner and wires the send
 * button through setupForm, and submitTransaction posts the chosen distributor, the product, the
 * quantity and the user's token. OrderCallback handles the reply and reports through makeToast,
 * which shows a dialog rather than a toast. Several fields are package-visible so those callbacks
 * can read and set them.
 */
package pl.galvafen.app.controllers.nested.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.bluelinelabs.conductor.Controller;

import app.api.ApiClient;
import app.api.ApiService;

import j.Call;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class TransactionController extends Controller {

    private ApiService api;


    @BindView(R.id.fireFaceOverlay)
    EditText inputAmount;
    @BindView(R.id.progress_horizontal)
    AppCompatButton sendBtn;
    @BindView(R.id.terrain)
    AppCompatSpinner spinner;

    /**
     * Filled by DistributorCallback from the response body. setupForm and submitTransaction both
     * iterate over it, so it must be set before either runs.
     */
    List<Distributor> distributors;
    List<String> distributorNames;

    /**
     * Set through setProductId and sent as id_product. If it was never set, Gson sends it as JSON
     * null.
     */
    private Integer productId;

    private void loadDistributors() {
        // The request body is a JSON object holding only the user token from SessionManager.
        JsonObject obj = new JsonObject();
        obj.add("token", new Gson().toJsonTree(SessionManager.getInstance(getActivity()).getUserToken(getActivity())));
        Call<List<Distributor>> distributorsCall = api.listDistributors(obj);
        DistributorCallback calls = new DistributorCallback(this);
        // enqueue is asynchronous, so the send button has no handler until the callback calls
        // setupForm.
        distributorsCall.enqueue(calls);
    }

    final void setupForm() {

        // Index 0 of the names is a placeholder prompt, so spinner positions are one ahead of
        // distributors. For that reason submitTransaction looks up the id by name, not by
        // position.
        distributorNames = new ArrayList<>();
        distributorNames.add("Wybierz dystrybutora");
        for (Distributor distributor : distributors) {
            distributorNames.add(distributor.getName());
        }
        sendBtn.setOnClickListener(v -> {
            // Only an empty string shows the prompt. A null Editable skips this check and goes on
            // to submit.
            if (inputAmount.getText() != null && inputAmount.getText().toString().isEmpty()) {
                makeToast("Wpisz ilość sztuk!");
            } else {
                submitTransaction();
            }

        });
    }

    private void submitTransaction() {

        JsonObject obj = new JsonObject();

        // look up the id of the distributor picked in the spinner
        int totalDistributor = 0;
        // The last distributor whose name equals the selected text wins. With the placeholder
        // selected no name matches and the id stays 0, and a distributor whose id is 0 is also
        // treated as no choice.
        for (Distributor distributor : distributors) {
            if (distributor.getName().equals(spinner.getSelectedItem().toString())) {
                totalDistributor = distributor.getId();
            }
        }
        if (totalDistributor == 0) {
            makeToast("Wybierz dystrybutora!");
            return;
        }

        obj.add("token", new Gson().toJsonTree(SessionManager.getInstance(getActivity()).getUserToken(getActivity())));
        obj.add("id_distributor", new Gson().toJsonTree(totalDistributor));
        obj.add("id_product", new Gson().toJsonTree(productId));
        // quantity is sent as the raw text, so it reaches the API as a JSON string, not a number.
        obj.add("quantity", new Gson().toJsonTree(inputAmount.getText().toString()));

        Call<OrderResponse> distributorsCall = api.sendOrder(obj);
        OrderCallback calls = new OrderCallback(this);

        distributorsCall.enqueue(calls);

    }

    public void makeToast(String text) {
        // The view is inflated with a null parent, so the layout root's own layout params are
        // ignored. Both the button and a tap anywhere on the view dismiss the dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exhibition_item, null);
        AlertDialog builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog).create();
        Button pair = (AppCompatButton) view.findViewById(R.id.horizontal);
        TextView textView = (TextView) view.findViewById(R.id.hybrid);
        textView.setText(text);
        pair.setOnClickListener(v -> builder.dismiss());
        view.setOnClickListener(v -> builder.dismiss());
        Tools.applyFont(Tools.FontWeight.bold, textView, pair);
        builder.setView(view);
        builder.show();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Every attach creates a new API service and reloads the distributors, and the form is
        // rebuilt once the reply arrives.
        api = ApiClient.create(ApiService.class);
        loadDistributors();
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.gallery_controller, viewGroup, false);
        // Conductor calls onCreateView before onAttach, so the three view fields are bound before
        // any callback touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns this so the call can be chained while the screen is being built.
     */
    public TransactionController setProductId(Integer productId) {
        this.productId = productId;
        return this;
    }
}
