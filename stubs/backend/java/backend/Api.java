// Stand-in for the app's HTTP/JSON backend, which cannot be had here: the endpoint rules over the data file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 47 endpoints. State lives in this object; every call is synchronized, which is enough for the
 * one client of a test or a run. Text fields in the data may be {"pl": .., "en": ..} objects: replies
 * carry the text of the asked language (Polish when that language is missing). "{day:N}" in the data
 * is today plus N days (yyyy-MM-dd), so dated content stays current.
 */
class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern DAY = Pattern.compile("\\{day:([+-]?\\d+)\\}");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private final JsonObject data;
    private final JsonObject settings;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonArray> orders = new HashMap<>();
    private final Map<String, JsonArray> transactions = new HashMap<>();
    private final Map<String, JsonArray> history = new HashMap<>();
    private final Map<String, JsonArray> userCoupons = new HashMap<>();
    private final Map<String, Set<Integer>> subscriptions = new HashMap<>();
    private final Map<String, Integer> stamps = new HashMap<>();
    private final Set<String> usedCodes = new LinkedHashSet<>();
    private final Map<String, String> beaconDays = new HashMap<>();
    private long eanCounter = 1;
    private int orderCounter = 1000;

    Api(String text) {
        Matcher m = DAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(Long.parseLong(m.group(1))).format(DATE));
        }
        m.appendTail(sb);
        data = JsonParser.parseString(sb.toString()).getAsJsonObject();
        settings = obj(data, "settings");
        for (JsonElement u : arr(data, "users")) {
            users.put(key(str(u.getAsJsonObject(), "email")), u.getAsJsonObject().deepCopy());
        }
        byUser(arr(data, "orders"), orders);
        byUser(arr(data, "transactions"), transactions);
        byUser(arr(data, "history"), history);
        byUser(arr(data, "user_coupons"), userCoupons);
    }

    private static void byUser(JsonArray rows, Map<String, JsonArray> into) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            String user = key(str(row, "user"));
            row.remove("user");
            into.computeIfAbsent(user, k -> new JsonArray()).add(row);
        }
    }

    synchronized Reply call(String path, JsonObject b) {
        String lang = lang(b);
        switch (path) {
            // Device registration: answered with an empty (null) body, as the start screen expects.
            case "user/login": return ok(JsonNull.INSTANCE);
            case "app/info": return ok(data.get("config"));
            case "app/subsite/list": return ok(list(arr(data, "subpages"), lang, "id title desc image", true));
            case "tags/list": return ok(list(arr(data, "tags"), lang, "id name description color image_url order parent_id topic_name", true));
            case "user/info": return userInfo(b);
            case "auth/login/email": return loginEmail(b);
            case "auth/register/facebook": return registerFacebook(b);
            case "auth/register/email": return registerEmail(b);
            case "auth/password/reset": return resetPassword(b);
            case "auth/password/change": return changePassword(b);
            case "user/delete/account": return deleteAccount(b);
            case "auth/code/change": return changeCode(b);
            case "notification/firebase": return firebase(b);
            case "notification/list": return notifications(b, lang);
            case "notification/tag/subscription/user/list": return ok(subscribed(str(b, "uuid")));
            case "notification/tag/subscription": return toggleTag(b);
            case "news/list": return ok(newsList(lang));
            case "news/details": return details(arr(data, "news"), b, "id", lang, "id title description media image latitude");
            case "calendar/list": return ok(calendar(lang, str(b, "date_start"), str(b, "date_end"), EVENT_LIST));
            case "calendar/details": return details(events(), b, "id", lang, EVENT_DETAIL);
            case "categories/list": return ok(nested(lang, num(b, "id", 0)));
            case "exhibits/details": return exhibit(b, lang);
            case "distributors/list": return ok(list(arr(data, "distributors"), lang, "id name", false));
            case "order/send": return sendOrder(b, lang);
            case "order/list": return owned(b, orders);
            case "coupons/list": return ok(list(arr(data, "coupons"), lang, COUPON, false));
            case "user/order/coupons": return userCouponList(b, lang);
            case "coupons/details": return couponDetails(b, lang);
            case "coupons/order": return orderCoupon(b, lang);
            case "campaign/short": return ok(campaigns(lang));
            case "campaign/details": return campaignDetails(b, lang);
            case "campaign/stamp/add": return addStamp(b, null);
            case "campaign/stamp/add/code": return addStamp(b, str(b, "code") == null ? "" : str(b, "code").trim().toUpperCase());
            case "quizzes/list": return ok(list(arr(data, "quizzes"), lang, QUIZ, false));
            case "quizzes/questions": return questions(b, lang);
            case "route/list": return ok(routeList(lang, num(b, "id", 0)));
            case "route": return route(b, lang);
            case "local/list": return ok(list(arr(data, "locals"), lang, "id title image", false));
            case "local/details": return localDetails(b, lang);
            case "plans/maps": return ok(plans(lang, num(b, "type", 0)));
            case "plans/images": return ok(loc(arr(obj(data, "plans"), "images"), lang));
            case "user/transactions/list": return owned(b, transactions);
            case "user/history": return owned(b, history);
            case "offline/data/status": return ok(arr(data, "offline_status"));
            case "offline/categories/list": return ok(offlineGuide(lang));
            case "offline/route/list": return ok(offlineRoutes(lang));
            case "offline/calendar/list": return ok(calendar(lang, null, null, EVENT_DETAIL));
            default: return new Reply(404, status("No such endpoint", "404"));
        }
    }

    // ---- accounts

    private JsonObject user(JsonObject b) {
        String email = tokens.get(str(b, "token"));
        return email == null ? null : users.get(email);
    }

    private Reply userInfo(JsonObject b) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        return ok(copy(u, "name surname email phone date_of_birth ean discount fb_user points register"));
    }

    private String issueToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, key(str(u, "email")));
        return token;
    }

    private Reply loginEmail(JsonObject b) {
        JsonObject u = users.get(key(str(b, "email")));
        if (u == null || str(u, "password") == null || !str(u, "password").equals(str(b, "password"))) {
            return error("Wrong e-mail or password", "1");
        }
        if (!u.get("confirmed").getAsBoolean()) return error("Account not confirmed", "2");
        JsonObject r = new JsonObject();
        r.addProperty("token", issueToken(u));
        return ok(r);
    }

    private Reply registerEmail(JsonObject b) {
        String email = str(b, "email");
        if (email == null || !email.contains("@") || blank(str(b, "password"))) {
            return error("E-mail and password are required", "1");
        }
        if (users.containsKey(key(email))) {
            // The sign-up screen reads a refusal from a 200 reply: its status and the message it shows.
            JsonObject r = status("true", "2");
            r.addProperty("message", "Konto z tym adresem e-mail już istnieje.");
            return ok(r);
        }
        JsonObject u = newUser(b);
        u.addProperty("password", str(b, "password"));
        u.addProperty("fb_user", 0);
        u.addProperty("confirmed", !settings.get("confirm_registration").getAsBoolean());
        return ok(status("false", "0"));
    }

    private JsonObject newUser(JsonObject b) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"email", "name", "surname", "phone", "date_of_birth"}) {
            u.addProperty(k, str(b, k) == null ? "" : str(b, k));
        }
        u.addProperty("ean", ean("28"));
        u.addProperty("discount", 0);
        u.addProperty("points", settings.get("welcome_points").getAsInt());
        u.addProperty("register", LocalDate.now().format(DATE));
        users.put(key(str(b, "email")), u);
        return u;
    }

    private Reply registerFacebook(JsonObject b) {
        if (!"accept".equals(str(settings, "facebook_registration"))) {
            return error("Facebook registration is not available", "1");
        }
        String fbId = str(b, "facebook_id");
        if (blank(fbId) || blank(str(b, "email"))) return error("Facebook data missing", "1");
        for (JsonObject u : users.values()) {
            if (fbId.equals(str(u, "facebook_id"))) {
                JsonObject r = new JsonObject();
                r.addProperty("token", issueToken(u));
                return ok(r);
            }
        }
        if (users.containsKey(key(str(b, "email")))) return error("E-mail already registered", "2");
        JsonObject u = newUser(b);
        u.addProperty("fb_user", 1);
        u.addProperty("facebook_id", fbId);
        u.addProperty("confirmed", true);
        JsonObject r = new JsonObject();
        r.addProperty("token", issueToken(u));
        return ok(r);
    }

    private Reply resetPassword(JsonObject b) {
        JsonObject u = users.get(key(str(b, "email")));
        if (u == null) return error("No account with this e-mail", "1");
        if (!u.get("confirmed").getAsBoolean()) return error("Account not confirmed", "2");
        if (str(u, "password") == null) return error("Account without a password (Facebook)", "3");
        return ok(status("false", "0"));
    }

    private Reply changePassword(JsonObject b) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        String email = str(b, "email");
        if (str(u, "password") == null || !str(u, "password").equals(str(b, "old_password"))
                || blank(str(b, "new_password")) || (email != null && !key(email).equals(key(str(u, "email"))))) {
            return error("Password not changed", "1");
        }
        u.addProperty("password", str(b, "new_password"));
        return ok(status("false", "0"));
    }

    private Reply deleteAccount(JsonObject b) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        if (str(u, "password") == null || !str(u, "password").equals(str(b, "password"))) {
            return error("Wrong password", "1");
        }
        String email = key(str(u, "email"));
        users.remove(email);
        tokens.values().removeIf(email::equals);
        orders.remove(email);
        transactions.remove(email);
        history.remove(email);
        userCoupons.remove(email);
        return ok(status("false", "0"));
    }

    private Reply changeCode(JsonObject b) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        String code = str(b, "code");
        if (code == null || !code.matches("\\d{8,14}")) return basicError(4);
        JsonObject card = null;
        for (JsonElement c : arr(data, "cards")) {
            if (code.equals(str(c.getAsJsonObject(), "code"))) card = c.getAsJsonObject();
        }
        if (card == null) return basicError(1);
        for (JsonObject other : users.values()) {
            if (other != u && code.equals(str(other, "ean"))) return basicError(2);
        }
        u.addProperty("ean", code);
        u.add("discount", card.get("discount"));
        JsonObject r = new JsonObject();
        r.addProperty("error", "");
        r.addProperty("status", 0);
        return ok(r);
    }

    /** auth/code/change: both callers read the reason, one from "status" (int), one from "error". */
    private static Reply basicError(int status) {
        JsonObject r = new JsonObject();
        r.addProperty("error", Integer.toString(status));
        r.addProperty("status", status);
        return new Reply(418, r);
    }

    private Reply firebase(JsonObject b) {
        if (blank(str(b, "uuid")) || blank(str(b, "firebase_token"))) return error("uuid and firebase_token required", "1");
        return ok(status("true", "0"));
    }

    // ---- notifications and tags

    private Reply notifications(JsonObject b, String lang) {
        JsonArray all = sorted(list(arr(data, "notifications"), lang, "title message tags time image_url", false), "time", true);
        int size = settings.get("page_size").getAsInt();
        int page = Math.max(1, num(b, "page", 1));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) part.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("total_pages", (all.size() + size - 1) / size);
        r.add("list", part);
        return ok(r);
    }

    private JsonArray subscribed(String uuid) {
        JsonArray r = new JsonArray();
        for (Integer id : subscriptions.getOrDefault(String.valueOf(uuid), new LinkedHashSet<>())) r.add(id);
        return r;
    }

    private Reply toggleTag(JsonObject b) {
        int tagId = num(b, "tag_id", -1);
        if (find(arr(data, "tags"), "id", tagId) == null || blank(str(b, "uuid"))) return error("Unknown tag", "1");
        Set<Integer> set = subscriptions.computeIfAbsent(str(b, "uuid"), k -> new LinkedHashSet<>());
        boolean on = set.add(tagId);
        if (!on) set.remove(tagId);
        return ok(status("false", on ? "1" : "0"));
    }

    // ---- news, calendar, guide, routes, locals, plans

    private JsonArray newsList(String lang) {
        return sorted(list(arr(data, "news"), lang, "id title lead date image", false), "date", true);
    }

    private static final String EVENT_LIST = "id title lead date_start date_end hour_start hour_end timestamp_start";
    private static final String EVENT_DETAIL = "id title description media lead date_start hour_start date_end hour_end latitude timestamp_start";

    private JsonArray events() {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr(data, "events")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            LocalDateTime start = LocalDateTime.parse(str(o, "date_start") + " " + str(o, "hour_start") + ":00", DATE_TIME);
            o.addProperty("timestamp_start", start.atZone(ZoneId.systemDefault()).toEpochSecond());
            r.add(o);
        }
        return r;
    }

    private JsonArray calendar(String lang, String from, String to, String fields) {
        JsonArray r = new JsonArray();
        for (JsonElement e : events()) {
            JsonObject o = e.getAsJsonObject();
            if (to != null && str(o, "date_start").compareTo(to) > 0) continue;
            if (from != null && str(o, "date_end").compareTo(from) < 0) continue;
            r.add(copy(loc(o, lang).getAsJsonObject(), fields));
        }
        return sorted(r, "timestamp_start", false);
    }

    private JsonObject nested(String lang, int parent) {
        JsonObject guide = obj(data, "guide");
        JsonObject r = new JsonObject();
        r.add("categories", list(children(arr(guide, "categories"), "id_parent", parent), lang, "id image title description", true));
        JsonArray items = new JsonArray();
        for (JsonElement e : children(arr(guide, "items"), "id_parent", parent)) {
            JsonObject o = loc(e, lang).getAsJsonObject();
            JsonObject item = copy(o, "id title description latitude");
            item.addProperty("lang", lang);
            JsonArray media = arr(o, "media");
            if (media.size() > 0) item.add("media", media.get(0));
            items.add(item);
        }
        r.add("items", items);
        return r;
    }

    private Reply details(JsonArray rows, JsonObject b, String idKey, String lang, String fields) {
        JsonObject o = find(rows, "id", num(b, idKey, -1));
        if (o == null) return error("Not found", "1");
        return ok(copy(loc(o, lang).getAsJsonObject(), fields));
    }

    private Reply exhibit(JsonObject b, String lang) {
        JsonObject item = find(arr(obj(data, "guide"), "items"), "id", num(b, "id", -1));
        if (item == null) item = find(arr(obj(data, "guide"), "items"), "number", num(b, "id", -1));
        if (item == null) return error("No such item", "2");
        return ok(copy(loc(item, lang).getAsJsonObject(), "id title description media audioguide latitude youtube_url"));
    }

    private JsonObject routeList(String lang, int parent) {
        JsonObject routes = obj(data, "routes");
        JsonObject r = new JsonObject();
        r.add("categories", list(children(arr(routes, "categories"), "id_parent", parent), lang, "id image title", true));
        JsonArray items = new JsonArray();
        for (JsonElement e : children(arr(routes, "items"), "category_id", parent)) {
            JsonObject o = withStart(loc(e, lang).getAsJsonObject());
            JsonObject item = copy(o, "id title image color start_point");
            item.addProperty("duration", str(o, "duration"));
            item.addProperty("length", str(o, "length"));
            items.add(item);
        }
        r.add("items", items);
        return r;
    }

    private static JsonObject withStart(JsonObject route) {
        JsonArray points = arr(route, "points");
        if (points.size() > 0) route.add("start_point", points.get(0).getAsJsonObject().get("location"));
        return route;
    }

    private Reply route(JsonObject b, String lang) {
        JsonObject o = find(arr(obj(data, "routes"), "items"), "id", num(b, "id", -1));
        if (o == null) return error("No such route", "2");
        return ok(copy(loc(o, lang).getAsJsonObject(),
                "id audioguide media title desc length youtube category_id color image out_of_route_sound points duration"));
    }

    private Reply localDetails(JsonObject b, String lang) {
        JsonObject o = find(arr(data, "locals"), "id", num(b, "id_local", -1));
        if (o == null || (o.has("available") && !o.get("available").getAsBoolean())) return error("Local not available", "2");
        return ok(copy(loc(o, lang).getAsJsonObject(), "id title description media logo contact location"));
    }

    private JsonArray plans(String lang, int type) {
        JsonArray r = new JsonArray();
        for (JsonElement e : children(arr(obj(data, "plans"), "categories"), "type", type)) {
            r.add(copy(loc(e, lang).getAsJsonObject(), "name items"));
        }
        return r;
    }

    private JsonObject offlineGuide(String lang) {
        JsonObject guide = obj(data, "guide");
        JsonObject r = new JsonObject();
        JsonArray cats = new JsonArray();
        for (JsonElement e : arr(guide, "categories")) {
            JsonObject o = loc(e, lang).getAsJsonObject();
            JsonObject c = copy(o, "id id_parent title image");
            c.add("desc", o.get("description"));
            c.addProperty("lang", lang);
            cats.add(c);
        }
        r.add("categories", cats);
        r.add("items", list(arr(guide, "items"), lang,
                "id id_parent title description youtube_url number audioguide beacon latitude media", true));
        return r;
    }

    private JsonObject offlineRoutes(String lang) {
        JsonObject routes = obj(data, "routes");
        JsonObject r = new JsonObject();
        r.add("categories", list(arr(routes, "categories"), lang, "id id_parent title desc image", true));
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(routes, "items")) {
            JsonObject o = withStart(loc(e, lang).getAsJsonObject());
            JsonObject item = copy(o, "id category_id title desc image audioguide out_of_route_sound media duration color length start_point points");
            item.add("youtube_url", o.get("youtube"));
            item.addProperty("lang", lang);
            items.add(item);
        }
        r.add("items", items);
        return r;
    }

    // ---- coupons

    private static final String COUPON = "id_coupon title image discount discount_type expiration_date points tags";

    private Reply userCouponList(JsonObject b, String lang) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        JsonArray r = new JsonArray();
        for (JsonElement e : userCoupons.getOrDefault(key(str(u, "email")), new JsonArray())) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject c = find(arr(data, "coupons"), "id_coupon", owned.get("id_coupon").getAsInt());
            if (c == null) continue;
            JsonObject row = copy(loc(c, lang).getAsJsonObject(), COUPON);
            row.add("ean", owned.get("ean"));
            r.add(row);
        }
        return ok(r);
    }

    private Reply couponDetails(JsonObject b, String lang) {
        int id = num(b, "id", -1);
        JsonObject c = find(arr(data, "coupons"), "id_coupon", id);
        if (c == null) return error("No such coupon", "1");
        JsonObject r = copy(loc(c, lang).getAsJsonObject(), "id_coupon expiration_date title discount points discount_type tags image desc code");
        JsonObject u = user(b);
        if (u != null) {
            for (JsonElement e : userCoupons.getOrDefault(key(str(u, "email")), new JsonArray())) {
                if (e.getAsJsonObject().get("id_coupon").getAsInt() == id) {
                    r.addProperty("code", Long.parseLong(str(e.getAsJsonObject(), "ean")));
                }
            }
        }
        return ok(r);
    }

    /** 418 status 2: a one-off coupon the user already has; 3: none left; 4: not enough points. */
    private Reply orderCoupon(JsonObject b, String lang) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        int id = num(b, "coupon_id", -1);
        JsonObject c = find(arr(data, "coupons"), "id_coupon", id);
        if (c == null) return error("No such coupon", "1");
        JsonArray mine = userCoupons.computeIfAbsent(key(str(u, "email")), k -> new JsonArray());
        if (c.get("one_off").getAsBoolean() && find(mine, "id_coupon", id) != null) return error("Coupon already taken", "2");
        if (c.get("stock").getAsInt() <= 0) return error("No coupons left", "3");
        int cost = c.get("points").getAsInt();
        if (u.get("points").getAsInt() < cost) return error("Not enough points", "4");
        c.addProperty("stock", c.get("stock").getAsInt() - 1);
        u.addProperty("points", u.get("points").getAsInt() - cost);
        String code = ean("20");
        JsonObject owned = new JsonObject();
        owned.addProperty("id_coupon", id);
        owned.addProperty("ean", code);
        mine.add(owned);
        addHistory(u, cost > 0 ? 1 : 3, str(loc(c, lang).getAsJsonObject(), "title"), cost, str(c, "image"));
        JsonObject r = status("false", "0");
        r.addProperty("ean", code);
        return ok(r);
    }

    // ---- stamp campaigns

    private JsonArray campaigns(String lang) {
        JsonArray r = new JsonArray();
        String today = LocalDate.now().format(DATE);
        for (JsonElement e : arr(data, "campaigns")) {
            JsonObject o = loc(e, lang).getAsJsonObject();
            if (str(o, "expiries").compareTo(today) < 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("camp_id", str(o, "id"));
            row.add("camp_img", o.get("image"));
            row.add("camp_title", o.get("title"));
            row.add("camp_expiries", o.get("expiries"));
            r.add(row);
        }
        return r;
    }

    private Reply campaignDetails(JsonObject b, String lang) {
        int id = num(b, "id", -1);
        JsonObject c = find(arr(data, "campaigns"), "id", id);
        if (c == null) return error("No such campaign", "1");
        JsonObject o = loc(c, lang).getAsJsonObject();
        JsonObject r = new JsonObject();
        r.add("camp_title", o.get("title"));
        r.add("camp_desc", o.get("description"));
        r.add("camp_img", o.get("image"));
        r.addProperty("camp_repeated", str(o, "repeated"));
        r.addProperty("major", str(o, "major"));
        r.addProperty("minor", str(o, "minor"));
        r.addProperty("stamp_amount", str(o, "stamp_amount"));
        r.addProperty("stamp_collected", Integer.toString(stamps.getOrDefault(str(b, "uuid") + "|" + id, 0)));
        r.add("stamp_img", o.get("stamp_image"));
        return ok(r);
    }

    /**
     * Counts a stamp for the device (uuid). Refusals come as 200 with response.error "true" and the
     * message in response.status, which is what the callers read. A filled card yields the campaign's
     * coupon in couponsList; a repeated campaign then starts a new card.
     */
    private Reply addStamp(JsonObject b, String code) {
        int id = num(b, "id", -1);
        String uuid = String.valueOf(str(b, "uuid"));
        JsonObject c = find(arr(data, "campaigns"), "id", id);
        String k = uuid + "|" + id;
        String refused = null;
        String today = LocalDate.now().format(DATE);
        int have = stamps.getOrDefault(k, 0);
        int amount = c == null ? 0 : c.get("stamp_amount").getAsInt();
        if (c == null) refused = "Nie ma takiej kampanii";
        else if (str(c, "expiries").compareTo(today) < 0) refused = "Kampania zakończona";
        else if (have >= amount) refused = "Karta jest już pełna";
        else if (code != null && !contains(arr(c, "codes"), code)) refused = "Błędny kod pieczątki";
        else if (code != null && usedCodes.contains(k + "|" + code)) refused = "Ten kod został już użyty";
        else if (code == null && blank(str(c, "major"))) refused = "Kampania bez beacona";
        else if (code == null && today.equals(beaconDays.get(k))) refused = "Pieczątka z beacona już dziś dodana";
        JsonObject r = new JsonObject();
        JsonArray won = new JsonArray();
        if (refused == null) {
            if (code != null) usedCodes.add(k + "|" + code);
            else beaconDays.put(k, today);
            have++;
            if (have == amount) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", c.get("coupon_id").getAsLong());
                JsonObject entry = new JsonObject();
                entry.add("coupon", coupon);
                won.add(entry);
                if (c.get("repeated").getAsBoolean()) have = 0;
            }
            stamps.put(k, have);
        }
        r.add("couponsList", won);
        JsonObject status = status(refused == null ? "false" : "true", refused == null ? "0" : refused);
        status.addProperty("message", refused == null ? "Dodano pieczątkę" : refused);
        r.add("response", status);
        return ok(r);
    }

    // ---- quizzes

    private static final String QUIZ = "id name image limit time update_time email threshold_1 threshold_2 threshold_3 threshold_4 "
            + "threshold_text_1 threshold_text_2 threshold_text_3 threshold_text_4 location radius";

    private Reply questions(JsonObject b, String lang) {
        JsonObject q = find(arr(data, "quizzes"), "id", num(b, "id_quiz", -1));
        if (q == null) return error("No such quiz", "1");
        JsonArray r = new JsonArray();
        for (JsonElement e : arr(q, "questions")) {
            JsonObject o = loc(e, lang).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("question", o.get("question"));
            JsonArray answers = arr(o, "answers");
            for (int i = 0; i < answers.size(); i++) {
                row.add("answer_" + (i + 1), answers.get(i));
                row.addProperty("correct_answer_" + (i + 1), contains(arr(o, "correct"), Integer.toString(i + 1)) ? 1 : 0);
            }
            row.add("media", o.has("media") ? o.get("media") : new JsonArray());
            r.add(row);
        }
        return ok(r);
    }

    // ---- product orders, history

    /** 418 status 2: product cannot be ordered there; 3: bad quantity or not enough in stock; 4: not enough points. */
    private Reply sendOrder(JsonObject b, String lang) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        JsonObject item = find(arr(obj(data, "guide"), "items"), "id", num(b, "id_product", -1));
        JsonObject dist = find(arr(data, "distributors"), "id", num(b, "id_distributor", -1));
        if (item == null || dist == null || !item.has("order")) return orderError(2);
        JsonObject offer = item.getAsJsonObject("order");
        int qty = num(b, "quantity", 0);
        if (qty <= 0 || qty > offer.get("stock").getAsInt()) return orderError(3);
        int cost = qty * offer.get("points").getAsInt();
        if (u.get("points").getAsInt() < cost) return orderError(4);
        offer.addProperty("stock", offer.get("stock").getAsInt() - qty);
        u.addProperty("points", u.get("points").getAsInt() - cost);
        String code = "ZAM-" + (++orderCounter);
        JsonObject it = loc(item, lang).getAsJsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("id", orderCounter);
        order.add("title", it.get("title"));
        JsonArray media = arr(it, "media");
        if (media.size() > 0) order.add("image", media.get(0).getAsJsonObject().get("url"));
        order.addProperty("quantity", qty);
        order.add("name", loc(dist, lang).getAsJsonObject().get("name"));
        order.add("place", loc(dist, lang).getAsJsonObject().get("place"));
        order.addProperty("status", settings.get("new_order_status").getAsString());
        orders.computeIfAbsent(key(str(u, "email")), k -> new JsonArray()).add(order);
        addHistory(u, 1, str(it, "title") + " x" + qty, cost, order.has("image") ? str(order, "image") : null);
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        return ok(r);
    }

    private static Reply orderError(int status) {
        JsonObject r = new JsonObject();
        r.addProperty("error", "Order refused");
        r.addProperty("status", status);
        return new Reply(418, r);
    }

    private void addHistory(JsonObject u, int type, String name, int points, String image) {
        JsonArray h = history.computeIfAbsent(key(str(u, "email")), k -> new JsonArray());
        JsonObject row = new JsonObject();
        row.addProperty("id", nextHistoryId(h) + 1);
        row.addProperty("title", name);
        row.addProperty("image", image);
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("points", Integer.toString(points));
        row.addProperty("date", LocalDateTime.now().withNano(0).format(DATE_TIME));
        h.add(row);
    }

    private static int nextHistoryId(JsonArray h) {
        int max = 0;
        for (JsonElement e : h) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max;
    }

    private Reply owned(JsonObject b, Map<String, JsonArray> rows) {
        JsonObject u = user(b);
        if (u == null) return unauthorized();
        return ok(rows.getOrDefault(key(str(u, "email")), new JsonArray()));
    }

    // ---- helpers

    private String ean(String prefix) {
        String digits = prefix + String.format("%010d", eanCounter++);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        String code = digits + ((10 - sum % 10) % 10);
        for (JsonObject u : users.values()) {
            if (code.equals(str(u, "ean"))) return ean(prefix);
        }
        return code;
    }

    private String lang(JsonObject b) {
        String l = str(b, "lang");
        if (l != null) {
            for (JsonElement m : arr(obj(data, "config"), "modules").get(0).getAsJsonObject().getAsJsonArray("lang")) {
                if (l.equalsIgnoreCase(str(m.getAsJsonObject(), "lang"))) return str(m.getAsJsonObject(), "lang");
            }
        }
        return str(settings, "default_lang");
    }

    /** Copies the named fields (only those present) of a localized row; lang rows also get "lang". */
    private static JsonArray list(JsonArray rows, String lang, String fields, boolean withLang) {
        JsonArray r = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject o = copy(loc(e, lang).getAsJsonObject(), fields);
            if (withLang) o.addProperty("lang", lang);
            r.add(o);
        }
        return r;
    }

    private static JsonObject copy(JsonObject src, String fields) {
        JsonObject r = new JsonObject();
        for (String f : fields.split(" ")) {
            if (src.has(f)) r.add(f, src.get(f).deepCopy());
        }
        return r;
    }

    /** Replaces every {"pl": .., "en": ..} object with the text of the language. */
    static JsonElement loc(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray r = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) r.add(loc(x, lang));
            return r;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        boolean texts = o.size() > 0;
        for (String k : o.keySet()) texts &= k.equals("pl") || k.equals("en");
        if (texts) return o.has(lang) ? o.get(lang) : o.get("pl");
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) r.add(x.getKey(), loc(x.getValue(), lang));
        return r;
    }

    private static JsonArray children(JsonArray rows, String field, int parent) {
        JsonArray r = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement p = e.getAsJsonObject().get(field);
            if (p != null && !p.isJsonNull() && p.getAsInt() == parent) r.add(e);
        }
        return r;
    }

    private static JsonObject find(JsonArray rows, String field, int id) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(Integer.toString(id))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray sorted(JsonArray rows, String field, boolean descending) {
        List<JsonElement> l = new ArrayList<>();
        rows.forEach(l::add);
        l.sort((a, c) -> {
            int cmp = compare(a.getAsJsonObject().get(field), c.getAsJsonObject().get(field));
            return descending ? -cmp : cmp;
        });
        JsonArray r = new JsonArray();
        l.forEach(r::add);
        return r;
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.getAsJsonPrimitive().isNumber()) return Long.compare(a.getAsLong(), b.getAsLong());
        return a.getAsString().compareTo(b.getAsString());
    }

    private static boolean contains(JsonArray values, String v) {
        for (JsonElement e : values) {
            if (e.getAsString().equalsIgnoreCase(v)) return true;
        }
        return false;
    }

    /** A string for a primitive; for an object (a language sent as an object) its "code" or "lang". */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        if (e.isJsonObject()) return str(e.getAsJsonObject(), e.getAsJsonObject().has("code") ? "code" : "lang");
        return null;
    }

    private static int num(JsonObject o, String k, int fallback) {
        try {
            String s = str(o, k);
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static JsonObject status(String error, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        r.addProperty("status", status);
        return r;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(String message, String status) {
        return new Reply(418, status(message, status));
    }

    private static Reply unauthorized() {
        return new Reply(401, status("Unauthorized", "401"));
    }
}
