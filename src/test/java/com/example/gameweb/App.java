package com.example.gameweb;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app as a test meets it: MainActivity started as the launcher intent does, with the page's
 * part played at the bridge object that it registered.
 */
public class App {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final WebView webView;

    private App(ActivityController<MainActivity> controller) {
        this.controller = controller;
        activity = controller.get();
        webView = activity.findViewById(R.id.wv_webview);
    }

    public static App launch() {
        // setup() runs create, start and resume, as a start from the launcher does.
        return new App(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Sets a meta-data entry of the app's manifest; call it before launch. */
    public static void setMetaData(String name, String value) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(BuildConfig.class.getPackage().getName())
                .applicationInfo.metaData.putString(name, value);
    }

    /** Calls the bridge as the page does and returns what the app then loads into the page. */
    public String callFunc(String event) {
        ((JsInterface) shadowOf(webView).getJavascriptInterface("jsWebView")).callFunc(event, "");
        return lastUrl();
    }

    public String lastUrl() {
        // Runs queued main-thread tasks first, so that a URL loaded from a posted task is seen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The messages that the app logged under this tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every message logged in this test, from any class, under its tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
