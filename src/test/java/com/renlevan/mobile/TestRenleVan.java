package com.renlevan.mobile;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.android.billingclient.api.TestStore;
import com.facebook.FacebookSdk;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.renlevan.mobile.aah_lib.AAH_Utils;
import com.renlevan.mobile.api.ServiceGenerator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import backend.Backend;

/**
 * The host's part of the start (robolectric.properties names this application): Robolectric runs no
 * content providers before Application.onCreate, so this does what Firebase's and Facebook's init
 * providers would, puts SoLoader in test mode for Fresco, and points the app at the replacement
 * server on a free port, which starts with no users for each run. Robolectric makes a new
 * application for each test in the same class loader, so the static state that the SDKs, the HTTP
 * cache, FileProvider (its roots), AAH_Utils (the last run's preferences) and ButterKnife (its click
 * debounce, re-enabled by a post that a test may end before) keep from the last one is cleared
 * here, as in a new process, and the store is back to unpaid.
 */
public class TestRenleVan extends RenleVan {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        try {
            System.setProperty("renlevan.server", Backend.start(0));
            staticField(FacebookSdk.class, "applicationContext").set(null, this);
            ((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
            staticField(DebouncingOnClickListener.class, "enabled").set(null, true);
            staticField(AAH_Utils.class, "sharedPrefs").set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ServiceGenerator.clearAllCache();
        TestStore.reset();
        super.onCreate();
    }

    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
