/*
 * Full-screen screen that SplashActivity opens when the device has no connection. Finishing in
 * onStop drops it as soon as it is no longer visible.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class InternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
