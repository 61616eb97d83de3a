package pl.belrador.app.controllers.category_coupons.list;

import android.content.Context;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import io.realm.RealmQuery;
import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.tags2.TagChip;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.CouponType;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.controllers.category_coupons.list.model.UsedCoupon;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolderRowView;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon.CouponRowView;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Class Presenter bindowania danych z modelu (serwisu) do Widoków (Fragmentów) Kategorii i Fragmentów Portfela
 *
 * */


public class CategoriesPresenter extends MvpBasePresenter<CategoriesMvpView> {

    /**
     * Zmienna wykorzystywana do animacji w {@link BasicHolderRowView}
     * Jej wartość przechowuje ostatnią pozycję w liście kuponów
     *
     * */
    private int lastPosition = -1;

    /***
     *
     * zawartość bieżącego {@link RecyclerView}
     * {@code couponsShortList = couponsShortListAll - filerList}
     *
     */
    List<CouponShort> couponsShortList;

    /**
     *
     * @return {@link #couponsShortList}
     */
    public List<CouponShort> getCouponsShortList() {
        return couponsShortList;
    }

    /**
     * Setter dla {@link #couponsShortList}
     * @param couponsShortList
     */
    public void setCouponsShortList(List<CouponShort> couponsShortList) {
        this.couponsShortList = couponsShortList;
    }


    /**
     * Pełna lista kuponów {@link #couponsShortListAll}
     *
     * Posłuża jako kopia dostępnych kuponów do filtrowania ich po tagach {@link #filterByTag(TagChip)} nazywana "oryginalną" listą
     *
     */
    List<CouponShort> couponsShortListAll;

    /**
     * @return {@link #couponsShortListAll}
     */
    public List<CouponShort> getCouponsShortListAll() {
        return couponsShortListAll;
    }

    /**
     *
     * @param couponsShortListAll {@link #couponsShortListAll}
     */
    public void setCouponsShortListAll(List<CouponShort> couponsShortListAll) {
        this.couponsShortListAll = couponsShortListAll;
    }

    /**
     * Instancja iterfejsu serwisu {@link ApiService}
     */
    private ApiService apiInterface;

    /**
     * Typ listy kuponów
     */
    private CouponType type;

    public CouponType getType() {
        return type;
    }

    public void setType(CouponType type) {
        this.type = type;
    }

    /**
     * Aktualna kategoria
     */
    private Integer categoryId;

    /**
     * Mapa używanych aktualnie kuponów
     */
    private Map<Integer, UsedCoupon> usedCoupons;

    /**
     * Lista znaczników {@link TagShort} dostępnych dla listy kuponów
     */

    private List<TagShort> shortTags;



    /**
     * Aktualne identyfikatory tagów {@link Tag#getId()}
     */
    private List<Integer> currentTags;


    public List<Integer> getCurrentTags() {
        return currentTags;
    }

    public void setCurrentTags(List<Integer> currentTags){
        this.currentTags = currentTags;
    }


    /**
     * Flaga czy widok został odtworzony
     */
    private boolean restored;

    public boolean isRestored() {
        return restored;
    }

    public void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Konstruktor
     *
     * @param couponsShortList {@link #couponsShortList}
     * @param categoryId {@link #categoryId}
     * @param apiInterface  {@link #apiInterface}
     * @param usedCoupons {@link #usedCoupons}
     * @param type {@link #type}
     */
    public CategoriesPresenter(List<CouponShort> couponsShortList,
                               Integer categoryId,
                               ApiService apiInterface,
                               Map<Integer, UsedCoupon> usedCoupons,
                               CouponType type) {
        this.couponsShortList = couponsShortList;
        this.categoryId = categoryId;
        this.apiInterface = apiInterface;
        this.usedCoupons = usedCoupons;
        this.type = type;
        this.couponsShortListAll = new ArrayList<>();
        this.shortTags = new ArrayList<>();
        this.currentTags = new ArrayList<>();
        this.restored = false;
    }

    /**
     * Metoda sprawdza czy kupon znajduje się w mapie użytych kuponów użytkownika
     *
     * @param couponId id kuponu
     * @param context kontekst
     * @return  true jesli kupon jest w mapie użytych kuponów
     */
    public boolean checkCoupon(Integer couponId, Context context) {
        Map<Integer,UsedCoupon> usedCoupons = UserSessionStore.getInstance(context).getUsedCoupons();
        // Reads the current map from the session store, not this presenter's copy, so it still
        // holds ids that onBindCouponListHolder has already removed locally.
        if(usedCoupons.keySet().contains(couponId)) {
            return true;
        }
        else return false;
    }

    /**
     * Metoda czyszczaca animacje list elementow
     *
     * @param holder widok elementu listy, za którym wywołana jest metoda
     */
    public void clearHolderAnimation(BasicHolderRowView holder) {
        holder.clearAnimation();
    }

    /**
     * Metoda kopiujaca liste uzytych kuponow
     *
     * @param context kontekst
     */
    public void copyUsedMap(Context context) {
        // The contents are replaced in place, so any other holder of this same map sees the new
        // entries.
        usedCoupons.clear();
        usedCoupons.putAll(UserSessionStore.getInstance(context).getUsedCoupons());
    }

    /***
     * Metoda pobierająca listę dostępnych dla użytkownika kuponów
     *
     */
    public void fetchCouponsList() {
        /** pakiet parametrów uzytkownika*/
        JsonObject params = new JsonObject();
        ifViewAttached(view -> {
            params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            /** otwarcie progressBara na dole ekranu */
            view.setProgressBar(true);

            /** zapytanie o liste kuponów */
            apiInterface.fetchCoupons(params).enqueue(new Callback<List<CouponShort>>() {
                @Override
                public void onResponse(Call<List<CouponShort>> call, Response<List<CouponShort>> response) {
                    // Any non-200 code or an empty body logs, stops the progress bar and the
                    // swipe refresh and shows the placeholder.
                    if (response.code() == 200 && response.body() != null) {
                        couponsShortList = response.body();
                        // The full list is appended to, not replaced, so it must be cleared
                        // (reset()) before a refetch, or filtering would show duplicates.
                        couponsShortListAll.addAll(couponsShortList);
                        // The merge must run before makeTags so that the view is filled before the
                        // tag chips are set.
                        initCategoriesView();
                        makeTags();


                    } else {
                        Log.e("Error", "failure" + response.message() + "Code" + response.code());
                        view.disableSwipeRefresh();
                        view.setProgressBar(false);
                        view.showPlaceholder();
                    }
                }

                @Override
                public void onFailure(Call<List<CouponShort>> call, Throwable t) {
                    Log.e("Error", "failure");
                    // zatrzymanie animacji zwijania widoku
                    view.disableSwipeRefresh();
                    // zamkniecie progressBara na dole w przypadku niepowodenia
                    view.setProgressBar(false);
                }
            });
        });
    }


    /**
     * Metoda odpowiadająca za pobranie list zakupionych i wszystkich kuponów w zależności od typu portfela
     *
     */
    public void fetchData() {
        // Any type other than NORMAL loads the user's purchased coupons.
        if(type == CouponType.NORMAL)
            fetchCouponsList();
        else
            fetchUserCoupons();
    }

    /**
     * Metoda odpowiadająca za pobranie linsty zakupionych kuponów
     *
     */
    public void fetchUserCoupons() {
         /** pakiet parametrów uzytkownika*/
        JsonObject params = new JsonObject();
        ifViewAttached(view -> {
            params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            /** otwarcie progressBara na dole ekranu */
            view.setProgressBar(true);

             /** zapytanie o liste kuponów */
            apiInterface.fetchUserOrderCoupons(params).enqueue(new Callback<List<CouponShort>>() {
               @Override
                public void onResponse(Call<List<CouponShort>> call, Response<List<CouponShort>> response) {


                    if (response.code() == 200 && response.body() != null) {
                        // Purchased coupons are never copied into the full list, so tag filtering
                        // and restoreAll apply only to the normal list.
                        couponsShortList = response.body();
                        initCategoriesView();
                    } else {
                        Log.e("Error", "failure" + response.message() + "Code" + response.code());
                        view.disableSwipeRefresh();
                        view.setProgressBar(false);
                        view.showPlaceholder();
                    }
                }

                @Override
                public void onFailure(Call<List<CouponShort>> call, Throwable t) {
                    Log.e("Error", "failure");
                    view.disableSwipeRefresh();
                    view.setProgressBar(false);
                }
            });
        });
    }


    /**
     * Metoda filtrująca listę wyświetlanych kuponów
     *
     */
    public void filterByTag(TagChip chip) {
        ifViewAttached(view ->{
            // Captured before the list is rebuilt: a size mismatch means a previous tag filter
            // already shrank the visible list, so single-item removal notifications would not
            // match what the adapter shows.
            boolean restored = couponsShortList.size() != couponsShortListAll.size();

            int position = 0;

            // The visible list is refilled from the full copy on every call, so filters never
            // stack: choosing a second chip replaces the first chip's result.
            couponsShortList.clear();
            couponsShortList.addAll(couponsShortListAll);

            Iterator<CouponShort> iterator = couponsShortList.iterator();
            while (iterator.hasNext()) {
                CouponShort entry = iterator.next();
                boolean remove = true;
                Log.e("KUP", "" + position);
                for(Integer tag: entry.getTags()) {
                    if(chip.getTagId().equals(tag)) {
                        Log.e("KUP", tag + " FOUND");
                        remove = false;
                        break;
                    }
                }
                if(remove) {
                    Log.e("KUP", position + " USUNIETY");
                    iterator.remove();
                    // On the first filter the adapter still mirrors the full list, so each removal
                    // can be announced one at a time; after an earlier filter the whole view is
                    // rebuilt for each removed item instead.
                    if(!restored) {
                        view.notifyRemoveItem(position);
                        Log.e("KUP", position + " REMOVE ITEM");
                    } else {
                        view.setupRecyclerView();
                        Log.e("KUP", position + " SET ALL");
                    }
                    // Compensates for the increment below, so after a removal the next item, which
                    // has slid into the same index, is reported at that index. Example: removing
                    // the items at 0 and 1 of the full list notifies position 0 twice.
                    position-=1;
                }
                position+=1;
            }
            if(restored) {
                view.setupRecyclerView();
            }
        });
    }

    /**
     * Metoda zwracająca ilość dostępnych kuponów
     *
     * @return ilość kuponów
     */
    public Integer getCouponsListCount() {
        return couponsShortList.size();
    }


    /**
     * Metoda zwracająca ilość dostępnych kuponów
     *
     *
     */
    public Integer getListSize() {
        return couponsShortList.size();
    }

    /***
     * Metoda uzupełniająca listę wyświetlanych kuponów
     *
     */
    public void initCategoriesView() {

        List<CouponShort> newCoupons = new ArrayList<>();
        List<CouponShort> oldCoupons = new ArrayList<>();

        // Nothing to merge when no list has arrived yet; the view is left as it is.
        if(couponsShortList == null)
            return;

        ifViewAttached(view -> {

        // Uzupelnienie listy dla uzytkownika o kupony,ktore przed chwila kupil, ale nie zostaly jeszcze pobrane z serwera
        oldCoupons.addAll(couponsShortList);
        couponsShortList.clear();

        // Kopiujemy nowe kupony do nowej listy
        for (UsedCoupon e : usedCoupons.values()) {
            newCoupons.add(e.getCoupon());
        }
        this.couponsShortList.addAll(newCoupons);

        // Usuwamy z listy stare takie ktore juz byly na liscie wczesniej
        Iterator<CouponShort> oldCouponIt = oldCoupons.iterator();

        while(oldCouponIt.hasNext()) {
            CouponShort e1 = oldCouponIt.next();

            Iterator<CouponShort> newCouponIt = newCoupons.iterator();
            while(newCouponIt.hasNext()) {
                // A coupon present both in the used-coupons map and in the fetched list is dropped
                // from both working lists, so it appears once, at the front taken from the map.
                // Only the matching map-derived entry is removed from newCoupons; the rows already
                // added to couponsShortList above stay.
                if(newCouponIt.next().getIdCoupon().equals(e1.getIdCoupon())) {
                    newCouponIt.remove();
                    oldCouponIt.remove();
                }
            }
        }
        // Dołączenie pozostałych starych kuponów na koniec listy
        this.couponsShortList.addAll(oldCoupons);


        // zatrzymanie animacji zwijania widoku
        view.disableSwipeRefresh();
        // zamkniecie progressBara na dole w przypadku sukcesu
        view.setProgressBar(false);


        // An empty result, including an empty server response with an empty map, shows the
        // placeholder instead of the list.
        if (couponsShortList != null && couponsShortList.size() > 0) {
            view.setupRecyclerView();
        } else {
            view.showPlaceholder();
        }
        });
    }

    /**
     * Metoda resetująca wartości zmiennych pomocniczych {@link #couponsShortListAll}, {@link #currentTags}, {@link #couponsShortList}, {@link #usedCoupons}, {@link #shortTags}
     *
     */
    public void reset() {
        // couponsShortList must be non-null here, so reset() throws if no list was passed or
        // fetched yet.
        this.couponsShortListAll.clear();
        this.currentTags.clear();
        this.couponsShortList.clear();
        this.usedCoupons.clear();
        this.shortTags.clear();
    }

    /**
     * Metoda:
     * 1. przywracająca pełną listę wyświetlanych kuponów {@link #couponsShortList} = {@link #couponsShortListAll}
     * 2. wywołująca przerysowanie listy {@link RecyclerView}
     *
     */
    public void restoreAll() {
        ifViewAttached(view -> {
            couponsShortList.clear();
            // Gives back every fetched coupon without the used-coupons merge that
            // initCategoriesView does.
            couponsShortList.addAll(couponsShortListAll);
            view.setupRecyclerView();
        });
    }

    /**
     * Metoda zapisująca stan listy {@link RecyclerView}
     */
    public void saveRecycler() {
        ifViewAttached(CategoriesMvpView::saveRecyclerPosition);
    }

    /**
     * Metoda tworzy listę znaczników dostępnych dla listy kuponów {@link #shortTags}
     *
     */
    public void makeTags() {
        ifViewAttached(view -> {

            this.shortTags.clear();

            // Tworzenie listy tagow,ktore przypisane sa do kuponow
            for (CouponShort coupon : this.couponsShortListAll) {
                // Iterator ten jest potrzebny do usuwania elementow jego wlasna metoda remove()
                Iterator<Integer> it = new ArrayList<Integer>(coupon.getTags()).iterator();
                while (it.hasNext()) {
                    Integer tag = it.next();
                    // currentTags collects each tag id once across all coupons; it is not cleared
                    // here, so ids from earlier calls stay until reset().
                    if (!this.currentTags.contains(tag)) {
                        this.currentTags.add(tag);
                    }
                    else {
                        it.remove();
                    }
                }
            }

            // Every tag id must have a stored Tag with that id; requireNonNull makes a missing one
            // throw instead of adding a nameless TagShort.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            Tag realmTag;

            // Mapowanie czystych ID tagow na TagShorty
            for (Integer currentTag : this.currentTags) {
                RealmQuery<Tag> query = realm.where(Tag.class);
                query.equalTo("id", currentTag);
                // The stored object is copied out while the transaction is open, so the name is
                // read before the Realm is closed below.
                realmTag = realm.copyFromRealm(Objects.requireNonNull(query.findFirst()));
                this.shortTags.add(new TagShort(realmTag.getName(), currentTag));
            }

            realm.commitTransaction();
            realm.close();

            view.setTags(this.shortTags);
        });
    }

    /**
     * Metoda realizująca bindowanie danych do widoków {@link BasicHolderRowView}
     *
     * @param position pozycja
     * @param holder holder do bindowania
     * @param context kontekst
     */
    public void onBindCouponListHolder(int position, BasicHolderRowView holder, Context context) {
        ifViewAttached(view -> {
            CouponShort item = this.couponsShortList.get(position);

            // Assumes every holder this presenter binds is a CouponRowView; another holder type
            // throws ClassCastException.
            CouponRowView rowView = (CouponRowView) holder;
            rowView.init(position, item.getIdCoupon());
            // The discount is cut to its whole part before display, so 12.9 shows as 12.
            rowView.setDiscount(item.getDiscountType(), Integer.toString(item.getDiscount().intValue()));
            rowView.setExpirationDate(item.getExpirationDate());
            rowView.setImage(item.getImage());
            rowView.setTitle(item.getTitle());
            rowView.setTimer(item.getExpirationDate());

            // Tags and points are only shown in the normal list, not in the user's purchased
            // coupons.
            if(type == CouponType.NORMAL) {
                List<TagShort> itemTags = new ArrayList<>();
                for (Integer currTag : item.getTags()) {
                    for (TagShort tag : shortTags) {
                        if (tag.getId().equals(currTag))
                            itemTags.add(tag);
                    }
                }

                rowView.setTags(itemTags);
                rowView.setPoints(item.getPoints());
            }

            // Id and position are joined so that transition names stay distinct when the same
            // coupon shows in more than one row. Example: coupon 12 at position 3 gives the suffix
            // "123"; coupon 1 at position 23 gives the same suffix.
            String imageTransition = context.getResources().getString(R.string.coupon_transition_image, item.getIdCoupon().toString()+position);
            String  titleTransition= context.getResources().getString(R.string.coupon_transition_title, item.getIdCoupon().toString()+position);
            String discountTransition = context.getResources().getString(R.string.coupon_transition_discount, item.getIdCoupon().toString()+position);

            List<String> transitionNames =  new ArrayList<>();
            transitionNames.add(imageTransition);
            transitionNames.add(titleTransition);
            transitionNames.add(discountTransition);

            rowView.setSharedTransitions(item.getIdCoupon().toString()+position);
            rowView.setupListeners(item.getIdCoupon().longValue(), context, transitionNames, item.getEan());

            // Animacja zegarka jesli kupon jest w mapie aktualnie uzywanych kuponow
            if (this.usedCoupons.keySet().contains(item.getIdCoupon())){
                rowView.animateTimer();
                this.usedCoupons.remove(item.getIdCoupon());
            }

            if (item.isUsed()) {
                rowView.animateTimer();
            }
        });
    }

    /**
     * Metoda realizująca animację list
     *
     * @param position pozycja
     * @param holder holder do animacji
     */
    public void setupHolderAnimation(int position, BasicHolderRowView holder) {
        // Animowane sa tylko elementy na pozycji wiekszej niz ostatnio animowana
        if (position > lastPosition) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setFillAfter(true);
            holder.startAnimation(anim);
            lastPosition = position;
        }
    }

}
