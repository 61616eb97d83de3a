/*
 * Declares the backend endpoints for Retrofit: every method POSTs a JSON body to a path relative
 * to the base URL and returns an unexecuted Call, whose reply Gson turns into the declared type.
 * Instances come from Retrofit.create, for example through ApiClient.createService, which adds the
 * Authorization header. A Call must then be run with execute or enqueue, once only, or cloned to
 * repeat it. Paths have no leading slash, so they are appended to the base path instead of
 * replacing it; for example, user/login resolves under the base URL's id segment.
 */
package app.api2;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

import app.api.model.StatusResponse;
import pl.belrador.app.controllers.category_coupons.list.model.CouponShort;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.controllers.nested.transaction.OrderResponse;
import pl.belrador.app.controllers.nested.transaction.Distributor;
import pl.belrador.app.controllers.nested.transaction.BasicResponse;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.start_section.model.AccessToken;
import pl.belrador.app.start_section.model.RefreshToken;
import pl.belrador.app.start_section.model.LocalizedInfo;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;
import pl.belrador.app.controllers.category_coupons.details.model.CouponEan;
import pl.belrador.app.controllers.stamps.details.model.StampData;
import pl.belrador.app.controllers.orders.model.Order;
import pl.belrador.app.controllers.details.PlaceDetails;
import pl.belrador.app.controllers.details.PlaceListItem;
import pl.belrador.app.controllers.transactions.model.Transaction;
import pl.belrador.app.controllers.news.details.model.NewsDetailModel;
import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;
import pl.belrador.app.controllers.user_history.model.HistoryEntry;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.notifications_list.model.NotificationPage;
import pl.belrador.app.controllers.markers.PlaceCategory;
import pl.belrador.app.controllers.news.list.model.NewsItem;
import pl.belrador.app.controllers.offline.model.ModuleUpdate;
import pl.belrador.app.controllers.quiz.list.data.QuizItem;
import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;
import pl.belrador.app.controllers.nested.details.exhibit.ExhibitDetails;
import pl.belrador.app.controllers.nested.list.model.NestedData;
import pl.belrador.app.controllers.stamps.list.model.Campaign;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.controllers.tour.model.RouteContent;

/**
 * Parameters typed Object accept anything Gson can serialise as the body; Retrofit refuses a null
 * body argument when it builds the request.
 */
public interface ApiService {
    // category coupons

    @Headers("Content-Type: application/json")
    @POST("tags/list")
    Call<List<Tag>> fetchTags(@Body Object t);

    /**
     * Maps a single JSON object to EventDetail, while fetchOfflineCalendar maps a JSON array of
     * the same type.
     */
    @Headers("Content-Type: application/json")
    @POST("calendar/details")
    Call<EventDetail> fetchCalendarDetails(@Body Object t);

    @Headers("Content-Type: application/json")
    @POST("auth/code/change")
    Call<BasicResponse> changeAuthCode(@Body Object t);

    /**
     * The outcome arrives as StatusResponse strings rather than a typed payload; on a non-2xx HTTP
     * code body() is null and the reply is in errorBody() instead.
     */
    @Headers("Content-Type: application/json")
    @POST("user/login")
    Call<StatusResponse> loginUser(@Body Object t);

    /**
     * The reply is one OfflineCatalog object, not a list, even though the path ends in list.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/route/list")
    Call<OfflineCatalog> fetchOfflineRoutes(@Body Object t);

    /**
     * The registration endpoints differ in reply type: this one yields an AccessToken, while
     * registerWithEmail yields only a StatusResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register/facebook")
    Call<AccessToken> registerWithFacebook(@Body Object t);

    /**
     * Read the reply the same way as loginUser, checking the response code before using body().
     */
    @Headers("Content-Type: application/json")
    @POST("user/delete/account")
    Call<StatusResponse> deleteAccount(@Body Object t);

    /**
     * A JSON array is expected here; a single object in its place makes Gson throw during
     * conversion, so the Call fails instead of returning data.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/calendar/list")
    Call<List<EventDetail>> fetchOfflineCalendar(@Body Object t);

    //routes

    @Headers("Content-Type: application/json")
    @POST("route")
    Call<ItemDetails> fetchRoute(@Body Object t);

    @Headers("Content-Type: application/json")
    @POST("coupons/details")
    Call<CouponDetail> fetchCouponDetails(@Body Object t);

    //start
    @Headers("Content-Type: application/json")
    @POST("app/info")
    Call<IconMappedConfig> fetchAppInfo(@Body Object t);

    /**
     * A JSON array reply maps to a list of LocalizedInfo; an empty array gives an empty list, not
     * null.
     */
    @Headers("Content-Type: application/json")
    @POST("app/subsite/list")
    Call<List<LocalizedInfo>> fetchSubsites(@Body Object t);

    /**
     * Updates the desired subscription stat of a tag for a user.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("notification/tag/subscription")
    Call<StatusResponse> updateTagSubscription(@Body Object t);

    /**
     * Asks for a coupon code on behalf of the user.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("coupons/order")
    Call<CouponEan> orderCoupon(@Body Object t);


    /**
     * Replies with the same StatusResponse shape as the other update endpoints.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/firebase")
    Call<StatusResponse> updateFirebaseToken(@Body Object t);

    /**
     * Retrieves details of a campaign.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/details")
    Call<StampData> fetchCampaignDetails(@Body Object t);


    /**
     * Retrieves user's orders.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("order/list")
    Call<List<Order>> fetchOrders(@Body Object t);

    /**
     * Retrieves details of a local.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("local/details")
    Call<PlaceDetails> fetchLocalDetails(@Body Object t);

    /**
     * Fetches a list of user's transactions.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("user/transactions/list")
    Call<List<Transaction>> fetchUserTransactions(@Body JsonObject t);

    /**
     * Fetches details of a news item.
     * Request method: POST
     */
    @Headers("Content-Type: application/json")
    @POST("news/details")
    Call<NewsDetailModel> fetchNewsDetails(@Body Object t);

    /**
     * Typed JsonObject, so the caller builds a Gson JsonObject rather than passing a model object;
     * Gson writes that tree as it stands.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register/email")
    Call<StatusResponse> registerWithEmail(@Body JsonObject t);

    /**
     * Shares CouponsResponse with addCampaignStampByCode; the two differ only in the path and the
     * body sent.
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/stamp/add")
    Call<CouponsResponse> addCampaignStamp(@Body Object t);

    /**
     * Also takes a JsonObject and returns a JSON array mapped to HistoryEntry elements.
     */
    @Headers("Content-Type: application/json")
    @POST("user/history")
    Call<List<HistoryEntry>> fetchUserHistory(@Body JsonObject t);

    /**
     * Unlike fetchOfflineRoutes, this reply maps to GuideContent from the offline.model package,
     * not OfflineCatalog.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/categories/list")
    Call<GuideContent> fetchOfflineCategories(@Body Object t);

    /**
     * NotificationPage receives the reply as one object instead of a bare list.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/list")
    Call<NotificationPage> fetchNotifications(@Body Object t);

    /**
     * Shares the CouponShort element type with fetchUserOrderCoupons, so one list adapter can show
     * either result.
     */
    @Headers("Content-Type: application/json")
    @POST("coupons/list")
    Call<List<CouponShort>> fetchCoupons(@Body Object t);

    @Headers("Content-Type: application/json")
    @POST("plans/maps")
    Call<List<PlaceCategory>> fetchPlanMaps(@Body Object t);

    /**
     * E-mail login answers with a RefreshToken, whereas loginUser answers with a StatusResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/login/email")
    Call<RefreshToken> loginWithEmail(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("user/info")
    Call<UserInfo> fetchUserInfo(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("news/list")
    Call<List<NewsItem>> fetchNewsList(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("user/order/coupons")
    Call<List<CouponShort>> fetchUserOrderCoupons(@Body Object body);

    /**
     * Each ModuleUpdate element of the array is mapped separately; missing JSON fields leave the
     * matching Java fields at their defaults.
     */
    @Headers("Content-Type: application/json")
    @POST("offline/data/status")
    Call<List<ModuleUpdate>> fetchOfflineDataStatus(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("local/list")
    Call<List<PlaceListItem>> fetchLocalList(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("auth/password/change")
    Call<StatusResponse> changePassword(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("auth/password/reset")
    Call<StatusResponse> resetPassword(@Body Object body);

    /**
     * The element type is Object, so Gson returns generic values: JSON objects become maps,
     * numbers become Double and strings stay String, and callers must cast.
     */
    @Headers("Content-Type: application/json")
    @POST("plans/images")
    Call<List<Object>> fetchPlanImages(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("quizzes/list")
    Call<List<QuizItem>> fetchQuizzes(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("order/send")
    Call<OrderResponse> sendOrder(@Body Object body);

    /**
     * Each array element is parsed as Integer, so a fractional value such as 1.5 makes Gson fail
     * the whole conversion.
     */
    @Headers("Content-Type: application/json")
    @POST("notification/tag/subscription/user/list")
    Call<List<Integer>> fetchTagSubscribers(@Body Object body);

    /**
     * Unlike the other list paths, route/list maps to one RouteContent object.
     */
    @Headers("Content-Type: application/json")
    @POST("route/list")
    Call<RouteContent> fetchRouteList(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("calendar/list")
    Call<List<CalendarEvent>> fetchCalendar(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("exhibits/details")
    Call<ExhibitDetails> fetchExhibitDetails(@Body Object body);

    /**
     * categories/list likewise maps to one NestedData object rather than a list.
     */
    @Headers("Content-Type: application/json")
    @POST("categories/list")
    Call<NestedData> fetchCategories(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("quizzes/questions")
    Call<List<QuizQuestion>> fetchQuizQuestions(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("distributors/list")
    Call<List<Distributor>> fetchDistributors(@Body Object body);

    @Headers("Content-Type: application/json")
    @POST("campaign/short")
    Call<List<Campaign>> fetchCampaignsShort(@Body Object body);

    /**
     * Same reply type as addCampaignStamp, posted to a path one level deeper under
     * campaign/stamp/add.
     */
    @Headers("Content-Type: application/json")
    @POST("campaign/stamp/add/code")
    Call<CouponsResponse> addCampaignStampByCode(@Body Object body);

}
