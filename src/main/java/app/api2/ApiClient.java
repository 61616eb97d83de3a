/*
 * Creates Retrofit service proxies for one backend in two flavours: a plain Retrofit with only a
 * Gson converter, and an auth Retrofit that also adapts calls to RxJava. The username/password
 * overloads turn non-empty credentials into a Basic Authorization value and delegate to the token
 * overloads. A token overload rebuilds its Retrofit only when the token differs from the last one
 * it applied, putting one header-adding interceptor on the shared OkHttp builder. Empty
 * credentials or tokens reuse whichever Retrofit was last built.
 */
package app.api2;

import android.text.TextUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiClient {
    /**
     * The system property api.base.url overrides this default when set.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://backend.example/id/"+ Integer.toString(1)+"/");

    /**
     * Both flavours share this builder, and each rebuild clears its interceptors first, so a newly
     * built client carries only the newest token's interceptor.
     */
    static private OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    /**
     * The last tokens applied per flavour stay null until the first non-empty token, and they let
     * repeat calls skip rebuilding.
     */
    private static String plainAuthToken;
    private static String authAuthToken;

    private static Retrofit.Builder plainRetrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * Until a token arrives, this uses Retrofit's default client with no Authorization header.
     */
    private static Retrofit plainRetrofit = plainRetrofitBuilder.build();

    private static Retrofit.Builder authRetrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create());

    private static Retrofit authRetrofit = authRetrofitBuilder.build();

    public static <S> S createService(Class<S> serviceClass ) {
        return createService(serviceClass, "<api-username>", "<api-password>");
    }

    public static <S> S createAuthService( Class<S> serviceClass ) {
        return createAuthService(serviceClass, "<api-username>", "<api-password>");
    }

    public static <S> S createService( Class<S> serviceClass, String username, String password ) {
        // Both values must be non-empty; an empty password, for example, passes null, which leaves
        // the current Retrofit unchanged.
        if (!TextUtils.isEmpty( username) && !TextUtils.isEmpty( password)) {
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        } else {
            return createService(serviceClass, null);
        }
    }

    public static <S> S createAuthService( Class<S> serviceClass, String username, String password ) {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createAuthService(serviceClass, authToken);
        } else {
            return createAuthService(serviceClass, null);
        }
    }

    public static <S> S createService( Class<S> serviceClass, final String authToken ) {
        if (!TextUtils.isEmpty( authToken ) ) {
            final Interceptor interceptor = chain -> {
                Request newRequest = chain.request().newBuilder()
                        .header("Authorization", authToken)
                        .build();
                return chain.proceed(newRequest);
            };

            // The first non-empty token never equals the cached null, so it always triggers a
            // rebuild.
            if (!authToken.equals(plainAuthToken)) {
                plainAuthToken = authToken;
                clientBuilder.interceptors( ).clear();
                clientBuilder.addInterceptor(interceptor);

                // The client built here is fixed at this point, so later interceptor changes on
                // the shared builder do not reach it.
                plainRetrofitBuilder.client(clientBuilder.build( ));
                plainRetrofit = plainRetrofitBuilder.build( );
            }
        }
        return plainRetrofit.create(serviceClass);
    }

    public static <S> S createAuthService( Class<S> serviceClass, final String authToken ) {
        if (!TextUtils.isEmpty( authToken ) ) {
            final Interceptor interceptor = chain -> {
                Request newRequest = chain.request().newBuilder()
                        .header("Authorization", authToken)
                        .build();
                return chain.proceed(newRequest);
            };

            // This mirrors the plain flavour but tracks its own cached token, so each flavour
            // rebuilds independently.
            if (!authToken.equals(authAuthToken)) {
                authAuthToken = authToken;
                clientBuilder.interceptors( ).clear();
                clientBuilder.addInterceptor(interceptor);

                authRetrofitBuilder.client(clientBuilder.build( ));
                authRetrofit = authRetrofitBuilder.build( );
            }
        }
        return authRetrofit.create(serviceClass);
    }
}
