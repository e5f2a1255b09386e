/*
 * Checks PJYChannel's heartbeat. A listener registered before launch hears tick counts 1, 2 and 3
 * in order, about a second apart. The counting does not restart when the activity is recreated.
 */
package com.melrevex.googleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.gameweb.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    @Test
    public void aListenerHearsTheTickCountOnceASecond() throws InterruptedException {
        List<Integer> counts = new CopyOnWriteArrayList<>();
        List<Long> times = new CopyOnWriteArrayList<>();
        PJYChannel.listenHeardBeat(count -> {
            counts.add(count);
            times.add(System.nanoTime());
        });
        // Recreating the activity starts the channel again; the one heartbeat goes on.
        App.launch().controller.recreate();
        // Polls in 100 ms steps for at most about ten seconds, stopping once three ticks have
        // arrived. The ticks arrive while this thread sleeps, which is why the lists are
        // copy-on-write.
        for (int i = 0; i < 100 && counts.size() < 3; i++) {
            Thread.sleep(100);
        }

        assertEquals(Arrays.asList(1, 2, 3), counts.subList(0, 3));
        // Three ticks span two intervals. At least 1.9 s (1_900_000_000 ns) between the first and
        // third tick allows a little timer slack around one tick a second.
        assertTrue(times.get(2) - times.get(0) >= 1_900_000_000L);
    }
}
