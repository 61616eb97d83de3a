/*
 * Builds the profile screen as a Conductor controller. On each attach it reads ContentItem
 * subpages and the stored User from a realm the controller keeps until onDestroy. It fills in the
 * name, points, register date, barcode and discount, and rebuilds the menu. It then calls
 * ApiService.getUserInfo, whose UserInfoCallback writes into the same realm and refreshes points
 * and discount. Menu entries are TextViews with dividers added at runtime, one of them per
 * ContentItem. The logout button clears the session and opens LoginActivity.
 */
package pl.galvafen.app.controllers.user_profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.b.p;
import c.d.b.x;
import c.d.d.j_2;

import com.bluelinelabs.conductor.Controller;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import app.api.ApiClient;
import app.api.ApiService;

import app.controller.ScreenConfig;
import app.core.base.ui.SettingsActivity;
import app.core.base.ui.events.EventMessage;

import io.realm.Realm;
import io.realm.RealmResults;

import j.b_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerSubpage;
import pl.galvafen.app.controllers.category_coupons.details.barcode.BarcodeGenerator;
import pl.galvafen.app.controllers.category_coupons.list.CategoriesController;
import pl.galvafen.app.controllers.category_coupons.list.model.ListType;
import pl.galvafen.app.controllers.options.OptionsController;
import pl.galvafen.app.controllers.user_history.HistoryController;
import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.start_section.b.ContentItem;
import pl.galvafen.app.start_section.login.LoginActivity;
import pl.galvafen.app.utils.DensityUtils;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ProfileController extends Controller {

    @BindView(R.id.startHorizontal)
    protected ImageView settingsBtn;

    @BindView(R.id.menu_item_5_linear_selector)
    protected ImageView logOutBtn;

    @BindView(R.id.expand_activities_button)
    protected ImageView eanView;

    @BindView(R.id.exit_yes)
    protected TextView eanText;

    @BindView(R.id.discountText)
    protected TextView discountText;

    @BindView(R.id.exhibitionView)
    protected ConstraintLayout discountContainer;

    @BindView(R.id.userPoints)
    protected AppCompatTextView userPoints;

    @BindView(R.id.userRegister)
    protected AppCompatTextView userRegister;

    @BindView(R.id.userName)
    protected AppCompatTextView userName;

    @BindView(R.id.scrollIndicatorDown)
    protected LinearLayout rightItemsLinear;

    @BindView(R.id.scrollIndicatorUp)
    protected LinearLayout rightItemsLinearLogout;

    @BindView(R.id.screen)
    protected ScrollView rightItemsScroll;

    private ApiService apiService;
    /**
     * Opened in onAttach and closed in onDestroy, and used by refreshProfile, logout and
     * UserInfoCallback in between; any change to that close must keep those later uses working.
     */
    Realm realm;

    /**
     * Copied from the realm in onAttach before refreshProfile runs; addSubpageItems walks this
     * list each time the menu is rebuilt.
     */
    List<ContentItem> subpages;

    @Override
    protected View onCreateView(final LayoutInflater inflater,
                                final ViewGroup container) {

        View rootView = inflater.inflate(R.layout.fragment_quiz_intro, container, false);
        // ButterKnife.bind fills the @BindView fields from this root view, and every field use in
        // onAttach and later depends on it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override protected void onAttach(View view) {
        super.onAttach(view);

        // EventMessage objects with fixed codes are handed to EventBus.a().a before the realm is
        // read and again at the end of onAttach; code 6 goes out in both groups.
        EventBus.a().a(new EventMessage(6));
        EventBus.a().a(new EventMessage(4));
        EventBus.a().a(new EventMessage(19));

        // The realm is obtained only once per controller and reused on later attaches; onDestroy
        // closes it and sets it back to null.
        if (realm == null) {
            realm = Realm.l();
        }

        // realm.a() and realm.d() bracket the query; refreshProfile, logout and UserInfoCallback
        // use the same pairing on this realm.
        realm.a();
        RealmResults<ContentItem> query = realm.b(ContentItem.class).a();

        // A copy is taken while the realm is open, because results tied to a closed realm cannot be
        // read afterwards.
        subpages = new ArrayList<ContentItem>(realm.a(query));

        realm.d();

        Tools.applyFont(Tools.FontWeight.regular, userName, userPoints, userRegister, discountText, eanText);

        // Stored data is shown first, so the screen is filled before fetchUserInfo's callback
        // replaces points and discount.
        refreshProfile();
        fetchUserInfo();
        // Listeners are set again on each attach, replacing the ones already on the same buttons.
        bindClickListeners();
        EventBus.a().a(new EventMessage(14));
        EventBus.a().a(new EventMessage(6));
        EventBus.a().a(new EventMessage(24));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }



    private void bindClickListeners() {
        settingsBtn.setOnClickListener(view -> {
            Tools.pushController(getActivity(), new OptionsController(), "SettingsController", true, false);
        });

        logOutBtn.setOnClickListener(view -> {
            logout();
        });
    }

    public void refreshProfile() {
        realm.a();
        User userInfo = realm.b(User.class).b();

        // With no stored User the views keep their earlier content and the menu is not rebuilt.
        if(userInfo != null) {
            setRegisterDate(userInfo.getRegister());
            // A null part is joined as the text "null"; for example, name "Ann" with a null
            // surname shows "Ann null".
            setUserName(userInfo.getName() + " " + userInfo.getSurname());
            setPoints(userInfo.getPoints());
            showBarcode(userInfo.getEan());

            // The Integer is compared with equals(0), so 0 hides the container while 15 shows
            // "15%"; a null discount throws here.
            if (!userInfo.getDiscount().equals(0)) {
                showDiscount(userInfo.getDiscount());
            } else {
                hideDiscount();
            }

            rebuildMenu();
        }

        realm.d();
    }

    /**
     * Empties both containers and refills only rightItemsLinear: first three fixed items, then one
     * per subpage, so calling it again does not duplicate entries.
     */
    public void rebuildMenu(){
        //Clear first
        rightItemsLinear.removeAllViews();
        rightItemsLinearLogout.removeAllViews();

        addMenuItem(rightItemsLinear, getApplicationContext().getString(R.string.menu_user_about_btn), v -> {
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(new HistoryController(), "HistoryController", true, false));
        });

        addMenuItem(rightItemsLinear, getApplicationContext().getString(R.string.menu_text_social_media), v -> {
            ((MainActivity) getActivity()).showScreen(new ScreenConfig(new CategoriesController().setCategoryId(0).setType(ListType.USER), "CouponsController", true, false));
        });

        // This item starts SettingsActivity as a separate Activity instead of showing a controller
        // through MainActivity.showScreen.
        addMenuItem(rightItemsLinear, getApplicationContext().getString(R.string.menu_text_stamps), v -> {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        });


        // Subpage items follow the three fixed ones, in the order of the copied subpages list.
        addSubpageItems(rightItemsLinear);
    }

    //Show the EAN as text and as a CODE 128 barcode
    public void showBarcode(String eanString){
        // A null EAN throws on toString() before any barcode is tried.
        this.eanText.setText(eanString.toString());
        //Generate bitmap
        try {
            // The bitmap is requested at 1600 by 900. If encodeBitmap throws j_2, the text stays
            // set and the image keeps its previous content.
            Bitmap bitmap = BarcodeGenerator.encodeBitmap(eanString, c.d.d.a_2.CODE_128, 1600, 900);
            this.eanView.setImageBitmap(bitmap);
        } catch (j_2 e) {
            e.printStackTrace();
        }
    }

    public void setUserName(String name){
        userName.setText(name);
    }

    /**
     * The text is parsed and formatted again with the same yyyy-MM-dd pattern, so any text after
     * the date is dropped. An unparseable value leaves userRegister unchanged.
     */
    public void setRegisterDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date addedFormatted = sdf.parse(date);
            userRegister.setText(getActivity().getString(R.string.update) +" " +sdf.format(addedFormatted));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setPoints(Integer points) {
        // points must be non-null, since toString() is called on it.
        userPoints.setText(points.toString());
    }

    public void fetchUserInfo() {

        // A new ApiService is created on every call and stored in apiService.
        apiService = ApiClient.create(ApiService.class);

        x params = new x();
        // The session token goes through new p().b(...) under the key "token"; an empty token, as
        // left after logout, is still sent.
        params.a("token", new p().b(SessionManager.getInstance(getActivity()).getUserToken(getActivity())));

        b_2<User> userInfo = apiService.getUserInfo(params);
        // The callback writes into this controller's realm, so its timing relative to onDestroy
        // matters.
        userInfo.a(new UserInfoCallback(this));
    }

    public void hideDiscount() {
        discountContainer.setVisibility(View.GONE);
    }

    public void showDiscount(Integer discount) {
        discountContainer.setVisibility(View.VISIBLE);
        // The value is shown with a percent sign; for example, 20 becomes "20%".
        discountText.setText(discount+"%");
    }

    /**
     * Clears the session the same way as DeleteCallback's 200 path, but on this controller's
     * realm, which stays open, and then starts LoginActivity instead of MainActivity.
     */
    public void logout(){
        realm.a();
        User user = realm.b(User.class).b();

        if(user != null) {

            if(user.getFbUser() == 1 && AccessToken.p() != null) {
                GraphRequest delPermRequest = new GraphRequest(AccessToken.p(), "/me/permissions/", null, HttpMethod.DELETE,
                        graphResponse -> LoginManager.a().b());
                delPermRequest.c();
            }

            SessionManager.getInstance(getActivity()).setUserToken("", getActivity());
            SessionManager.getInstance(getActivity()).setUserId("", getActivity());

            //Clean realm db
            realm.b(User.class).a().p();
        }
        realm.d();

        // LoginActivity is started even when no User was stored.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    private void addSubpageItems(LinearLayout parentLayout) {
        for (ContentItem contentItem : subpages) {
            // Each subpage opens a ControllerSubpage holding its ContentItem, under a tag built
            // from the item id; for example, id 7 gives "SUBPAGE_FRAGMENT7".
            addMenuItem(parentLayout, contentItem.getTitle(), v -> {
                ((MainActivity) getActivity()).showScreen(new ScreenConfig(new ControllerSubpage().withPageData(contentItem), "SUBPAGE_FRAGMENT"+contentItem.getId(), true, false));
            });
        }
    }

    public void addMenuItem(LinearLayout parentLayout, String itemText, View.OnClickListener onClickListener) {

        TextView textView = new TextView(getApplicationContext());
        // Text and divider colours are read from resources with the application context through
        // b.h.a.a_2.a.
        textView.setTextColor(b.h.a.a_2.a(getApplicationContext(), R.color.citypark_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The dimension is converted by DensityUtils.pxToDp and used as the same margin on all
        // four sides.
        int margin = DensityUtils.pxToDp(getApplicationContext(), (int) getResources().getDimension(R.dimen.search_arrow_height));
        params.setMargins(margin, margin, margin, margin);

        textView.setLayoutParams(params);
        textView.setText(itemText);
        textView.setOnClickListener(onClickListener);

        Tools.applyFont(Tools.FontWeight.bold, textView);

        View divider = new View(getApplicationContext());
        // Each item is followed by a full-width divider 3 pixels high, so the last item also ends
        // with a divider.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);

        divider.setBackgroundColor(b.h.a.a_2.a(getApplicationContext(), R.color.citypark_light_gray));
        divider.setLayoutParams(params2);

        parentLayout.addView(textView);
        parentLayout.addView(divider);
    }
}
