/*
 * Keeps each ad image as a file named by the ad's id in the app's files directory and puts it on
 * an ImageView, handing a missing file to DownloadImageOfADS first.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class ImageLoader2 {
    /**
     * Shows the kept image of the ad, or downloads it when none is kept.
     */
    public static void load(Context context, ImageView imageView, String id, String imageLink, boolean show) {
        File file = file(context, id);
        if (file.exists())
            show(imageView, file);
        else
            new DownloadImageOfADS(context, id, imageLink, show, imageView).execute();
    }

    static File file(Context context, String id) {
        // Id 8 gives the file 8 in the files directory, the path the ads tests check.
        return new File(context.getFilesDir(), id);
    }

    static void show(ImageView imageView, File file) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
