/*
 * Owns the in-memory list of saved places behind the planner list and mediates between it, the
 * Realm store and the view. loadCampaigns replaces the list contents with detached copies of every
 * stored place, then asks the view to rebuild. removeCampaign drops one entry from both the list
 * and the store. bindItem fills a row with image, name and distance from the last known location.
 * Adapter positions index this list directly.
 */
package pl.belrador.app.controllers.planner.list;

import android.content.Context;
import android.location.Location;
import android.view.animation.AlphaAnimation;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.location.CoordinateParser;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.planner.list.recyclerview.PlannerItemView;

public class PlannerListPresenter extends MvpBasePresenter<PlannerListView> {

    private List<PlaceEntity> campaigns;
    private Location lastLocation;
    /**
     * Starts at -1 so row 0 animates. After that only rows past the furthest one shown fade in:
     * after reaching row 7, scrolling back to row 3 plays no animation.
     */
    private int selectedPosition = -1;
    private boolean ready;


    public PlannerListPresenter(List<PlaceEntity> campaigns){
        this.campaigns = campaigns;
        this.ready = false;
    }

    public void animateItem(int position, PlannerItemView itemView){
        if (position > selectedPosition) {
            AlphaAnimation animation1 = new AlphaAnimation(0.0f,1.0f);
            animation1.setDuration(500);
            animation1.setFillAfter(true);
            itemView.startAnimation(animation1);
            selectedPosition = position;
        }
    }

    public void loadCampaigns(){
        Realm realm = Realm.getDefaultInstance();

        RealmResults<PlaceEntity> campaignsList = realm.where(PlaceEntity.class)
                .findAll();
        campaigns.clear();
        // copyFromRealm detaches the objects so they stay usable after close; clearing and
        // refilling keeps the same list object that getCampaigns returns.
        campaigns.addAll(new ArrayList<>(realm.copyFromRealm(campaignsList)));

        realm.close();
        updateView();
    }

    public void updateView(){
        ifViewAttached(view -> {
            if(campaigns !=  null) {
                view.setupRecyclerView();
            } else {

                view.makeToast("Campaign not found");
            }
        });
    }

    public void removeCampaign(int position, Long campaignId){
        // The list entry is removed by position and the stored place by id; both must refer to the
        // same place or the list and the store diverge.
        campaigns.remove(position);

        Realm realm =  Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<PlaceEntity> result =  realm.where(PlaceEntity.class);
        // The Long id is converted to an Integer for the equality match, and every stored place
        // with that id is deleted in one transaction.
        result.equalTo("id", Integer.valueOf(campaignId.intValue()));
        RealmResults<PlaceEntity> people = result.findAll();
        people.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        // The view then animates the removal and rebinds the remaining rows.
        ifViewAttached(view -> view.removeItem(position));
    }

    public Long getCampaignId(int position){
        Long id =  campaigns.get(position).getId().longValue();
        return id;
    }

    public void clearItemAnimation( PlannerItemView itemView){
        itemView.clearAnimation();
    }

    public void bindItem( int position,  final PlannerItemView itemView,  final Context context) {
        PlaceEntity campaign = campaigns.get(position);
        itemView.setImage(campaign.getImage());
        itemView.setTitle(campaign.getName());
        if (this.lastLocation != null) {
            // distanceTo gives metres, divided here into kilometres: 2500 m becomes 2.5.
            float distance = CoordinateParser.parseLocation(campaign.getLocation()).distanceTo(this.lastLocation) / 1000;
            itemView.setDistance(distance);
        } else {
            // Until a location fix arrives, every row shows a distance of 0.
            itemView.setDistance(0f);
        }
        itemView.bindActions(campaign.getId().longValue(), context);
        // The row keeps its position for later callbacks; the position goes stale when rows shift,
        // which is why removeItem rebinds all rows.
        itemView.bindPosition(position);
    }

    public List<PlaceEntity> getCampaigns() {
        return campaigns;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

}
