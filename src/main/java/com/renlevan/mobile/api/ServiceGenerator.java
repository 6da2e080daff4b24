/*
 * Builds Retrofit proxies for the API over two OkHttp clients that share one 10 MB disk cache and
 * put the stored access token in a token header on every request. The default client lets the
 * cache answer GETs, stamping network responses with a 120-minute lifetime and, when the device is
 * offline, accepting entries up to 28 days stale. The force-refresh client bypasses the cache
 * while online but stores its responses the same way for later offline use. createService picks
 * the client, and clearAllCache cancels the default client's calls and empties the shared cache.
 */
package com.renlevan.mobile.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import infrastructure.AppComman;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceGenerator {

    /**
     * JVM system property naming the server to use, e.g. "http://127.0.0.1:8080/": the API is then
     * under SERVER + "api/v1/" and the media under SERVER + "media/". Unset, the URLs below hold.
     */
    private static final String SERVER = System.getProperty("renlevan.server");
    private static final String MEDIA_BASE_URL = SERVER == null ? "https://s3.amazonaws.com/fitcoach-media/" : SERVER + "media/";

    /**
     * createService hands this to Retrofit, which resolves the relative paths in RenleVanService
     * against it under the api/v1/ prefix; a path starting with "/" would drop that prefix.
     */
    public static final String API_BASE_URL = SERVER == null ? "https://fitcoach.example/api/v1/" : SERVER + "api/v1/";

    /**
     * Unlike the other bases, this one is fixed and ignores the renlevan.server property.
     */
    public static final String SERVER_LOCAL_BASE_URL = "http://203.0.113.10/wp-content/uploads/";

    public static final String AWS_IMAGE_BASE_URL = MEDIA_BASE_URL + "workout/images/";
    public static final String AWS_VIDEO_BASE_URL = MEDIA_BASE_URL + "workout/videos/";
    public static final String AWS_MEAL_PLAN_BASE_URL = MEDIA_BASE_URL + "site/wp-content/uploads/";
    public static final String AWS_USER_PROFILE_BASE_URL = MEDIA_BASE_URL + "user/image/";
    public static final String AWS_IMAGE_BASE_URL_PROGRESS = MEDIA_BASE_URL + "user/progress/";

    public static final String TAG = "ServiceGenerator";

    public static final String HEADER_PRAGMA = "Pragma";
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";

    /**
     * Shared by both clients through provideCache; it has no initializer, so the value
     * provideCache stores while the client fields below are initialized is not reset afterwards.
     */
    private static Cache mCache;
    /**
     * Application interceptors run before the cache and network interceptors only on real network
     * traffic, so the offline max-stale request header can let the cache answer, and the rewritten
     * response header decides how long a fetched response counts as fresh.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(provideOfflineCacheInterceptor())
            .addNetworkInterceptor(provideCacheInterceptor())
            .cache(provideCache())
            .build();

    /**
     * Same timeouts and cache as okHttpClient, but online requests carry FORCE_NETWORK, so the
     * cache is not read, yet responses are still stored with a 120-minute lifetime and can serve
     * later offline requests.
     */
    private static OkHttpClient okHttpClientForceRefresh = new OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(noCacheInterceptor())
            .addNetworkInterceptor(noCacheNetworkInterceptor())
            .cache(provideCache())
            .build();


    private static Interceptor noCacheNetworkInterceptor(){
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Response originalResponse = chain.proceed(chain.request());
                // Replaces whatever caching headers the server sent with max-age=7200 (120 minutes
                // in seconds), which lets OkHttp store the response.
                Response.Builder newResponseBuilder = originalResponse.newBuilder()
                        .removeHeader(HEADER_PRAGMA)
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .header(HEADER_CACHE_CONTROL, new CacheControl.Builder().maxAge(120, TimeUnit.MINUTES).build().toString());
                return newResponseBuilder.build();
            }
        };
    }

    private static Interceptor noCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request originalRequest = chain.request();
                Request.Builder requestBuilder = null;
                // Offline, a max-stale of 28 days (2419200 seconds) accepts any cached entry up to
                // that age; online, FORCE_NETWORK skips the cache lookup.
                if (!ServiceGenerator.isConnected()) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(28, TimeUnit.DAYS)
                            .build();

                    requestBuilder = originalRequest.newBuilder()
                            .removeHeader(HEADER_PRAGMA)
                            .removeHeader(HEADER_CACHE_CONTROL)
                            .header("token", AppComman.getInstance(FacebookSdk.getApplicationContext()).getAccessToken())
                            .cacheControl(cacheControl);
                }else{
                    requestBuilder = originalRequest.newBuilder()
                            .header("token", AppComman.getInstance(FacebookSdk.getApplicationContext()).getAccessToken())
                            .cacheControl(CacheControl.FORCE_NETWORK);
                }
                return chain.proceed(requestBuilder.build());
            }
        };
    }

    private static Cache provideCache() {
        // Created once; any exception, including from the context or cache directory lookup, is
        // logged and leaves mCache null, so that client is built without a disk cache and each
        // call while mCache is null tries again.
        if (mCache == null) {
            try {
                mCache = new Cache(new File(FacebookSdk.getApplicationContext().getCacheDir(), "http-cache"),
                        10 * 1024 * 1024); // 10 MB
            } catch (Exception e) {
                Log.e(TAG, "Could not create Cache!");
            }
        }

        return mCache;
    }

    /**
     * Reports true while a network is connected or still connecting; any exception, such as a
     * missing connectivity service, counts as offline.
     */
    private static boolean isConnected() {
        boolean isConnected;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception exception) {
            Log.w(TAG, exception.toString());
            isConnected = false;
        }

        return isConnected;

    }

    private static Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // re-write response header to force use of cache
                CacheControl cacheControl;
                // The check runs when the request reaches this network interceptor; online,
                // fetched responses get a 120-minute max-age, otherwise the 28-day max-stale text
                // is written into the response header.
                if (isConnected()) {
                    cacheControl = new CacheControl.Builder()
                            .maxAge(120, TimeUnit.MINUTES)
                            .build();
                } else {
                    cacheControl = new CacheControl.Builder()
                            .maxStale(28, TimeUnit.DAYS)
                            .build();
                }

                Response originalResponse = chain.proceed(request);
                Response.Builder newResponseBuilder = originalResponse.newBuilder()
                        .removeHeader(HEADER_PRAGMA)
                        .removeHeader(HEADER_CACHE_CONTROL)
                        .header(HEADER_CACHE_CONTROL, cacheControl.toString());
                return newResponseBuilder.build();
            }
        };
    }

    private static Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request originalRequest = chain.request();
                Request.Builder requestBuilder = null;
                // Online, only the token is added and the request's own cache headers stay, so
                // fresh cached GET responses are returned without a network call.
                if (!ServiceGenerator.isConnected()) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(28, TimeUnit.DAYS)
                            .build();
                    requestBuilder = originalRequest.newBuilder()
                            .removeHeader(HEADER_PRAGMA)
                            .removeHeader(HEADER_CACHE_CONTROL)
                            .header("token", AppComman.getInstance(FacebookSdk.getApplicationContext()).getAccessToken())
                            .cacheControl(cacheControl);
                }else{
                    requestBuilder = originalRequest.newBuilder()
                            .header("token", AppComman.getInstance(FacebookSdk.getApplicationContext()).getAccessToken());


                }
                return chain.proceed(requestBuilder.build());
            }
        };
    }

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, false);
    }

    /**
     * The boolean goes to forceRefresh, so true selects the force-refresh client.
     */
    public static <S> S createService(Class<S> serviceClass, boolean isLoading) {
        return createService(serviceClass, null, isLoading);
    }

    /**
     * Builds a new Retrofit on each call; the scalars converter comes before Gson because Retrofit
     * uses the first factory that accepts a type, so String bodies and responses stay plain text
     * and everything else goes through lenient Gson.
     */
    public static <S> S createService(Class<S> serviceClass, final String authToken, boolean forceRefresh) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit retrofit;

        if(forceRefresh == true){
            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(ServiceGenerator.okHttpClientForceRefresh)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }else{
            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }

        // The proxy reuses the shared static client, so services from separate calls share its
        // connection pool, dispatcher and cache.
        return retrofit.create(serviceClass);
    }

    public static void clearAllCache() {
        if (okHttpClient != null) {
            // Cancels queued and running calls of the default client only; their callbacks receive
            // onFailure.
            okHttpClient.dispatcher().cancelAll();
        }

        if (mCache != null) {
            try {
                // Evicts every entry of the shared cache, so both clients lose their offline
                // copies; an IOException here is printed and ignored.
                mCache.evictAll();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
