package air.com.bullstudios.coolgirl.twosisterstoystyle.Device;

import air.com.bullstudios.coolgirl.twosisterstoystyle.Classes.CartoonInfo;
import air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS.MYADS;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The app's SQLite database: cartoons, their videos, the stored house ad and the install marker.
 * Each call closes the database again, as DataBase opens a new LocalDataBase for every call.
 */
public class LocalDataBase extends SQLiteOpenHelper {
    public static final String CARTOON_INFO = "CartoonInfo", CARTOON_VIDEO_INFO = "CartoonVideoInfo",
            ADS = "ADS", INSTALLATION = "Installation";
    private Context context;

    public LocalDataBase(Context context) {
        super(context, "LocalDataBase.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CARTOON_INFO + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, pic TEXT)");
        db.execSQL("CREATE TABLE " + CARTOON_VIDEO_INFO + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, cartoon_name TEXT, pic_link TEXT)");
        db.execSQL("CREATE TABLE " + ADS + " (id TEXT, link TEXT, imageLink TEXT)");
        db.execSQL("CREATE TABLE " + INSTALLATION + " (installed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void insert(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2)
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        getWritableDatabase().insert(table, null, values);
        close();
    }

    /**
     * The i-th row (from 0, in the order added) of the query, or null when there is none.
     */
    private CartoonInfo get(int i, String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        CartoonInfo cartoonInfo = cursor.moveToPosition(i) ? new CartoonInfo(cursor.getString(0), cursor.getString(1)) : null;
        cursor.close();
        close();
        return cartoonInfo;
    }

    private int count(String table, String selection, String... args) {
        int count = (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, selection, args);
        close();
        return count;
    }

    public void insertRecordIntoCartoonInfoTable(String name, String pic) {
        insert(CARTOON_INFO, "name", name, "pic", pic);
    }

    public CartoonInfo getCartoonFromCartoonInfoTable(int i) {
        return get(i, "SELECT name, pic FROM " + CARTOON_INFO + " ORDER BY _id");
    }

    public int getCountOfRowInCartoonInfoTable() {
        return count(CARTOON_INFO, null);
    }

    public void insertRecordIntoCartoonVideoInfoTable(String cartoon_name, String pic_link) {
        insert(CARTOON_VIDEO_INFO, "cartoon_name", cartoon_name, "pic_link", pic_link);
    }

    public CartoonInfo getCartoonFromCartoonVideoTable(int i, String cartoon_name) {
        return get(i, "SELECT cartoon_name, pic_link FROM " + CARTOON_VIDEO_INFO + " WHERE cartoon_name = ? ORDER BY _id", cartoon_name);
    }

    public int getCountOfRowInCartoonVideoInfoTable(String cartoon_name) {
        return count(CARTOON_VIDEO_INFO, "cartoon_name = ?", cartoon_name);
    }

    public void DeleteAllVideos() {
        deleteRow(CARTOON_VIDEO_INFO);
    }

    /**
     * Deletes every row of the table named.
     */
    public void deleteRow(String table) {
        getWritableDatabase().delete(table, null, null);
        close();
    }

    /**
     * The stored ad becomes this one: there is one row at most.
     */
    public void insertADS(String id, String link, String imageLink) {
        DeleteADS();
        insert(ADS, "id", id, "link", link, "imageLink", imageLink);
    }

    /**
     * The stored ad, or an ad with id "." when none is stored.
     */
    public MYADS getADS() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, link, imageLink FROM " + ADS, null);
        MYADS myads = cursor.moveToFirst() ? new MYADS(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : new MYADS(".", ".", ".");
        cursor.close();
        close();
        return myads;
    }

    public void DeleteADS() {
        deleteRow(ADS);
    }

    /**
     * True when no ad is stored, or the stored one is the "." marker.
     */
    public boolean needToAskServer() {
        return getADS().id.equals(".");
    }

    public boolean isAppInstalled() {
        return count(INSTALLATION, null) > 0;
    }

    public void insertInstallation() {
        insert(INSTALLATION, "installed", "1");
    }

    /**
     * True on a new install, false when the app was updated over an earlier version.
     */
    public boolean isInstallOrUpdate() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (Exception e) {
            Log.e("LocalDataBase", "isInstallOrUpdate: " + e.getMessage());
            return true;
        }
    }
}
