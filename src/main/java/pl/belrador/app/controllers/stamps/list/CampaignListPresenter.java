/*
 * Fetches the short campaign list over the API, keeps it in the campaigns field and drives the
 * attached CampaignListView. loadCampaigns shows the progress bar and enqueues a request; its
 * CampaignListCallback writes campaigns and calls updateView. updateView hides both loading
 * indicators, then rebuilds the list or shows a toast when campaigns is null. bindItem and
 * animateItem fill and fade in each StampView row from that same list.
 */
package pl.belrador.app.controllers.stamps.list;

import android.content.Context;
import android.view.animation.AlphaAnimation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import retrofit2.Call;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.stamps.list.model.Campaign;
import pl.belrador.app.controllers.stamps.list.recyclerview.StampView;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Loads campaigns and updates the view
 */
public class CampaignListPresenter extends MvpBasePresenter<CampaignListView> {

    /**
     * Package-private so CampaignListCallback can replace it directly; a response without a body
     * leaves it null, which updateView reports as not found.
     */
    List<Campaign> campaigns;
    private boolean restored;
    /**
     * Highest position already faded in; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private ApiService service;


    public CampaignListPresenter(List<Campaign> campaigns, ApiService apiService) {
        this.campaigns = campaigns;
        this.service = apiService;
        this.restored = false;
    }


    public void updateView() {

        ifViewAttached(view -> {
            view.disableSwipeRefresh();
            view.setProgressBar(false);
        });
        if (campaigns != null) {
            ifViewAttached(CampaignListView::setupRecyclerView);
        } else {
            ifViewAttached(view -> view.makeToast("Campaign not found"));
        }
    }

    public void saveRecycler() {
        ifViewAttached(view -> view.saveRecyclerPosition());
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    public void loadCampaigns() {

        // Nothing is requested while no view is attached, because the device id lookup needs the
        // view's context.
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();
            ifViewAttached(view1 -> view1.setProgressBar(true));
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getInstance().getSettings().getCurrentAppLang().getValue()));

            Call<List<Campaign>> call = service.fetchCampaignsShort(params);
            call.enqueue(new CampaignListCallback(this));
        });
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    /**
     * Fades a row in over 500 ms only when its position is past the mark. For example, after rows
     * 0 to 5 are shown, rebinding row 3 does nothing, while row 6 animates and becomes the new
     * mark.
     */
    public void animateItem(int position, StampView stampView) {
        if (position > lastAnimatedPosition) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            stampView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void stopAnimation(final StampView stampView) {
        stampView.clearAnimation();
    }

    public void bindItem(int position, final StampView stampView, Context context) {
        // position must be inside campaigns, and camp_id must parse as a long or parseLong throws
        // NumberFormatException.
        Campaign campaign = campaigns.get(position);
        stampView.setImage(campaign.getImageUrl());
        stampView.setTitle(campaign.getTitle());
        stampView.setExpiredText(campaign.getExpiries());
        // The title-based transition name is handed to both loadImage and bindClickListener.
        String stampTransition = context.getResources().getString(R.string.campaign_transition_image, campaign.getTitle());
        stampView.loadImage(stampTransition, context);
        stampView.bindClickListener(Long.parseLong(campaign.getId()), stampTransition, context);
        stampView.setPosition(position);
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }
}
