/*
 * Full-screen house ad. Each resume loads the stored ad image for ShareData.myads and starts the
 * animated background of button2, and the views wired to back close the screen. The tag of the
 * tapped view sets ShareData.showads, which Admob.show reads on its next call.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import air.com.bullstudios.coolgirl.twosisterstoystyle.MYADS.ImageLoader2;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class AdsActivity extends AppCompatActivity {
    public ImageView imageView;
    public Button button2;
    public AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        imageView = findViewById(R.id.ADSimageView);
        ImageLoader2.load(this, imageView, ShareData.myads.id, ShareData.myads.imageLink, true);
        button2 = findViewById(R.id.button2);
        // The background of button2 must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) button2.getBackground();
        animationDrawable.start();
    }

    public void back(View view) {
        // The tag must parse as an integer. Tag 3 closes with no pending click; any other tag sets
        // showads, so the next Admob.show opens the store page instead of an ad.
        if (Integer.valueOf(view.getTag().toString()) == 3)
            ShareData.showads = false;
        else
            ShareData.showads = true;
        animationDrawable.stop();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored, so only the views wired to back can close the ad.
        return;
    }
}
