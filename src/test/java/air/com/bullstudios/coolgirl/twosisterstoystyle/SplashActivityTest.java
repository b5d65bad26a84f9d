/*
 * Robolectric tests of the splash screen, plus helpers the other tests share: drainAsyncTasks
 * finishes queued background work and delivers its results, and startedScreen names a started
 * activity. The tests cover a first launch with the server reachable, a launch with no network,
 * and opening the parent gate before the timed jump to the main screen.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.LocalDataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.DisplayMetrics;
import example.kidsapps.KidsWebService;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Waits for the AsyncTasks queued so far, then runs their onPostExecute. */
    static void drainAsyncTasks() throws Exception {
        FutureTask<Void> queued = new FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this empty task completes only
        // after every task queued before it with execute(). Idling the main looper then runs the
        // onPostExecute calls those tasks posted. Tasks started by those callbacks are not
        // covered, which is why the test below calls this more than once.
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        // A stuck task fails the test after 30 seconds instead of hanging it.
        queued.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String startedScreen(Intent intent) {
        // A missing intent gives null, so callers can use assertNull; a class in the app's package
        // comes back in the form .MainActivity.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void firstRunFromTheLauncherSeedsRegistersFetchesTheAdAndOpensTheMainScreen() throws Exception {
        // AskForAds skips any ad whose link equals the asking app. Ad 7, which points at this app,
        // is therefore passed over, and ad 8 is the one expected.
        KidsWebService server = new KidsWebService("7", ShareData.appID, "8", "com.other.app").start();
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
            drainAsyncTasks(); // AddUserAccount and AskForAds
            drainAsyncTasks(); // the ad's image
            splash.pause().resume();
            drainAsyncTasks();

            assertEquals(132, DataBase.CartoonVideoRowCount(context, "5start"));
            DisplayMetrics screen = context.getResources().getDisplayMetrics();
            assertEquals(Collections.singletonList("app=" + ShareData.appID + "&w=" + screen.widthPixels
                    + "&h=" + screen.heightPixels + "&tag=a"), server.accounts);
            assertEquals("com.other.app", new LocalDataBase(context).getADS().link);
            assertEquals("8", ShareData.myads.id);
            assertTrue(new File(context.getFilesDir(), "8").length() > 0);

            // Advances the main looper's clock by 2.5 s so that delayed posts due within that time
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            String opened = startedScreen(shadowOf(splash.get()).getNextStartedActivity());
            System.out.println("After the splash: " + opened);
            assertEquals(".MainActivity", opened);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutConnectionOrReplyTheStoredAdStaysAndTheNoConnectionScreenOpens() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        drainAsyncTasks();

        // Nothing was fetched, so the ad table still reads as none and myads holds the . marker.
        assertTrue(new LocalDataBase(context).needToAskServer());
        assertEquals(".", ShareData.myads.id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(".InternetActivity", startedScreen(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void openingTheParentGateStopsTheJumpToTheMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.parentimageView).performClick();
        assertEquals(".ParentActivity", startedScreen(shadowOf(splash).getNextStartedActivity()));

        // Once the parent gate has opened, the delay passes without a second screen starting, and
        // the splash stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
