/*
 * Application entry point that starts process-wide services before any activity runs: Fresco image
 * loading, Crashlytics through Fabric, the Dagger AppComponent, AppsFlyer attribution tracking and
 * a Firebase instance ID token lookup. The token arrives asynchronously and is saved through
 * AppUtils only if the lookup succeeds. getProxy creates one shared HttpProxyCacheServer on first
 * use and returns the same one afterwards.
 */
package com.renlevan.mobile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renlevan.mobile.scopes.AppComponent;
import com.renlevan.mobile.scopes.AppModule;
import com.renlevan.mobile.scopes.DaggerAppComponent;

import infrastructure.AppUtils;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

public class RenleVan extends Application {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private AppComponent appComponent;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        Fabric.with(this, new Crashlytics());

        // Built once here; getAppComponent returns this same instance for the life of the process.
        appComponent = createAppComponent();

        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                for (String attrName : map.keySet()) {
                }
            }

            @Override
            public void onConversionDataFail(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                for (String attrName : map.keySet()) {
                }
            }

            @Override
            public void onAttributionFailure(String s) {
            }
        };

        // The listener must be registered in init before startTracking so that conversion
        // callbacks have somewhere to go.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionDataListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token lookup is ignored, so no token is stored until a later
                        // lookup succeeds.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        final InstanceIdResult instanceIdResult = task.getResult();
                        if (instanceIdResult != null) {
                            AppUtils.setFirebaseToken(RenleVan.this, instanceIdResult.getToken());
                        }


                    }
                });
    }


    public AppComponent getAppComponent() {
        return appComponent;
    }

    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    /**
     * Works only for contexts whose application is RenleVan, since the cast would fail otherwise;
     * the first call creates the proxy and later calls reuse it.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        RenleVan app = (RenleVan) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * 1024 * 1024 * 1024 is 1073741824, which still fits in an int, whose maximum is 2147483647,
     * so the product does not overflow.
     */
    private HttpProxyCacheServer newProxy() {
        // The cache limit is 1024 * 1024 * 1024 bytes, which is 1 GiB.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }
}
