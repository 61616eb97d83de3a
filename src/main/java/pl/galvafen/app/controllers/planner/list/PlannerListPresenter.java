/*
 * Holds the planner's list of places and the last known device location, and sits between Realm
 * and the list screen. loadItems refills the list with every stored place and asks the view to
 * rebuild. removeItem deletes one entry from both the list and the database, then reports the
 * position to the view. bindItem pushes one place's image, name, distance in kilometres and click
 * handlers into a row.
 */
package pl.galvafen.app.controllers.planner.list;

import android.content.Context;
import android.location.Location;
import android.view.animation.AlphaAnimation;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.location.CoordinateParser;

import io.realm.M;
import io.realm.N;
import io.realm.z;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.markers.PlaceRealm;
import pl.galvafen.app.controllers.planner.list.recyclerview.PlannerItemView;

public class PlannerListPresenter extends MvpBasePresenter<PlannerView> {

  private Location lastLocation;
  private List<PlaceRealm> items;
  private boolean enabled;
  /**
   * Highest position that has faded in so far; -1 means none, so position 0 is the first to
   * animate.
   */
  private int selectedPosition = -1;

  public PlannerListPresenter(List<PlaceRealm> items) {
    this.items = items;
    this.enabled = false;

  }

  public void fadeInItem(int position, PlannerItemView view) {
    // Only rows beyond the highest one seen so far fade in; after rows 0 to 5 have faded,
    // rebinding row 3 does nothing.
    if (position > selectedPosition) {
      AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
      anim.setDuration(500);
      anim.setFillAfter(true);
      view.startAnimation(anim);
      selectedPosition = position;
    }
  }

  public void loadItems() {
    z realm = z.l();
    N<PlaceRealm> realmResults = realm.b(PlaceRealm.class).a();
    // Clears and refills the same list object, so any reference returned by getItems sees the new
    // contents.
    items.clear();
    items.addAll(new ArrayList<>(realm.a(realmResults)));
    realm.close();
    refreshView();
  }

  public void refreshView() {
    ifViewAttached(view -> {
      if (items != null) {
        view.setupRecyclerView();
      } else {
        view.makeToast("Campaign not found");
      }
    });
  }

  public void removeItem(int position, Long id) {
    // The row leaves the in-memory list before the database delete runs.
    items.remove(position);
    z realm = z.l();
    realm.a();
    M<PlaceRealm> pollsRealmQuery = realm.b(PlaceRealm.class);
    // The Long id is compared as an int, so only its low 32 bits take part in the match.
    pollsRealmQuery.a("id", Integer.valueOf(id.intValue()));
    pollsRealmQuery.a().q();
    realm.d();
    realm.close();
    // The view is told after the database work, using the same position that was removed from the
    // list.
    ifViewAttached(view -> view.onItemRemoved(position));
  }

  public Long getItemId(int position) {
    return items.get(position).getId().longValue();
  }

  public void clearItemAnimation(PlannerItemView quizHolder) {
    quizHolder.clearAnimation();
  }


  public void bindItem(int position, PlannerItemView holder, Context context) {
    PlaceRealm item = items.get(position);
    holder.setImage(item.getImageValue());
    holder.setTitle(item.getName());
    if (lastLocation != null) {
      // distanceTo returns metres, and dividing by 1000 gives kilometres; 2500 m is shown as 2.5.
      holder.setDistance(Float.valueOf(CoordinateParser.parseLocation(item.getLocationValue()).distanceTo(lastLocation) / 1000));
    } else {
      // Without a location, every row shows a distance of 0.
      holder.setDistance(0f);
    }
    holder.setClickListeners(Long.valueOf(item.getId()), context);
    holder.bind(position);
    boolean enabled = this.enabled;
  }

  public List<PlaceRealm> getItems() {
    return items;
  }

  public void setLocation(Location location) {
    this.lastLocation = location;
  }
}
