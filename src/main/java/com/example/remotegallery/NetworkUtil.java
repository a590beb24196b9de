/*
 * Reports whether the mobile or Wi-Fi network is in the CONNECTED state; no other network type is
 * checked.
 */
package com.example.remotegallery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
               ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
               NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
               if (network != null && network.getState() == NetworkInfo.State.CONNECTED) {
                   available = true;
               } else if ((network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) != null &&
                       network.getState() == NetworkInfo.State.CONNECTED) {
                   available = true;
               }
        } catch (Exception e) {
                e.printStackTrace();
        }
        return available;
    }
}
