/*
 * Static entry points over LocalDataBase: each method builds a new LocalDataBase from the given
 * context and makes one call on it, so nothing is kept here and all reads and writes go to local
 * storage. Stored ads flow into ShareData.myads for Admob and AdsActivity. Cartoon and
 * cartoon-video rows are added, read by index and counted. initCartoon does the first-run seeding
 * of video rows and starts the account registration request, and SplashActivity calls it on every
 * resume.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.API;

import air.com.bullstudios.coolgirl.twosisterstoystyle.Classes.CartoonInfo;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.HardWare;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.LocalDataBase;
import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;

import android.content.Context;
import android.util.Log;

public class DataBase {
    /**
     * SplashActivity starts its ad request to the server only when this returns true.
     */
    public static boolean needToAskServerAboutADS(Context context) {
        // A fresh LocalDataBase per call, as in every method here, so callers need only a Context
        // and nothing is cached between calls.
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.needToAskServer();
    }

    /**
     * Adds one row to the cartoon info table with the given name and picture value.
     */
    public static void addCartoon(Context context, String name, String pic) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.insertRecordIntoCartoonInfoTable(name, pic);
    }

    /**
     * Replaces the shared ShareData.myads with the stored ad. The result must not be null, because
     * its id is read for the log at once. SplashActivity calls this on every resume, so the
     * in-memory ad follows storage after each return to the splash.
     */
    public static void getADS(Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        ShareData.myads = localDataBase.getADS();
        Log.e("xcxcxc", ShareData.myads.id);
    }

    /**
     * Admob.show calls this before opening the store page and then sets ShareData.myads to the "."
     * placeholder itself, so both storage and memory drop the used ad.
     */
    public static void DeleteADS(Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.DeleteADS();
    }

    /**
     * Reads the cartoon row at index i; LocalDataBase sets the valid range, and CartoonRowCount
     * gives the row count.
     */
    public static CartoonInfo getCartoon(Context context, int i) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCartoonFromCartoonInfoTable(i);
    }

    /**
     * Every seeded row in initCartoon comes through here, with the cartoon name as the key and an
     * identifier in pic_link.
     */
    public static void addCartoonVideo(Context context, String cartoon_name, String pic_link) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.insertRecordIntoCartoonVideoInfoTable(cartoon_name, pic_link);
    }

    /**
     * Reads the row at index i among the video rows for cartoon_name, the same name that
     * CartoonVideoRowCount counts by.
     */
    public static CartoonInfo getCartoonVideo(Context context, int i, String cartoon_name) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCartoonFromCartoonVideoTable(i, cartoon_name);
    }

    /**
     * The table name is passed straight through, and LocalDataBase.deleteRow decides which row
     * goes.
     */
    public static void deleteRow(String table, Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        localDataBase.deleteRow(table);
    }

    /**
     * This runs on every SplashActivity resume, so the isAppInstalled guard decides whether the
     * seeding and the server request happen again.
     */
    public static void initCartoon(Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        if (!localDataBase.isAppInstalled()) {
            // DeleteAllVideos runs before any insert, and insertInstallation is recorded before
            // the 132 seeded rows below, all filed under the name "5start".
            localDataBase.DeleteAllVideos();
            localDataBase.insertInstallation();

            Log.e("cxddd", "dddee");
            // Each call goes through addCartoonVideo and so opens its own LocalDataBase. Adding or
            // removing a line here changes the number of rows seeded for "5start".
            addCartoonVideo(context, "5start", "Sk4tbZ0hN2Q");
            addCartoonVideo(context, "5start", "6Rs09o-mS-g");
            addCartoonVideo(context, "5start", "PWryzpWKVpY");
            addCartoonVideo(context, "5start", "ypqeBTJ5FPs");
            addCartoonVideo(context, "5start", "tt5V50T74kk");
            addCartoonVideo(context, "5start", "1X-I5TyDNGY");
            addCartoonVideo(context, "5start", "mJQ5L-UF5Sc");
            addCartoonVideo(context, "5start", "Y0S5CTdxHXQ");
            addCartoonVideo(context, "5start", "JXq2tMZAURg");
            addCartoonVideo(context, "5start", "n7Ut5bVHcJk");
            addCartoonVideo(context, "5start", "Hwiv7NnHmms");
            addCartoonVideo(context, "5start", "ue-KEHLr2p0");
            addCartoonVideo(context, "5start", "wrLYBoBeZFc");
            addCartoonVideo(context, "5start", "yHMTdOaoZ1c");
            addCartoonVideo(context, "5start", "B3HoxwoUCq8");
            addCartoonVideo(context, "5start", "M7B4wHx2O8c");
            addCartoonVideo(context, "5start", "Y6FndiZ99eA");
            addCartoonVideo(context, "5start", "yCLD16hZUBg");
            addCartoonVideo(context, "5start", "hT9F-eatI_g");
            addCartoonVideo(context, "5start", "DbIzpkijFjk");
            addCartoonVideo(context, "5start", "MpvH0LM1mII");
            addCartoonVideo(context, "5start", "ze5xE-u-WgU");
            addCartoonVideo(context, "5start", "D1QPaoupyXM");
            addCartoonVideo(context, "5start", "sx72SvqNcPk");
            addCartoonVideo(context, "5start", "NzCJKzuaw3M");
            addCartoonVideo(context, "5start", "EzsW70_YvDs");
            addCartoonVideo(context, "5start", "xiP4KliwFRw");
            addCartoonVideo(context, "5start", "zS5Nt3FvvmY");
            addCartoonVideo(context, "5start", "Pgpe_3bzaeM");
            addCartoonVideo(context, "5start", "I_QVzlWE5YE");
            addCartoonVideo(context, "5start", "K5KQkZ1WbKI");
            addCartoonVideo(context, "5start", "szHI-mftlKg");
            addCartoonVideo(context, "5start", "kUCVcYc1ybs");
            addCartoonVideo(context, "5start", "8N8Bk6_Jne0");
            addCartoonVideo(context, "5start", "MOHf2TUEo-c");
            addCartoonVideo(context, "5start", "r8_0RtHCqk4");
            addCartoonVideo(context, "5start", "M2MVvVsrDyU");
            addCartoonVideo(context, "5start", "FSIHHq_0Nuk");
            addCartoonVideo(context, "5start", "8FFzbctsd4M");
            addCartoonVideo(context, "5start", "wFEL22ZWHWc");
            addCartoonVideo(context, "5start", "_M_LRqprdto");
            addCartoonVideo(context, "5start", "N1SCZjMMuIQ");
            addCartoonVideo(context, "5start", "awr5C8-rKYw");
            addCartoonVideo(context, "5start", "X3jFkDBWr00");
            addCartoonVideo(context, "5start", "upG-nVZSvFw");
            addCartoonVideo(context, "5start", "487Tu1Vo3aU");
            addCartoonVideo(context, "5start", "XUgz07YLgkQ");
            addCartoonVideo(context, "5start", "5_xA8nn-Mco");
            addCartoonVideo(context, "5start", "d0nD08tn5JE");
            addCartoonVideo(context, "5start", "dFBUSJBryqU");
            addCartoonVideo(context, "5start", "eCJoISWfvnE");
            addCartoonVideo(context, "5start", "ulxQkwYBDMs");
            addCartoonVideo(context, "5start", "TvaxngyHomM");
            addCartoonVideo(context, "5start", "BPG5mb1xlDA");
            addCartoonVideo(context, "5start", "O8ssAOoz9p0");
            addCartoonVideo(context, "5start", "KtU71EkjgCQ");
            addCartoonVideo(context, "5start", "D7mDfzjqEfI");
            addCartoonVideo(context, "5start", "FYX-jAUaJ_c");
            addCartoonVideo(context, "5start", "ztUKtMFBy5Y");
            addCartoonVideo(context, "5start", "X2VIyNCxQbA");
            addCartoonVideo(context, "5start", "9cy6feuEIfw");
            addCartoonVideo(context, "5start", "HKpnKHTnllc");
            addCartoonVideo(context, "5start", "CxQE2inICps");
            addCartoonVideo(context, "5start", "gYQnEVUIyUg");
            addCartoonVideo(context, "5start", "ZeGZfTXzYxg");
            addCartoonVideo(context, "5start", "r_uvFEid_KA");
            addCartoonVideo(context, "5start", "dD3sTvadMsI");
            addCartoonVideo(context, "5start", "ntpkRTjWDuI");
            addCartoonVideo(context, "5start", "Qobmnlf5Hqw");
            addCartoonVideo(context, "5start", "DIoDXIikESs");
            addCartoonVideo(context, "5start", "ek1wRIHmR5Y");
            addCartoonVideo(context, "5start", "u3caVb4_Yb8");
            addCartoonVideo(context, "5start", "B_kajt8OI9w");
            addCartoonVideo(context, "5start", "TneH37EuZp0");
            addCartoonVideo(context, "5start", "THnx_hM7Z3E");
            addCartoonVideo(context, "5start", "vUF74US7Nuw");
            addCartoonVideo(context, "5start", "oEewi2eyDHc");
            addCartoonVideo(context, "5start", "4QL0OxqVrpU");
            addCartoonVideo(context, "5start", "35SWR7hGOn0");
            addCartoonVideo(context, "5start", "pHTY0NehJ1Y");
            addCartoonVideo(context, "5start", "vyfTnAsdblU");
            addCartoonVideo(context, "5start", "Z6dyiivV_Q8");
            addCartoonVideo(context, "5start", "tW-FNQ7Qqto");
            addCartoonVideo(context, "5start", "2BSdIDabXjk");
            addCartoonVideo(context, "5start", "fmH_hzDkCCQ");
            addCartoonVideo(context, "5start", "frAW0QVkFAc");
            addCartoonVideo(context, "5start", "zlhlKiH2yAo");
            addCartoonVideo(context, "5start", "2CzGCH8Tqhw");
            addCartoonVideo(context, "5start", "svTQBtpvy8o");
            addCartoonVideo(context, "5start", "pphtjcNogCQ");
            addCartoonVideo(context, "5start", "Y5DrWPwTocA");
            addCartoonVideo(context, "5start", "X7tsSAxymyw");
            addCartoonVideo(context, "5start", "B7nAQma09UQ");
            addCartoonVideo(context, "5start", "8fbUGciWRjo");
            addCartoonVideo(context, "5start", "5iAAOa4N1X4");
            addCartoonVideo(context, "5start", "hvUvDaGDe08");
            addCartoonVideo(context, "5start", "xSaqmTURR0A");
            addCartoonVideo(context, "5start", "bfBXujplBrI");
            addCartoonVideo(context, "5start", "s_UgSwvXQ18");
            addCartoonVideo(context, "5start", "BenfgKDWVNI");
            addCartoonVideo(context, "5start", "HhbtgHD737k");
            addCartoonVideo(context, "5start", "UiPSp3rkRxA");
            addCartoonVideo(context, "5start", "JA5q9HLR9xQ");
            addCartoonVideo(context, "5start", "tVlHpYo9A8E");
            addCartoonVideo(context, "5start", "hj_noa6eaJw");
            addCartoonVideo(context, "5start", "t4bmuv76tTc");
            addCartoonVideo(context, "5start", "tiWylS7ihT4");
            addCartoonVideo(context, "5start", "EN6QZznY_Hc");
            addCartoonVideo(context, "5start", "VRFrDVn776Y");
            addCartoonVideo(context, "5start", "yIiAT1rKfB8");
            addCartoonVideo(context, "5start", "LZIdP4MjAJM");
            addCartoonVideo(context, "5start", "IgqIn_Ni4Ro");
            addCartoonVideo(context, "5start", "QBddEUwh_Tg");
            addCartoonVideo(context, "5start", "-ecekiRdt6I");
            addCartoonVideo(context, "5start", "ZYbo2Dhplik");
            addCartoonVideo(context, "5start", "y87B7ym1LLM");
            addCartoonVideo(context, "5start", "lm-3tzvX9oM");
            addCartoonVideo(context, "5start", "WzQszo65dqU");
            addCartoonVideo(context, "5start", "z6WDa0Vg8C8");
            addCartoonVideo(context, "5start", "_KcUjyww0-g");
            addCartoonVideo(context, "5start", "E3Yl3OkMmpI");
            addCartoonVideo(context, "5start", "wPannJS0PNY");
            addCartoonVideo(context, "5start", "Z7H4RPY8UcM");
            addCartoonVideo(context, "5start", "1WXtFlNVCwI");
            addCartoonVideo(context, "5start", "eZFYGJzKld0");
            addCartoonVideo(context, "5start", "X1zY__1FR_M");
            addCartoonVideo(context, "5start", "wzejrx1TsZk");
            addCartoonVideo(context, "5start", "437D6ewfMvU");
            addCartoonVideo(context, "5start", "benzD61-tdM");
            addCartoonVideo(context, "5start", "1rl_IPrxmlw");
            addCartoonVideo(context, "5start", "Zxn8wVQLWmE");
            addCartoonVideo(context, "5start", "XZeAt-RN1Ww");

            String tag;
            // The tag is "u" when isInstallOrUpdate returns false and "a" when it returns true. It
            // goes to the server together with the app id and the screen width and height.
            if (!localDataBase.isInstallOrUpdate()) {
                tag = "u";
            } else {
                tag = "a";
            }
            // The registration request runs as an AsyncTask, so initCartoon returns before the
            // server answers.
            new PureDataFromServerAddUserAccount(context, ShareData.appID, HardWare.getWidth(context), HardWare.getHeight(context), tag).execute();
        }
    }

    /**
     * Counts all rows of the cartoon info table, whatever their name.
     */
    public static int CartoonRowCount(Context context) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCountOfRowInCartoonInfoTable();
    }

    /**
     * Counts only the video rows stored under cartoon_name, such as the "5start" rows that
     * initCartoon seeds.
     */
    public static int CartoonVideoRowCount(Context context, String cartoon_name) {
        LocalDataBase localDataBase = new LocalDataBase(context);
        return localDataBase.getCountOfRowInCartoonVideoInfoTable(cartoon_name);
    }

}
