/*
 * Full-screen host activity that loads a bundled HTML game into a WebView, attaches the
 * JsInterface bridge, starts the ad channel, and opens banner and splash ads. onCreate sets the
 * display flags and builds the WebView before any ad is opened. onStop and onStart work as a pair
 * through isCurrentRunningForeground, so the page hears isInBackground(true) when the app process
 * leaves the foreground and isInBackground(false) when the activity comes back. The back key is
 * swallowed, and the WebView is destroyed together with the activity.
 */
package com.example.gameweb;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrevex.googleads.PJYAdManager;
import com.melrevex.googleads.PJYChannel;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint("NewApi")
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This has to run before any WebView is created, so it comes before setContentView,
            // which inflates the layout holding the WebView.
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content draw into the display cutout area on devices that have one.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        hideBottomUI();

        // initWebView relies on the layout set above, so findViewById can find the WebView.
        initWebView();

        PJYChannel.initChannel(this);

        PJYAdManager.getInstance().openBanner();
        PJYAdManager.getInstance().openSplash();
    }


    protected void hideBottomUI() {
        // The flag set depends on the API level, and the listener applies it again on every
        // visibility change, so bars the system reveals are hidden again.
        int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            hideBottomUI();
        });
    }


    @Override
    protected void onDestroy() {
        // webView stays null if initWebView never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PJYChannel.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PJYChannel.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back means it neither closes the activity nor navigates the WebView; other
        // keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true, so the first onStart sends nothing, and only onStop changes it.
     */
    private boolean isCurrentRunningForeground = true;

    @Override
    public void onStart() {
        super.onStart();
        // Trace: the user goes to the home screen, onStop finds the process no longer foreground,
        // stores false and sends isBackground(true); on return onStart sees false and sends
        // isBackground(false). A stop while the process stays foreground sends neither.
        if (!isCurrentRunningForeground) {
            JsInterface.isBackground(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            JsInterface.isBackground(true);
        }
    }


    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // This list is null when no processes are returned: then the app is not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // A process counts only when it is foreground and its name equals this app's process
            // name; all other entries are skipped.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = this.findViewById(R.id.wv_webview);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true); // 启用JS
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存模式
        getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // DEBUG is false in this build, so WebView content debugging stays off.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        }
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        JsInterface jsInterface = new JsInterface(this, webView, this);
        // Page script reaches the bridge as jsWebView, for example jsWebView.callFunc with the
        // event name and a result string.
        webView.addJavascriptInterface(jsInterface, "jsWebView");
        webView.setDrawingCacheEnabled(true);
        webView.setWebViewClient(new WVViewClient());
        webView.setWebChromeClient(new WVChromeClient(this, this));
        // Bridge objects become visible to script only from the next page load on, so the page
        // loads after the JS bridge is added.
        webView.loadUrl("file:///android_asset/web1/index.html");
    }

}
