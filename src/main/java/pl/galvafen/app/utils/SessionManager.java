/*
 * Keeps per-app session values: a process-wide instance created on the first getInstance call, a
 * five-minute cache of CouponCategory entries keyed by integer, and user settings. The settings
 * live in the SharedPreferences files "user_token_all" and "USER_PREFERENCES". Instance methods
 * that touch "user_token_all" are synchronized on the instance. The static helpers show toasts for
 * error codes 401 and 418 and copy Realm query results into a plain list.
 */
package pl.galvafen.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import io.realm.J;
import io.realm.N;
import io.realm.z;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponCategory;
import pl.belrador.app.R;

/**
 * Class managing user session and integration with RealmDB.
 *
 */
public class SessionManager {
    private List<Coupon> coupons;
    private Map<Integer, CouponCategory> cachedEntries;

    /**
     * Set once by getInstance. Later calls return it whatever context they pass, so the ANDROID_ID
     * comes from the first context.
     */
    private static SessionManager instance;

    private static final Integer cacheExpiryMinutes = 5;

    public void onUnauthorized(Context context) {

    }

    private String androidId;

    public SessionManager(Context activity) {
        // ANDROID_ID is read once here and reused as the fallback user token.
        androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        coupons = new ArrayList<>();
        cachedEntries = new HashMap<>();
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /**
     * Drops cached entries whose date is at least cacheExpiryMinutes old.
     */
    public void removeExpiredEntries() {
        Iterator<Map.Entry<Integer, CouponCategory>> iterator =
                cachedEntries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, CouponCategory> entry = iterator.next();
            Calendar itemCal = Calendar.getInstance();
            itemCal.setTime(entry.getValue().getDate());
            long difference = Calendar.getInstance().getTimeInMillis() -
                    itemCal.getTimeInMillis();
            // 5 * 60 * 1000 = 300000 ms. An entry dated exactly five minutes ago is removed, one
            // dated 4 min 59 s ago stays, and a future date gives a negative difference and also
            // stays.
            if (difference >= cacheExpiryMinutes * 60 * 1000) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the map directly would cause during this loop.
                iterator.remove();
            }
        }
    }

    public synchronized int getNavigationModule(Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        return pref.getInt("navigation_module", 0);
    }

    public synchronized boolean isPushEnabled(Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        return pref.getBoolean("push_enable", true);
    }

    public synchronized String getUserToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        // With no stored token, the ANDROID_ID read at construction is returned.
        String token = pref.getString("user_token", getAndroidId());
        return token;
    }


    public synchronized String getUniqueId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        String token = pref.getString("PREF_UNIQUE_ID", "0");
        return token;
    }

    public synchronized void setUserId(String id, Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("user_id", id);
        // apply() queues the write and commit() then writes synchronously, so the value has been
        // written when this returns unless commit reports failure.
        edit.apply();
        edit.commit();
    }

    public synchronized void setUserToken(String token, Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("user_token", token);
        edit.apply();
        edit.commit();
    }


    public String getAndroidId() {
        return androidId;
    }

    /**
     * Common error handler, shows a message for the codes 401 and 418.
     *
     * @param code    error code
     * @param context caller activity context
     * @return false for the handled error codes, true otherwise.
     */
    public static boolean handleErrorCode(int code, Context context) {
        if (code == 401) {
            Toast.makeText(context,
                    context.getString(R.string.abc_searchview_description_query),
                    Toast.LENGTH_LONG).show();
            // This call may create the singleton here if none exists yet, using this context.
            getInstance(context).onUnauthorized(context);
            return false;
        } else if (code == 418) {
            Toast.makeText(context,
                    context.getString(R.string.abc_searchview_description_submit),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public Map<Integer, CouponCategory> getCachedEntries() {
        // Returns the live map, so callers' changes alter the cache that removeExpiredEntries
        // scans.
        return cachedEntries;
    }


    /**
     * Loads all stored Realm objects of the given class into a plain list.
     *
     * @param clazz Realm model class
     * @return list of stored objects
     */
    public static <T extends J> List<T> loadAllRealmObjects(Class<T> clazz) {
        z realm = z.l();
        realm.a();
        N results = realm.b(clazz).a();
        // The results are copied into a new ArrayList before realm.d() runs, so the returned list
        // is a separate object from results.
        List<T> list = new ArrayList<T>(
                results.subList(0, results.size()));
        realm.d();
        return list;
    }

    public synchronized void setPushEnabled(boolean value, Context context) {
        SharedPreferences pref = context.getSharedPreferences("user_token_all", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("push_enable", value);
        edit.apply();
        edit.commit();
    }

    public static void setAdvertisingId(String id, Context context) {
        // This method is static and stores the value in "USER_PREFERENCES", a separate file from
        // the session values, which is where getAdvertisingId reads it.
        context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).edit().putString("ADVERTISING_ID", id).apply();
    }

    public String getAdvertisingId(Context context) {
        return context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getString("ADVERTISING_ID", "");
    }

    public static void saveCampaignBeacon(Integer campaignId, Long beaconId, Context context) {
        // Key example: campaignId 7 gives "CAMPAIGN_BEACON7". A null beaconId throws
        // NullPointerException when unboxed for putLong.
        context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).edit().putLong("CAMPAIGN_BEACON" + campaignId, beaconId).apply();
    }

}
