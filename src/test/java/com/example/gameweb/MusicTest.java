/*
 * Checks the looping background music that the page controls through the bridge. Two openBGM calls
 * give one player on c.mp3 from the APK's assets, started and looping. closeBGM then pauses that
 * player.
 */
package com.example.gameweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Test
    public void thePageTurnsTheLoopingMusicOnOnceAndOff() throws Exception {
        // The host's part: media info for every data source, each named by its offset in the APK.
        List<DataSource> sources = new ArrayList<>();
        // Every data source given to any player passes through this provider. sources.size()
        // therefore counts how many times a source was set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Turns an asset's file descriptor into a string built from its start offset. The expected
        // source can then be rebuilt from the offset of c.mp3 alone.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        App app = App.launch();
        long offset = app.activity.getAssets().openFd("c.mp3").getStartOffset();

        app.callFunc("openBGM");
        app.callFunc("openBGM");
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource("offset " + offset), player.getDataSource());
        // A single source after two openBGM calls means the second call did not set up the track
        // again.
        assertEquals(1, sources.size());
        assertEquals(State.STARTED, player.getState());
        assertTrue(players.get(0).isLooping());

        app.callFunc("closeBGM");
        assertEquals(State.PAUSED, player.getState());
    }
}
