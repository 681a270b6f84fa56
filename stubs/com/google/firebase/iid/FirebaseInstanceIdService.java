/*
 * Stand-in for Firebase's FirebaseInstanceIdService (a Google service, not served here and not rebuilt):
 * a plain Service that the app's own service extends.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's class also offers onTokenRefresh, called when the token changes; this one has
        // only onBind.
        return null;
    }
}
