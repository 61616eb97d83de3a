/*
 * Keeps session data in two places. An in-memory singleton holds the Android ID, a coupon list and
 * a map of used coupons keyed by id, each with the time it was used. SharedPreferences files hold
 * tokens, ids and flags. A used coupon expires five minutes after its timestamp:
 * removeExpiredCoupons prunes expired entries and getRemainingCouponTime reports the time left.
 * getInstance creates the single instance on its first call and returns it on every later call.
 */
package pl.belrador.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.UsedCoupon;

public class UserSessionStore {

    /**
     * Five minutes is 5 * 60 * 1000 = 300000 ms in the checks below.
     */
    private static final Integer couponTimeoutMinutes = 5;
    private static UserSessionStore instance;

    private List<CouponShort> coupons;
    private Map<Integer, UsedCoupon> usedCoupons;
    private String androidId;

    /**
     * iterator.remove is used because removing from the map directly inside the loop would throw
     * ConcurrentModificationException. Example: a coupon used 6 minutes ago has a diff of 360000
     * >= 300000 and is removed; one used 4 minutes ago stays.
     */
    public void removeExpiredCoupons(){
        Iterator<Map.Entry<Integer, UsedCoupon>> iterator = usedCoupons.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<Integer, UsedCoupon> entry = iterator.next();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(entry.getValue().getTimestamp());
            long diffInMillis = Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis();
            if(diffInMillis >= (long)couponTimeoutMinutes * 60 * 1000){
                iterator.remove();
            }
        }
    }

    public UserSessionStore(Context context) {
        // The Android ID is read once here. getUserToken returns it until a token has been saved.
        this.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        coupons = new ArrayList<>();
        usedCoupons = new HashMap<>();
    }

    public void release(Context context){
    }

    public synchronized String getUniqueId(Context context) {
        // Returns "0" when no unique id has been stored.
        return context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE).getString(
                "PREF_UNIQUE_ID", "0");
    }

    public synchronized String getUserToken(Context context) {
        return context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE).getString("user_token", getAndroidId());
    }

    public static void saveCampaignBeacon(Integer id, Long beacon, Context context) {
        // The key includes the id, so id 7 is stored under "CAMPAIGN_BEACON7" and each campaign
        // keeps its own value.
        context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putLong("CAMPAIGN_BEACON" + id, beacon)
                .apply();
    }

    public static void saveAdvertisingId(String id, Context context) {
        context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putString("ADVERTISING_ID", id)
                .apply();
    }

    public String getAdvertisingId(Context context) {
        return context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
                .getString("ADVERTISING_ID", "");
    }

    public synchronized void saveUserId(String user_id, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("user_id", user_id);
        // apply() queues the write in the background; commit() then writes synchronously, so the
        // value is on disk when the method returns.
        spe.apply();
        spe.commit();
    }

    public synchronized void saveUserToken(String token, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString("user_token", token);
        spe.apply();
        spe.commit();
    }

    public synchronized void setPushEnabled(boolean push_enabled, Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean("push_enable", push_enabled);
        spe.apply();
        spe.commit();
    }

    public synchronized boolean isPushEnabled(Context context) {
        // Push counts as enabled until setPushEnabled(false) has been saved.
        return context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE).getBoolean("push_enable", true);
    }

    /**
     * The result is 300000 ms minus the time since use: a coupon used 2 minutes ago gives 180000,
     * and an expired one gives a negative number. For an id missing from usedCoupons, get returns
     * null and the call throws NullPointerException.
     */
    public long getRemainingCouponTime(Integer id) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(usedCoupons.get(id).getTimestamp());
        long diffInMills = Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis();
        return (long)couponTimeoutMinutes * 60 * 1000 - diffInMills;
    }

    public String getAndroidId() {
        return androidId;
    }

    public Map<Integer, UsedCoupon> getUsedCoupons() {
        return usedCoupons;
    }

    /**
     * Shows a toast and returns false for 401 and 418, and returns true for any other code, such
     * as 404 or 500. On 401 the singleton's release is also called.
     */
    public static boolean handleHttpStatus(int httpStatus, Context context) {
        if (httpStatus == 401) {
            Toast.makeText(context, context.getString(R.string.api_authorization_error), Toast.LENGTH_LONG).show();
            getInstance(context).release(context);
            return false;
        } else if (httpStatus == 418) {
            Toast.makeText(context, context.getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public static UserSessionStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserSessionStore(context);
        }
        return instance;
    }

    /**
     * Reads inside a begin/commit transaction and copies the results into an ArrayList. The
     * elements are still the managed Realm objects tied to the default instance.
     */
    public static <T extends RealmObject> List<T> queryAll(Class<T> tClass) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults result = realm.where(tClass).findAll();
        List<T> out = new ArrayList<>(result.subList(0, result.size()));
        realm.commitTransaction();
        return out;
    }
}
