/*
 * Tests the parent gate by typing an answer and pressing its button. The right sum must set
 * ShareData.parent and open the main screen; a wrong or empty answer must close the gate with
 * nothing started.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import static air.com.bullstudios.coolgirl.twosisterstoystyle.SplashActivityTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.bullstudios.coolgirl.twosisterstoystyle.Device.ShareData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentActivityTest {
    private ParentActivity answer(String text) {
        // parent is static and outlives each activity, so it is cleared before every gate.
        ShareData.parent = false;
        ParentActivity gate = Robolectric.setupActivity(ParentActivity.class);
        if (text == null) {
            // " = a + b"
            String[] sum = gate.textView.getText().toString().split(" ");
            text = String.valueOf(Integer.parseInt(sum[2]) + Integer.parseInt(sum[4]));
        }
        gate.editText.setText(text);
        gate.findViewById(R.id.button).performClick();
        return gate;
    }

    @Test
    public void theRightSumOpensTheMainScreen() {
        ParentActivity gate = answer(null);
        assertTrue(ShareData.parent);
        assertEquals(".MainActivity", startedScreen(shadowOf(gate).getNextStartedActivity()));
    }

    @Test
    public void aWrongOrEmptyAnswerClosesTheGate() {
        for (String text : new String[] {"19", ""}) {
            ParentActivity gate = answer(text);
            assertTrue(gate.isFinishing());
            assertFalse(ShareData.parent);
            assertNull(shadowOf(gate).getNextStartedActivity());
        }
    }
}
