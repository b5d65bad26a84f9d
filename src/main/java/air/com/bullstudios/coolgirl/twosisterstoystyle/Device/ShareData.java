package air.com.bullstudios.coolgirl.twosisterstoystyle.Device;

import air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS.MYADS;

/**
 * State shared by the screens and the ad pacing.
 */
public class ShareData {
    public static boolean showads, parent;
    public static MYADS myads;
    /**
     * The id the web service knows the app by: its package name.
     */
    public static String appID = "air.com.bullstudios.coolgirl.twosisterstoystyle";
}
