/*
 * Exercises the static helpers of PJYTools and JsInterface.Toast. Random draws from a half-open
 * range and gives 0 when the range is empty. Both toast helpers show short toasts. startMusic
 * picks a bundled track by its id. PJYTools.mActivity is static shared state, so each test sets it
 * before calling helpers that need an activity.
 */
package com.melrevex.googleads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.example.gameweb.JsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PJYToolsTest {
    @Test
    public void helpersGiveANumberInRangeAndShortToasts() {
        for (int i = 0; i < 100; i++) {
            int number = PJYTools.Random(3, 7);
            // The upper bound is excluded, so Random(3, 7) may give 3 through 6 but never 7. A
            // hundred draws make a wrong bound likely to show up.
            assertTrue(number >= 3 && number < 7);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // PJYTools.Toast takes no context, so the helpers are given this activity before it is
        // called.
        PJYTools.mActivity = activity;

        PJYTools.Toast("from the tools");
        assertEquals("from the tools", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Unlike PJYTools.Toast, the bridge's helper takes its context as an argument.
        JsInterface.Toast(activity, "from the bridge");
        assertEquals("from the bridge", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void randomWithAnEmptyRangeIsZero() {
        // Both a reversed range (7, 3) and an empty one (5, 5) return 0 rather than throwing.
        assertEquals(0, PJYTools.Random(7, 3));
        assertEquals(0, PJYTools.Random(5, 5));
    }

    @Test
    public void startMusicPlaysTheTrackOfItsId() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        PJYTools.mActivity = Robolectric.buildActivity(Activity.class).setup().get();

        // The array index is the music id: id 0 plays a.mp3, id 1 plays c.mp3, id 2 plays d.mp3
        // and id 3 plays b.mp3.
        String[] tracks = {"a.mp3", "c.mp3", "d.mp3", "b.mp3"};
        for (int id = 0; id < tracks.length; id++) {
            // The assertion always reads the first player created, so every startMusic call must
            // reuse that one player. pauseMusic runs before each start.
            PJYTools.pauseMusic();
            PJYTools.startMusic(id);
            long offset = PJYTools.mActivity.getAssets().openFd(tracks[id]).getStartOffset();
            // The track name is the failure message, so a mismatch names the file that was
            // expected for that id.
            assertEquals(tracks[id], DataSource.toDataSource("offset " + offset), shadowOf(players.get(0)).getDataSource());
        }
    }
}
