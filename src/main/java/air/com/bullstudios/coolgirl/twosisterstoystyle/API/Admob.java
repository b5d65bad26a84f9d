/*
 * Chooses, on each show call, between opening a Play Store page, showing the house ad held in
 * ShareData.myads through AdsActivity, and showing an AdMob interstitial. All state is static, and
 * init must run before show because show uses the interstitial that init creates. When no store
 * click is pending, an ad appears on every second call, and in each cycle of five ads only the
 * first can be the house ad.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.API;

import air.com.bullstudios.coolgirl.twosisterstoystyle.AdsActivity;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS.MYADS;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Admob {
    /**
     * AdsCounter counts show calls since the last ad; AdsCounter2 is the position, 0 to 4, in the
     * five-ad cycle.
     */
    public static int AdsCounter, AdsCounter2;
    private static InterstitialAd mInterstitialAd;

    public static void init(Context context) {
        AdsCounter2 = AdsCounter = 0;

        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        // The application context, so the static interstitial does not keep the calling screen alive.
        mInterstitialAd = new InterstitialAd(context.getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("ADMOB", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Reloading after a failed load, and again after a close, keeps a fresh
                // interstitial requested for the next show.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("ADMOB", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.e("ADMOB", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("ADMOB", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e("ADMOB", "onAdClosed");
            }
        });
    }

    public static void show(Context context) {
        if (ShareData.showads) {
            // The flag is cleared before the try, so the pending click is used up even if deleting
            // the ad or starting the store page throws.
            ShareData.showads = false;
            try {
                DataBase.DeleteADS(context);
                String link = ShareData.myads.link;
                ShareData.myads = new MYADS(".", ".", ".");
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            } catch (Exception e) {
            }
        } else {
            // Example from zero: the first call raises AdsCounter to 1 and shows nothing; the
            // second call resets it to 0 and shows an ad.
            if (Admob.AdsCounter >= 1) {
                Admob.AdsCounter = 0;
                Log.e("admobX", ShareData.myads.id);
                // Example: AdsCounter2 at 0 with a stored id gives the house ad, and 1 to 4 give
                // the interstitial before it wraps to 0. An id of "." at 0 falls through to the
                // interstitial but still advances the cycle.
                if (Admob.AdsCounter2 == 0 && !ShareData.myads.id.equals(".")) {
                    context.startActivity(new Intent(context, AdsActivity.class));
                    Log.e("Local", "SHOW");
                } else {
                    mInterstitialAd.show();
                    Log.e("admob", "SHOW");
                }
                Admob.AdsCounter2++;
                if (Admob.AdsCounter2 == 5) {
                    Admob.AdsCounter2 = 0;
                }
            } else Admob.AdsCounter++;
        }
    }

    /**
     * Raising the counter from 0 makes the next show call display an ad at once.
     */
    public static void Reset() {
        AdsCounter++;
    }
}
