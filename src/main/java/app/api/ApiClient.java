/*
 * Builds Retrofit service proxies against one fixed base URL in two flavours, each keeping its own
 * Retrofit instance and the last Authorization token applied to it. Static setup creates both
 * instances up front, and the second builder gets an extra a(...) call with g_2.a(). Calls flow
 * from create to createWithCredentials to createWithToken, or through the Auth counterparts. On
 * that path the username and password become a Basic token, which an interceptor adds to every
 * request. Both flavours share one OkHttpClient.Builder and clear its interceptors before adding
 * their own.
 */
package app.api;

import android.text.TextUtils;

import j.a.a.g_2;
import j.b.a.a_2;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class ApiClient {
    /**
     * Integer.toString(1) yields "1", so the URL ends in "/id/1/".
     */
    public static final String BASE_URL = "https://backend.example/id/"
            + Integer.toString(1) + "/";
    /**
     * After any token change, this builder holds only the newest interceptor, because the list is
     * cleared first.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    private static Retrofit.Builder retrofitBuilder;
    private static Retrofit retrofit;

    private static Retrofit.Builder authRetrofitBuilder;
    private static Retrofit authRetrofit;

    /**
     * Compared with equals, so repeated calls with the same token reuse the built Retrofit instead
     * of rebuilding it.
     */
    private static String currentToken;
    private static String currentAuthToken;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        builder.a(a_2.a());
        retrofitBuilder = builder;
        retrofit = retrofitBuilder.build();

        Retrofit.Builder builderAuth = new Retrofit.Builder();
        builderAuth.baseUrl(BASE_URL);
        builderAuth.a(a_2.a());
        builderAuth.a(g_2.a());
        authRetrofitBuilder = builderAuth;
        authRetrofit = authRetrofitBuilder.build();

    }

    /**
     * Both fixed credentials are non-empty, so a Basic token is always produced.
     */
    public static <S> S create(Class<S> serviceClass) {
        return createWithCredentials(serviceClass,
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD");
    }

    public static <S> S createAuth(Class<S> serviceClass) {
        return createAuthWithCredentials(serviceClass,
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD");
    }

    /**
     * If either value is null or empty, the call passes a null token and leaves retrofit
     * unchanged.
     */
    public static <S> S createWithCredentials(Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username) &&
                !TextUtils.isEmpty(password)) {
            // For example, user "a" and password "b" give "Basic YTpi", the Base64 of "a:b".
            String authToken = Credentials.basic(username, password);
            return createWithToken(serviceClass, authToken);
        }
        return createWithToken(serviceClass, null);
    }

    public static <S> S createAuthWithCredentials(Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username) &&
                !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createAuthWithToken(serviceClass, authToken);
        }
        return createAuthWithToken(serviceClass, null);
    }

    public static <S> S createWithToken(Class<S> serviceClass, String authToken) {
        // A null or empty token skips the rebuild, so the service uses whatever client was last
        // installed, which may still send an earlier token.
        if (!TextUtils.isEmpty(authToken)) {
            // Runs once per request; header() replaces any Authorization value already set instead
            // of adding a second one.
            Interceptor interceptor = chain -> {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", authToken);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            };

            if (!authToken.equals(currentToken)) {
                clientBuilder.interceptors().clear();
                clientBuilder.addInterceptor(interceptor);
                // Retrofit keeps the client it was built with, so it must be rebuilt to pick up
                // the new interceptor.
                retrofitBuilder.client(clientBuilder.build());
                retrofit = retrofitBuilder.build();
                currentToken = authToken;
            }
        }
        return retrofit.create(serviceClass);
    }

    public static <S> S createAuthWithToken(Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            Interceptor interceptor = chain -> {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", authToken);
                Request request = requestBuilder.build();
                return chain.proceed(request);
            };

            // This is tracked apart from currentToken, so each flavour rebuilds only when its own
            // token changes.
            if (!authToken.equals(currentAuthToken)) {
                clientBuilder.interceptors().clear();
                clientBuilder.addInterceptor(interceptor);
                authRetrofitBuilder.client(clientBuilder.build());
                authRetrofit = authRetrofitBuilder.build();
                currentAuthToken = authToken;
            }
        }
        return authRetrofit.create(serviceClass);
    }
}
