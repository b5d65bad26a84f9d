/*
 * Blocking GET helper that turns a whole reply body into a string and folds every failure into an
 * empty result; the shown caller runs it inside doInBackground, off the main thread.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.ListViewAdapters;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpHandler {
    private static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * GETs the url and returns the reply's body, or an empty string when the call fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // HttpURLConnection throws here for a status of 400 or more, so such replies also come
            // back empty.
            InputStream in = conn.getInputStream();
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token, and an empty body gives an empty string.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String response = scanner.hasNext() ? scanner.next() : "";
            in.close();
            return response;
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            return "";
        }
    }
}
