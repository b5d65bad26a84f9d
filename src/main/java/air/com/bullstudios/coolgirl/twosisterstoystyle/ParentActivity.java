/*
 * Arithmetic gate that shows two random digits, 0 to 9 each, and compares the typed answer with
 * their sum. A correct answer sets ShareData.parent and opens MainActivity; a wrong or non-numeric
 * one closes the gate. Because it finishes in onStop, a new sum is drawn each time the gate is
 * opened.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class ParentActivity extends AppCompatActivity {
    public int result;
    public TextView textView;
    public EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        textView = findViewById(R.id.textView4);
        Random random = new Random();
        int i1 = random.nextInt(10);
        int i2 = random.nextInt(10);
        // Example: i1 3 and i2 8 give result 11 and the text " = 3 + 8"; correct answers range
        // from 0 to 18.
        result = i1 + i2;
        textView.setText(" = " + i1 + " + " + i2);
        editText = findViewById(R.id.editText);
        Button button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int res;
                try {
                    res = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException e) {
                    // Non-numeric or empty answer counts as wrong
                    finish();
                    return;
                }
                if (result == res) {
                    // SplashActivity.onResume sets this back to false.
                    ShareData.parent = true;
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
