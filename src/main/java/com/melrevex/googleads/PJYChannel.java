/*
 * Entry point for the host activity. initChannel asks for network permissions only on first run,
 * using an isFirstRun flag in shared preferences. It then starts the ad manager, hands the
 * activity to PJYTools and starts a one-second heartbeat. Each tick increments a static counter
 * and passes it to the callback registered through listenHeardBeat, and onResume and onPause
 * forward lifecycle events to IronSource.
 */
package com.melrevex.googleads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import java.util.Timer;
import java.util.TimerTask;

public class PJYChannel {

    static int mCount;
    private static Timer mTimer;

    /**
     * Runs on the Timer's background thread, so the callback does too; the first tick fires
     * immediately with count 1.
     */
    static TimerTask mTask = new TimerTask() {
        @Override
        public void run() {
            mCount++;
            Log.d("wang", "zzzzzzzzzzzzzz count = " + mCount);
            if(heardbeatCallabck != null){
                heardbeatCallabck.heardBeat(mCount);
            }
        }
    };

    public static void initChannel(Activity activity){
        SharedPreferences sp = activity.getSharedPreferences("share", Context.MODE_PRIVATE);
        // A missing key defaults to true and counts as a first run; commit writes the flag
        // synchronously before the ad SDK starts.
        boolean isFirstRun = sp.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            requestPermissions(activity);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isFirstRun", false);
            editor.commit();
        }
        PJYAdManager.getInstance().initAdSDK(activity);
        PJYTools.mActivity = activity;
        //每秒心跳一次
        // One timer a process: a later call, as after the activity is recreated, keeps it running.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(mTask, 0, 1000);
        }
    }

    public static void listenHeardBeat(HeardbeatCallabck callback){
        heardbeatCallabck = callback;
    }

    //请求网络相关权限
    public static void requestPermissions(Activity activity) {
            // Runtime permission requests exist from API 23 (M); the request code comes back in
            // the activity's permission-result callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(new String[]{
                        android.Manifest.permission.INTERNET,
                        android.Manifest.permission.ACCESS_NETWORK_STATE
                }, 3201);
            }
    }

    public static HeardbeatCallabck heardbeatCallabck;

    public static void onResume(Activity activity){
        IronSource.onResume(activity);
    }

    public static void onPause(Activity activity){
        IronSource.onPause(activity);
    }
}
