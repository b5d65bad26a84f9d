/*
 * Static reads of device state from a Context: whether a network is connected right now, and the
 * display size in pixels.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HardWare {
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, and that case reads as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The screen's width in pixels.
     */
    public static int getWidth(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the screen
        // turns.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen's height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
