/*
 * Robolectric tests that drive the app's screens on the JVM. Each test builds an activity through
 * its lifecycle and clicks its views or fields. It then reads the intents that the activity
 * started from its shadow, so nothing is really launched.
 */
package com.obteto.lovemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoveMeterTest {

    @Test
    public void start() throws Exception {
        // Asks the package manager for the launcher intent, so the test checks which activity the
        // manifest declares as the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obteto.lovemeter");
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(start instanceof startactivity);
        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meterNeedsBothNames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both names empty, only the first field gets an error, and the strings must match
        // exactly, including capitalisation.
        main.textv.performClick();
        assertEquals("Name Required", main.edit.getError().toString());
        main.edit.setText("Ann");
        main.textv.performClick();
        assertEquals("Name required", main.edit1.getError().toString());
        // A missing name must stop the click before any counting thread exists.
        assertNull(main.my_thread);
    }

    @Test
    public void meterCountsThenOpensResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.edit.setText("Ann");
        main.edit1.setText("Bob");
        main.textv.performClick();
        Thread counting = main.my_thread;
        // A second click while counting must reuse the running thread rather than start another.
        main.textv.performClick();
        assertSame(counting, main.my_thread);
        // Waits for the counting thread, then runs the work queued on the main looper, so the
        // result launch has happened before it is read.
        counting.join();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayResult.class.getName(), result.getComponent().getClassName());
        int total = result.getIntExtra("text", 0);
        // The score must lie from 80 to 99 inclusive, and the button must show the same number
        // followed by a percent sign.
        assertTrue(total >= 80 && total <= 99);
        assertEquals(total + "%", main.textv.getText().toString());
        assertEquals("Ann", result.getStringExtra("text1"));
        assertEquals("Bob", result.getStringExtra("txt"));
        // Exactly one result screen may be started per count.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void resultShowsScoreAndNames() {
        // Extras use the keys text for the score, text1 for the first name and txt for the second
        // name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayResult.class)
                .putExtra("text", 87).putExtra("text1", "Ann").putExtra("txt", "Bob");
        DisplayResult result = Robolectric.buildActivity(DisplayResult.class, intent).setup().get();
        assertEquals("87%", result.txt.getText().toString());
        assertEquals("Ann", result.txt1.getText().toString());
        assertEquals("Bob", result.txt2.getText().toString());
    }

    @Test
    public void backOpensStartInFreshTask() {
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).setup().get(),
                Robolectric.buildActivity(DisplayResult.class).setup().get()};
        for (Activity screen : screens) {
            screen.onBackPressed();
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(startactivity.class.getName(), back.getComponent().getClassName());
            // The flags must equal exactly this pair, so no other flag may be added.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
            assertTrue(screen.isFinishing());
        }
    }
}
