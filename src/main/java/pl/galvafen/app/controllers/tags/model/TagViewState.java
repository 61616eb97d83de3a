package pl.galvafen.app.controllers.tags.model;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.tags.TagView;

/**
 * Przechowywanie stanu presenter / view
 */
public class TagViewState implements RestorableViewState<TagView> {

    private List<RealmTag> coupons;
    private Integer position;

    public List<RealmTag> getCoupons() {
        return coupons;
    }

    @Override
    public void apply(TagView view, boolean retained) {
    }

    /**
     * Przywraca widok / dane (m/v/p)
     *
     * @param savedInstance przekazane Bundle
     * @return null
     */
    @Nullable
    @Override
    public RestorableViewState<TagView> restoreInstanceState(Bundle savedInstance) {

        // An anonymous-style subclass keeps the generic type, so Gson can rebuild RealmTag
        // elements.
        Type type = new CouponListTypeToken(this).getType();
        // If TAGS_LIST is missing or null, fromJson returns null and the list stays null.
        Collection<RealmTag> objects = new Gson().fromJson(savedInstance.getString("TAGS_LIST"), type);
        coupons = objects != null ? new ArrayList<>(objects) : null;

        // The position is read back, but saveInstanceState never writes RV_POSITION_TAG.
        position = new Gson().fromJson(savedInstance.getString("RV_POSITION_TAG"), Integer.class);

        // Returns null rather than this, so the restored state does not continue through the usual
        // Mosby restore path.
        return null;
    }

    /**
     * Zapisuje w przekazywanym Bundle
     *
     * @param outState zapis stanu
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        // coupons is only set by restoreInstanceState, so the first save writes a null list.
        outState.putString("TAGS_LIST", new Gson().toJson(coupons));
    }
}
