package air.com.bullstudios.coolgirl.twosisterstoystyle;

import static air.com.bullstudios.coolgirl.twosisterstoystyle.SplashActivityTest.drainAsyncTasks;
import static air.com.bullstudios.coolgirl.twosisterstoystyle.SplashActivityTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.Admob;
import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.LocalDataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import example.kidsapps.KidsWebService;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Stores the house ad as the splash does and starts the pacing. */
    private void storeAd(String id) {
        // Deleting first makes a null id mean that no ad is stored at all.
        DataBase.DeleteADS(context);
        if (id != null)
            new LocalDataBase(context).insertADS(id, "com.other.app", KidsWebService.BASE + "/images/" + id + ".png");
        ShareData.showads = false;
        Admob.init(context);
        // This runs after the insert because DataBase.getADS loads the stored row into
        // ShareData.myads, as DataBaseTest shows.
        DataBase.getADS(context);
    }

    /** H for the house ad, I for the interstitial, - for no ad; each resume of the main screen is one call. */
    private String shown(ActivityController<MainActivity> main, int calls) {
        StringBuilder shown = new StringBuilder();
        for (int call = 0; call < calls; call++) {
            // An interstitial starts no activity, so it is detected only by a new log line under
            // the admob tag.
            int interstitials = ShadowLog.getLogsForTag("admob").size();
            main.pause().resume();
            // getNextStartedActivity removes the intent it returns, so each call sees only what
            // its own resume started.
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            shown.append(started != null ? "H" : ShadowLog.getLogsForTag("admob").size() > interstitials ? "I" : "-");
        }
        return shown.toString();
    }

    @Test
    public void everySecondCallShowsAnAdAndTheHouseAdOpensEachCycle() {
        storeAd("8");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Across twelve resumes an ad comes on every other one: the house ad at the first and
        // eleventh, and interstitials at the third, fifth, seventh and ninth.
        assertEquals("H-I-I-I-I-H-", shown(main, 12));

        storeAd(null);
        // With no stored ad, no house ad opens and an interstitial comes on the second resume.
        assertEquals("-I-", shown(main, 3));
        Admob.Reset();
        assertEquals("I", shown(main, 1));
    }

    @Test
    public void theKeptImageIsShownAndTheCallToActionOpensTheStoreOnce() throws Exception {
        storeAd("8");
        // A kept file under id 8 lets the ad screen show the image with no server running.
        Files.copy(Paths.get("stubs/ad.png"), new File(context.getFilesDir(), "8").toPath());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().resume();
        Intent houseAd = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(".AdsActivity", startedScreen(houseAd));

        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, houseAd).setup().get();
        assertNotNull(ads.imageView.getDrawable());
        // Back does not close the ad screen; button2 does.
        ads.onBackPressed();
        assertFalse(ads.isFinishing());
        ads.button2.performClick();
        assertTrue(ads.isFinishing());

        // The resume after the ad screen closes opens the store page for the ad's link. After that
        // the stored ad reads as none, and the following resume opens nothing.
        main.pause().resume();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.other.app", store.getDataString());
        assertTrue(DataBase.needToAskServerAboutADS(context));
        assertEquals(".", ShareData.myads.id);
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void anImageNotKeptIsDownloadedAndShownAndTagThreeClosesWithoutTheAd() throws Exception {
        KidsWebService server = new KidsWebService("8", "com.other.app").start();
        try {
            storeAd("8");
            AdsActivity ads = Robolectric.setupActivity(AdsActivity.class);
            // No file is kept yet, so the image waits for the download task that drainAsyncTasks
            // runs.
            assertNull(ads.imageView.getDrawable());
            drainAsyncTasks();
            assertNotNull(ads.imageView.getDrawable());
            assertTrue(new File(context.getFilesDir(), "8").exists());

            // The view tagged 3 closes the screen without opening the ad, and showads stays false.
            ads.getWindow().getDecorView().findViewWithTag("3").performClick();
            assertTrue(ads.isFinishing());
            assertFalse(ShareData.showads);
        } finally {
            server.stop();
        }
    }
}
