/*
 * Static helpers that use the activity set by PJYChannel.initChannel: a short toast, a bounded
 * random integer, and looping music from asset files played through one shared MediaPlayer.
 * startMusic and pauseMusic share the isPlaying flag. Because of that flag, startMusic does
 * nothing while music plays, and pauseMusic must be called before a different track can start.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

public class PJYTools {
    public static Activity mActivity;
    /**
     * If showing the toast throws, for example on a thread without a Looper, it retries on a new
     * thread. That thread prepares its own Looper and loops so the toast can be queued, and it
     * keeps looping afterwards.
     */
    public static void Toast(final String text){
        try{
            Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Looper.prepare();
                    Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Result lies in [min, max); for example, Random(3, 7) returns 3 to 6. When max is not above
     * min it returns 0.
     */
    public static int Random(int min, int max) {
        if (max <= min) {
            return 0;
        }
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    private static boolean isPlaying = false;

    /**
     * The id picks the asset: 0 plays a.mp3, 1 plays c.mp3, 2 plays d.mp3, and any other value
     * plays b.mp3. reset returns the reused player to idle so that a new data source can be set.
     */
    public static void startMusic(int id) {
        Log.d("wang", "wy---- 开始播放音乐");
        if (isPlaying) {
            return;
        }
        if(mPlayer == null){
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener (){
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Log.d("wang", "音乐播放完成");

                }
            });
        }

        try {
            mPlayer.reset();
            String fileName = "b.mp3";
            if(id == 0){
                fileName = "a.mp3";
            }
            if(id == 1){
                fileName = "c.mp3";
            }
            if(id == 2){
                fileName = "d.mp3";
            }

            // Offset and length are passed because openFd points into the packaged assets; the
            // try-with-resources block closes the descriptor once setDataSource has it.
            try (AssetFileDescriptor assetFileDescriptor = mActivity.getAssets().openFd(fileName)) {
                mPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            }
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPlayer.setLooping(true);
        mPlayer.start();
        isPlaying = true;
    }

    /**
     * pause keeps the data source, but the next startMusic resets the player and starts the chosen
     * file from the beginning.
     */
    public static void pauseMusic() {
        if(mPlayer == null) return;
        mPlayer.pause();
        isPlaying = false;
    }

    private static MediaPlayer mPlayer;
}
