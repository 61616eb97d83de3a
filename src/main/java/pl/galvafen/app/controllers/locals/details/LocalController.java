/*
 * Shows the details of one local place: it inflates its layout, binds the views with ButterKnife
 * and builds a presenter for the item at `position`. Once the presenter has loaded the item, it
 * calls showContact and showLogo along with the inherited display methods. The inherited title is
 * styled as soon as the view is attached.
 */
package pl.galvafen.app.controllers.locals.details;

import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiClient;
import app.api.ApiService;
import pl.galvafen.app.controllers.base.base_details.BaseDetailsController;
import pl.galvafen.app.controllers.places.PlaceDetails;
import pl.galvafen.app.controllers.places.PlaceDetailsController;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LocalController extends BaseDetailsController<PlaceDetailsController, LocalDetailsView, LocalDetailsPresenter, PlaceDetails>
        implements LocalDetailsView {

    @BindView(R.id.layout_e_grid_1)
    protected ImageView localizationBtn;
    @BindView(R.id.custom)
    protected TextView contact;
    @BindView(R.id.menu_item_5)
    protected ImageView logo;

    @Override
    public void showContact(String description) {
        Tools.scaleTextSize(getApplicationContext(), 1, new TextView[]{contact});
        Tools.applyFont(Tools.FontWeight.light, contact);
        // The auto-link mask must be set before setText, because TextView applies it when text is
        // assigned. Setting it afterwards would leave existing URLs, phone numbers and emails
        // unlinked.
        contact.setAutoLinkMask(Linkify.ALL);
        contact.setLinksClickable(true);
        // Html.fromHtml(...).toString() drops the markup and keeps plain text, and trim removes
        // surrounding whitespace so Linkify only sees the visible content.
        contact.setText(Html.fromHtml(description).toString().trim());
    }

    @Override
    public void showLogo(String media) {
        c.a.a.e_2.b(getApplicationContext())
                .a(media)
                .a(logo);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // `title` is inherited from the base controller and is bound before onAttach runs.
        Tools.scaleTextSize(getApplicationContext(), 1.2f, new TextView[]{title});
        Tools.applyFont(Tools.FontWeight.bold, title);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.main_layout_a_schema_recycler_view, container, false);
        // Binding runs LocalController_ViewBinding, which fills the fields above. Until then they
        // are null.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public LocalDetailsPresenter createPresenter() {
        // `position` is inherited and becomes the presenter's detailsId, which fetchData sends as
        // "id_local".
        return new LocalDetailsPresenter(ApiClient.create(ApiService.class), position);
    }

    @Override
    public PlaceDetailsController createViewState() {
        return new PlaceDetailsController(PlaceDetails.class);
    }
}
