package com.renlevan.mobile;

import com.android.billingclient.api.TestStore;
import com.facebook.FacebookSdk;
import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;
import com.renlevan.mobile.api.ServiceGenerator;

import java.io.IOException;
import java.lang.reflect.Field;

import backend.Backend;

/**
 * The host's part of the start (robolectric.properties names this application): Robolectric runs no
 * content providers before Application.onCreate, so this does what Firebase's and Facebook's init
 * providers would, puts SoLoader in test mode for Fresco, and points the app at the replacement
 * server on a free port, which starts with no users for each run. Robolectric makes a new
 * application for each test in the same class loader, so the SDKs' and the HTTP cache's static
 * state from the last one is cleared here, and the store is back to unpaid.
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
            Field context = FacebookSdk.class.getDeclaredField("applicationContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ServiceGenerator.clearAllCache();
        TestStore.reset();
        super.onCreate();
    }
}
