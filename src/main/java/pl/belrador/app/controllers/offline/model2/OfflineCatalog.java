/*
 * Holds one downloaded catalog as a Realm-persisted object with a list of guide categories and a
 * list of items, filled from the JSON keys "categories" and "items". The public getters read
 * through the realmGet$ accessors, so a subclass that overrides those accessors supplies the
 * stored values in place of the plain fields.
 */
package pl.belrador.app.controllers.offline.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_controllers_offline_model2_OfflineCatalogRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import pl.belrador.app.controllers.offline.model.GuideCategory;

public class OfflineCatalog extends RealmObject implements pl_belrador_app_controllers_offline_model2_OfflineCatalogRealmProxyInterface
{
    @Expose
    @SerializedName("categories")
    private RealmList<GuideCategory> categories;
    @Expose
    @SerializedName("items")
    private RealmList<OfflineItem> items;

    public OfflineCatalog() {
        // a managed proxy sets up its realm context before the lists are reset
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // The lists are cleared through realmSet$ rather than by direct field assignment, so a
        // subclass that overrides the setters receives the reset after its context has been
        // injected above.
        this.realmSet$categories((RealmList<GuideCategory>)null);
        this.realmSet$items((RealmList<OfflineItem>)null);
    }
    
    public RealmList<GuideCategory> getCategories() {
        return this.realmGet$categories();
    }
    
    public RealmList<OfflineItem> getItems() {
        return this.realmGet$items();
    }
    
    @Override
    public RealmList realmGet$categories() {
        return this.categories;
    }
    
    @Override
    public void realmSet$categories(final RealmList categories) {
        this.categories = categories;
    }
    
    @Override
    public RealmList realmGet$items() {
        return this.items;
    }
    
    @Override
    public void realmSet$items(final RealmList items) {
        this.items = items;
    }
}
