/*
 * Seeds the database and starts the ad pacing, then checks that the main screen lists all 132
 * seeded video ids in order and that a tap on row 2 opens that id's watch link.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import static air.com.bullstudios.coolgirl.twosisterstoystyle.SplashActivityTest.drainAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.Admob;
import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheSeededVideosAndOpensTheOneTapped() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        DataBase.initCartoon(context);
        // Waits for the seeding task so the rows exist before onCreate counts them.
        drainAsyncTasks();
        // These are set up before the activity is, since its first onResume calls Admob.show.
        Admob.init(context);
        DataBase.getADS(context);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.listView);
        assertEquals(132, list.getAdapter().getCount());
        assertEquals("Sk4tbZ0hN2Q", list.getAdapter().getItem(0));
        list.performItemClick(null, 2, 2);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=PWryzpWKVpY", video.getDataString());
    }
}
