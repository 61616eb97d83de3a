package pl.belrador.app.controllers.offline.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Aa;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import pl.belrador.app.controllers.offline.model.GuideCategory;

/**
 * Root of the offline data: categories plus items, deserialized from the "categories" and "items"
 * keys.
 */
public class OfflineCatalog extends RealmObject implements Aa
{
    @Expose
    @SerializedName("categories")
    private RealmList<GuideCategory> categories;
    @Expose
    @SerializedName("items")
    private RealmList<OfflineItem> items;

    /**
     * Both lists start null, so an empty catalog has null lists, not empty ones.
     */
    public OfflineCatalog() {
        // a managed proxy sets up its realm context before the lists are reset
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // Casts pick the list overloads of b and a.
        this.b((RealmList<GuideCategory>)null);
        this.a((RealmList<OfflineItem>)null);
    }
    
    public RealmList<GuideCategory> getCategories() {
        return this.x();
    }
    
    public RealmList<OfflineItem> getItems() {
        return this.B();
    }
    
    @Override
    public RealmList x() {
        return this.categories;
    }
    
    @Override
    public void b(final RealmList categories) {
        this.categories = categories;
    }
    
    @Override
    public RealmList B() {
        return this.items;
    }
    
    @Override
    public void a(final RealmList items) {
        this.items = items;
    }
}
