/*
 * Robolectric shadow for one static method of RxJava's PlatformDependent.
 */
package com.bravevel.driver;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads android.os.Build$VERSION through the system class loader, whose copy (not Robolectric's) can't
 * initialise here, and the first observeOn/concat then fails; it answers the sandbox's SDK level instead
 * (robolectric.properties registers it).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // Runs inside the sandbox, so this is the sandbox's Build class at its configured SDK
        // level.
        return Build.VERSION.SDK_INT;
    }
}
