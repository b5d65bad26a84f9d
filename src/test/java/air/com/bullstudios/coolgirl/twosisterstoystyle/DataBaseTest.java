/*
 * Robolectric checks of storage through DataBase and LocalDataBase. Rows come back by index in the
 * order they were added, videos are counted and indexed per cartoon, at most one ad row is kept,
 * and the install marker and the install-or-update check follow what is stored.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.LocalDataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void cartoonsAndVideosComeBackInTheOrderAddedPerCartoon() {
        DataBase.addCartoon(context, "first", "first.png");
        DataBase.addCartoon(context, "second", "second.png");
        DataBase.addCartoonVideo(context, "a", "a0");
        DataBase.addCartoonVideo(context, "b", "b0");
        DataBase.addCartoonVideo(context, "a", "a1");

        assertEquals(2, DataBase.CartoonRowCount(context));
        assertEquals("second.png", DataBase.getCartoon(context, 1).pic);
        assertEquals(2, DataBase.CartoonVideoRowCount(context, "a"));
        // Indexes count within one cartoon: a1 is the second video of a even though it was the
        // third row added, and b0 is b's first.
        assertEquals("a1", DataBase.getCartoonVideo(context, 1, "a").pic);
        assertEquals("b0", DataBase.getCartoonVideo(context, 0, "b").pic);

        // Emptying the cartoon table leaves the video table as it was.
        DataBase.deleteRow(LocalDataBase.CARTOON_INFO, context);
        assertEquals(0, DataBase.CartoonRowCount(context));
        assertEquals(2, DataBase.CartoonVideoRowCount(context, "a"));
    }

    @Test
    public void oneAdIsStoredAndTheServerIsAskedOnlyWithoutOne() {
        LocalDataBase localDataBase = new LocalDataBase(context);
        assertTrue(DataBase.needToAskServerAboutADS(context));
        localDataBase.insertADS("1", "app.one", "one.png");
        // Each insertADS deletes the stored ad first, so only app.two is left.
        localDataBase.insertADS("2", "app.two", "two.png");
        DataBase.getADS(context);
        assertEquals("app.two", ShareData.myads.link);
        assertFalse(DataBase.needToAskServerAboutADS(context));

        // A stored row with id . counts as no ad, just like an empty table.
        localDataBase.insertADS(".", ".", ".");
        assertTrue(DataBase.needToAskServerAboutADS(context));
        localDataBase.insertADS("3", "app.three", "three.png");
        DataBase.DeleteADS(context);
        // With the table empty, getADS falls back to the . ad.
        assertEquals(".", localDataBase.getADS().id);
    }

    @Test
    public void theInstallMarkerAndTheUpdateTag() {
        LocalDataBase localDataBase = new LocalDataBase(context);
        assertFalse(localDataBase.isAppInstalled());
        localDataBase.insertInstallation();
        assertTrue(localDataBase.isAppInstalled());

        assertTrue(localDataBase.isInstallOrUpdate());
        // Moving lastUpdateTime away from firstInstallTime makes the package read as updated.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).lastUpdateTime += 1000;
        assertFalse(localDataBase.isInstallOrUpdate());
    }
}
