/*
 * Host part: Google's push service (FCM) is not rebuilt and is never contacted. On a device, Google Play
 * services hands the app its registration token; under Robolectric that service is missing and
 * FirebaseMessaging.getToken fails. This shadow answers getToken as the device's push service would, with
 * a token of this device (from its ANDROID_ID), so the app's own code goes on with it (UpdateFcm saves it).
 * Registered in robolectric.properties (shadows=..., instrumentedPackages=com.google.firebase.messaging).
 */
package com.taldedex.pos.host;

import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class PushService {

    @Implementation
    protected Task<String> getToken() {
        String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return Tasks.forResult("device-token-" + id);
    }
}
