package app.api;

import com.google.gson.JsonObject;

import app.model.ApiResponse;

import java.util.List;

import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.controllers.calendar.months.model.EventItem;
import pl.galvafen.app.controllers.category_coupons.details.model.CouponWithEan;
import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.RealmTag;
import pl.galvafen.app.controllers.clusters.PlaceGroup;
import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.controllers.geo.RouteListContent;
import pl.galvafen.app.controllers.news.details.model.NewsDetailModel;
import pl.galvafen.app.controllers.news.list.model.NewsItem;
import pl.galvafen.app.controllers.nested.details.model.DetailsItem;
import pl.galvafen.app.controllers.nested.list.model.NestedList;
import pl.galvafen.app.controllers.nested.transaction.BasicResponse;
import pl.galvafen.app.controllers.nested.transaction.Distributor;
import pl.galvafen.app.controllers.nested.transaction.OrderResponse;
import pl.galvafen.app.controllers.notifications_list.model.NotificationsPage;
import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.controllers.offline.model.OfflinePlaceholder;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;
import pl.galvafen.app.controllers.orders.model.Order;
import pl.galvafen.app.controllers.places.PlaceDetails;
import pl.galvafen.app.controllers.places.PlaceListItem;
import pl.galvafen.app.controllers.quiz.list.model.Question;
import pl.galvafen.app.controllers.quiz.list.model.Quiz;
import pl.galvafen.app.controllers.stamps.details.stamp.CampaignData;
import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;
import pl.galvafen.app.controllers.stamps.list.campaign.Campaign;
import pl.galvafen.app.controllers.transactions.model.Transaction;
import pl.galvafen.app.controllers.user_history.model.HistoryEntry;
import pl.galvafen.app.start_section.b.ContentItem;
import pl.galvafen.app.start_section.b.SessionTokenResponse;
import pl.galvafen.app.start_section.b.TokenResponse;
import pl.galvafen.app.start_section.config.AppConfigWithIcons;
import pl.galvafen.app.start_section.a.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Most bodies are typed Object, so any value the Retrofit converter can serialize may be passed;
 * the request shape is set by the caller and is not checked here.
 */
public interface ApiService {


    // start section
    @Headers("Content-Type: application/json")
    @POST("user/login")
    Call<ApiResponse> login(@Body Object body);

    /**
     * Takes a Gson JsonObject instead of Object, so callers build the fields by hand.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register/email")
    Call<ApiResponse> registerEmail(@Body JsonObject body);


    /**
     * Unlike user/login, the email login response is parsed as SessionTokenResponse rather than
     * ApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/login/email")
    Call<SessionTokenResponse> loginEmail(@Body Object body);


    /**
     * Returns a TokenResponse, which is a different model from the email login's
     * SessionTokenResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register/facebook")
    Call<TokenResponse> registerFacebook(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("auth/password/reset")
    Call<ApiResponse> resetPassword(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("auth/password/change")
    Call<ApiResponse> changePassword(@Body Object body);

    /**
     * Parsed as BasicResponse from the transaction package, not as ApiResponse like the other auth
     * calls.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/code/change")
    Call<BasicResponse> changeAuthCode(@Body Object body);


    // general
    @Headers("Content-Type: application/json")
    @POST("app/info")
    Call<AppConfigWithIcons> getAppInfo(@Body Object body);


    // quizzes
    @Headers("Content-Type: application/json")
    @POST("quizzes/list")
    Call<List<Quiz>> listQuizzes(@Body Object body);


    @Headers("Content-Type: application/json")
    @POST("quizzes/questions")
    Call<List<Question>> listQuizQuestions(@Body Object body);

    /**
     * Returns campaign summaries as a list; the full data for one campaign comes from
     * campaign/details.
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/short")
    Call<List<Campaign>> listShortCampaigns(@Body Object body);

    /**
     * Returns a single CampaignData object, while campaign/short returns a list of Campaign
     * summaries.
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/details")
    Call<CampaignData> getCampaignDetails(@Body Object body);

    /**
     * Both stamp endpoints, by code and direct, are parsed into the same CouponsResponse model.
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/stamp/add/code")
    Call<CouponsResponse> addStampByCode(@Body Object body);

    // stamps
    @Headers("Content-Type: application/json")
    @POST("campaign/stamp/add")
    Call<CouponsResponse> addCampaignStamp(@Body Object body);


    // coupons
    @Headers("Content-Type: application/json")
    @POST("coupons/list")
    Call<List<Coupon>> listCoupons(@Body Object body);

    /**
     * Fully qualified because the list-model Coupon is already imported under the same simple
     * name.
     */
    @Headers("Content-Type: application/json")
    @POST("coupons/details")
    Call<pl.galvafen.app.controllers.category_coupons.details.model.Coupon> getCouponDetails(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("coupons/order")
    Call<CouponWithEan> orderCoupons(@Body Object body);

    /**
     * Reuses the list-model Coupon, not the details model returned by coupons/details.
     */
    @Headers("Content-Type: application/json")
    @POST("user/order/coupons")
    Call<List<Coupon>> listOrderCoupons(@Body Object body);


    // categories
    @Headers("Content-Type: application/json")
    @POST("categories/list")
    Call<NestedList> listCategories(@Body Object body);

    /**
     * Sits under categories but posts to exhibits/details and returns a DetailsItem.
     */
    @Headers("Content-Type: application/json")
    @POST("exhibits/details")
    Call<DetailsItem> getExhibitDetails(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("tags/list")
    Call<List<RealmTag>> listTags(@Body Object body);


    // news
    @Headers("Content-Type: application/json")
    @POST("news/list")
    Call<List<NewsItem>> listNews(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("news/details")
    Call<NewsDetailModel> getNewsDetails(@Body Object body);


    // orders
    @Headers("Content-Type: application/json")
    @POST("order/list")
    Call<List<Order>> listOrders(@Body Object body);

    /**
     * Order submission is parsed into OrderResponse; distributors are fetched separately through
     * distributors/list.
     */
    @Headers("Content-Type: application/json")
    @POST("order/send")
    Call<OrderResponse> sendOrder(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("distributors/list")
    Call<List<Distributor>> listDistributors(@Body Object body);


    // USER
    @Headers("Content-Type: application/json")
    @POST("user/info")
    Call<User> getUserInfo(@Body Object body);

    /**
     * Like registerEmail, history and transactions take a JsonObject body rather than Object.
     */
    @Headers("Content-Type: application/json")
    @POST("user/history")
    Call<List<HistoryEntry>> listHistory(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("user/transactions/list")
    Call<List<Transaction>> listTransactions(@Body JsonObject body);

    /**
     * The result is read as the generic ApiResponse, the same as the login and password calls.
     */
    @Headers("Content-Type: application/json")
    @POST("user/delete/account")
    Call<ApiResponse> deleteAccount(@Body Object body);


    // maps & routes
    @Headers("Content-Type: application/json")
    @POST("local/list")
    Call<List<PlaceListItem>> listLocals(@Body Object body);

    /**
     * Details for one place come back as PlaceDetails, while local/list returns PlaceListItem
     * summaries.
     */
    @Headers("Content-Type: application/json")
    @POST("local/details")
    Call<PlaceDetails> getLocalDetails(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("plans/maps")
    Call<List<PlaceGroup>> listPlanMaps(@Body Object body);

    /**
     * Items are typed Object, so callers receive no model and must inspect each element.
     */
    @Headers("Content-Type: application/json")
    @POST("plans/images")
    Call<List<Object>> listPlanImages(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("route/list")
    Call<RouteListContent> listRoutes(@Body Object body);

    /**
     * The single-segment path resolves to the base URL plus route and returns one ItemDetails.
     */
    @Headers("Content-Type: application/json")
    @POST("route")
    Call<ItemDetails> getRoute(@Body Object body);

    /**
     * The online calendar returns EventItem summaries; the offline calendar endpoint returns full
     * CalendarEvent objects instead.
     */
    @Headers("Content-Type: application/json")
    @POST("calendar/list")
    Call<List<EventItem>> listCalendar(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("calendar/details")
    Call<CalendarEvent> getCalendarDetails(@Body Object body);


    // notifications
    @Headers("Content-Type: application/json")
    @POST("notification/firebase")
    Call<ApiResponse> registerFirebase(@Body Object body);

    /**
     * Returns bare Integer values rather than model objects.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/tag/subscription/user/list")
    Call<List<Integer>> listSubscribedUsers(@Body Object body);

    /**
     * Returns one NotificationsPage wrapper rather than a list of notifications.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/list")
    Call<NotificationsPage> listNotifications(@Body Object body);

    /**
     * Grouped with notifications but lists app subsites as ContentItem models.
     */
    @Headers("Content-Type: application/json")
    @POST("app/subsite/list")
    Call<List<ContentItem>> listSubsites(@Body Object body);

    /**
     * Tag subscription returns only the generic ApiResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/tag/subscription")
    Call<ApiResponse> subscribeTag(@Body Object body);


    // offline
    @Headers("Content-Type: application/json")
    @POST("offline/categories/list")
    Call<OfflineContent> listOfflineCategories(@Body Object body);

    /**
     * Offline routes use RouteContent, a different model from the online RouteListContent.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/route/list")
    Call<RouteContent> listOfflineRoutes(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("offline/calendar/list")
    Call<List<CalendarEvent>> listOfflineCalendars(@Body Object body);

    /**
     * Reports offline data status as a list of OfflinePlaceholder entries.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/data/status")
    Call<List<OfflinePlaceholder>> listOfflineDataStatus(@Body Object body);

}
