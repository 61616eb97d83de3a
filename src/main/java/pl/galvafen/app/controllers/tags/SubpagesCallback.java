package pl.galvafen.app.controllers.tags;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.utils.SessionManager;

/**
 * Obsluga zapytania pobierajacego listę
 * wlaczonych subkategorii
 */
class SubpagesCallback implements Callback<List<Integer>> {
    final TagPresenter presenter;
    final TagView view;

    SubpagesCallback(TagPresenter presenter, TagView view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * Wyswietla blad jako log
     *
     * @param call wywolanie (zbedne)
     * @param t    Obiekt throwable do obsluzenia
     */
    @Override
    public void onFailure(Call<List<Integer>> call, Throwable t) {
        // The failure is only logged; no chips are rendered and the view is not told.
        Log.e("AppInfo", "Subpages fetch failed");
    }

    /**
     * Po pobraniu listy wlaczonych subkategorii,
     * umieszcza dane w presenterze oraz renderuje
     * ChipGroup
     *
     * @param call     wywolanie (zbedne)
     * @param response Odpowiedz (JSON array)
     */
    @Override
    public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
        // Subpages are stored before the null check, so a failed body leaves subpages null, and a
        // later bindChip call would fail on contains.
        presenter.subpages = response.body();
        if (presenter.subpages == null) {
            Log.e("tags", response.message());
            return;
        }
        // Clears in place rather than replacing the list, so any holder of the same list reference
        // sees the new tags.
        presenter.coupons.clear();
        presenter.coupons.addAll(SessionManager.loadAllRealmObjects(RealmTag.class));
        // Renders only after both lists are set, because bindChip reads them both.
        view.renderChips();
    }
}
