/*
 * Runs one AddUserAccount GET on the AsyncTask's background thread, built from the app id, screen
 * size and tag given to the constructor; the reply is only logged and nothing is handed back to
 * the caller.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.API;

import air.com.bullstudios.coolgirl.twosisterstoystyle.ListViewAdapters.HttpHandler;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Registers the install with the server: tag "a" on a new install, "u" on an update.
 */
public class PureDataFromServerAddUserAccount extends AsyncTask<Void, Void, Void> {
    private String appID, tag;
    private int width, height;

    public PureDataFromServerAddUserAccount(Context context, String appID, int width, int height, String tag) {
        this.appID = appID;
        this.width = width;
        this.height = height;
        this.tag = tag;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        // Plain concatenation fixes the order app, w, h, tag, which the splash test compares with
        // the server's raw query.
        String url = "https://kidsapps.example/webservices/kids.asmx/AddUserAccount?app=" + appID
                + "&w=" + width + "&h=" + height + "&tag=" + tag;
        HttpHandler sh = new HttpHandler();
        // A failed call logs an empty string rather than an exception.
        Log.e("AddUserAccount", sh.makeServiceCall(url));
        return null;
    }
}
