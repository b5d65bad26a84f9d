/*
 * ImageLoader2.load starts this task when no file is kept for the ad's id. doInBackground copies
 * the bytes at the image link into the file that ImageLoader2.file names, and onPostExecute, back
 * on the main thread, passes that file to ImageLoader2.show. The kept file lets the next load skip
 * the download.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the ad's image into the app's own files, under the ad's id, and puts it on imageView
 * when show is true.
 */
public class DownloadImageOfADS extends AsyncTask<Void, Void, Boolean> {
    private File file;
    private String imageLink;
    private boolean show;
    private ImageView imageView;

    public DownloadImageOfADS(Context context, String id, String imageLink, boolean show, ImageView imageView) {
        this.file = ImageLoader2.file(context, id);
        this.imageLink = imageLink;
        this.show = show;
        this.imageView = imageView;
    }

    @Override
    protected Boolean doInBackground(Void... nothing) {
        try {
            InputStream in = new URL(imageLink).openStream();
            // FileOutputStream truncates any file already there, so a new download replaces the
            // old bytes.
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            Log.e("DownloadImageOfADS", "Exception: " + e.getMessage());
            // Any failure, a bad link or an I/O error, gives false and leaves the view as it was.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean downloaded) {
        if (downloaded && show)
            ImageLoader2.show(imageView, file);
    }
}
