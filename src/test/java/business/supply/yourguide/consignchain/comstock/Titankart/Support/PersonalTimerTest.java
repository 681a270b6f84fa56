/*
 * Robolectric tests of PersonalTimer's schedule. Time moves by advancing the main looper's clock,
 * and Recorder, a subclass with a 300 ms interval, records each callback.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalTimerTest {

    private static class Recorder extends PersonalTimer {
        final List<Long> ticks = new ArrayList<>();
        boolean finished;

        Recorder(long millisInFuture) {
            super(millisInFuture, 300);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksOnceAnIntervalThenFinishes() {
        Recorder timer = new Recorder(1000);
        timer.start();
        // By 950 ms, ticks have come at 0, 300 and 600 ms. The test expects no tick with 100 ms
        // left, only the finish once 1000 ms have passed.
        idleFor(950);
        assertEquals(Arrays.asList(1000L, 700L, 400L), timer.ticks);
        assertFalse(timer.finished);
        idleFor(100);
        assertTrue(timer.finished);
    }

    @Test
    public void noTimeLeftFinishesAtOnce() {
        Recorder timer = new Recorder(0);
        timer.start();
        // Checked with no idling, so a zero-length timer must finish inside start itself.
        assertTrue(timer.finished);
        assertTrue(timer.ticks.isEmpty());
    }

    @Test
    public void cancelStopsTheRun() {
        Recorder timer = new Recorder(1000);
        timer.start();
        idleFor(400);
        // Cancelled after the ticks at 0 and 300 ms; the further 2000 ms shows that no tick or
        // finish follows.
        timer.cancel();
        idleFor(2000);
        assertEquals(Arrays.asList(1000L, 700L), timer.ticks);
        assertFalse(timer.finished);
    }
}
