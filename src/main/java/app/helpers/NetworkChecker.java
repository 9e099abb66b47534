/*
 * Reports whether the device has a connected network through a shared instance. getInstance stores
 * the application context of its argument on every call, and isNetworkAvailable asks
 * ConnectivityManager afresh each time, returning false when there is no active network, when it
 * is not available or not connected, or when any exception occurs.
 */
package app.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private static NetworkChecker instance = null;
    private static Context context;
    private ConnectivityManager connectivityManager;

    public static NetworkChecker getInstance(Context c) {
        if (instance == null) {
            instance = new NetworkChecker();
        }
        // Storing the application context rather than the caller's keeps the static field from
        // holding an activity.
        context = c.getApplicationContext();
        return instance;
    }

    public boolean isNetworkAvailable() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
