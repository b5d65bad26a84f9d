/*
 * Start screen. On each resume it resets the shared flags, runs DataBase.initCartoon and
 * Admob.init, and asks the server for ad data when DataBase says to. It then loads the stored ad
 * into ShareData.myads and, after 2500 ms, opens MainActivity or InternetActivity. The parent
 * image opens ParentActivity and hands navigation to it, so the splash stays alive beneath the
 * gate. PureDataFromServerADS stores the server's ad and refreshes ShareData.myads when its answer
 * arrives, which can be after the jump.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.Admob;
import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.HardWare;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.LocalDataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import air.com.bullstudios.coolgirl.twosisterstoystyle.ListViewAdapters.HttpHandler;
import air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS.DownloadImageOfADS;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public AnimationDrawable animationDrawable;
    public Context context;
    /**
     * True while the splash still owns navigation. Opening the parent gate clears it, which
     * cancels both the delayed jump and the finish in onStop.
     */
    public boolean ownsNavigation;
    /** Holds the delayed jump that onResume posts; onPause removes it. */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The activity is kept here so the posted Runnable can check connectivity and start
        // activities with it.
        context = this;
        ImageView animationImageView = findViewById(R.id.animationImageView);
        animationDrawable = (AnimationDrawable) animationImageView.getBackground();
        ImageView parentimageView = findViewById(R.id.parentimageView);
        parentimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because onStop then skips finish, closing the gate returns here, and onResume
                // takes navigation back and posts the jump again.
                ownsNavigation = false;
                startActivity(new Intent(getApplicationContext(), ParentActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the splash resets the ad flag, the parent flag and ownsNavigation.
        ShareData.showads = false;
        animationDrawable.start();
        ShareData.parent = false;
        ownsNavigation = true;
        DataBase.initCartoon(this);
        // Admob.init runs on every resume, so both ad counters restart at 0 and a new interstitial
        // is created and loaded each time.
        Admob.init(this);
        // The request is asynchronous, so getADS below reads the ad already stored; the fresh one
        // reaches ShareData.myads only in onPostExecute.
        if (DataBase.needToAskServerAboutADS(this))
            new PureDataFromServerADS(this).execute();
        DataBase.getADS(this);
        // After 2500 ms, MainActivity opens when connected and InternetActivity otherwise.
        // Connectivity and ownsNavigation are read when the delay ends, not when it is posted.
        // Leaving the splash before then removes the jump, and the next resume posts it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HardWare.isConnectedToInternet(context)) {
                    if (ownsNavigation) {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                } else {
                    if (ownsNavigation) {
                        startActivity(new Intent(context, InternetActivity.class));
                    }
                }
            }
        }, 2500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ownsNavigation)
            finish();
    }

    /**
     * As an inner class, the task holds a reference to the enclosing SplashActivity as well as the
     * context it is given.
     */
    class PureDataFromServerADS extends AsyncTask<Void, Void, Void> {
        private Context context;
        private String myResult;

        public PureDataFromServerADS(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... nothing) {
            // The query carries the app id from ShareData and the screen width and height from
            // HardWare.
            String url = "https://kidsapps.example/webservices/kids.asmx/AskForAds?app=" + ShareData.appID
                    + "&w=" + HardWare.getWidth(context) + "&h=" + HardWare.getHeight(context);
            HttpHandler sh = new HttpHandler();
            myResult = sh.makeServiceCall(url);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.e("fff", myResult);
            try {
                // The answer must be a JSON object with fields ID, link and imageLink. Malformed
                // JSON or a missing field throws JSONException, which is caught and its trace
                // printed, and then nothing is stored.
                JSONObject jsonObj = new JSONObject(myResult);
                String id = jsonObj.getString("ID");
                String link = jsonObj.getString("link");
                String imageLink = jsonObj.getString("imageLink");
                LocalDataBase localDataBase = new LocalDataBase(context);
                // The ad is stored even when its id is ".", the value that marks no house ad; only
                // a real id starts the image download.
                localDataBase.insertADS(id, link, imageLink);
                if (!id.equals("."))
                    new DownloadImageOfADS(context, id, imageLink, false, null).execute();
                // Reading the ad back from storage makes the shared ad match what was just saved.
                ShareData.myads = localDataBase.getADS();
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
