/*
 * Connects the game page in the WebView to native music and ad calls. The page calls callFunc with
 * an event name, and results go back by running ZSDK functions in the page through javascript:
 * URLs. Ad work and each loadUrl are posted to the WebView's UI thread, because bridge methods are
 * invoked on a separate thread. The WebView of the last constructed instance is also kept in a
 * static field, so the activity can report background changes through isBackground without holding
 * the instance. Toast shows short messages, with a fallback for threads that have no Looper.
 */
package com.example.gameweb;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.melrevex.googleads.PJYAdCallback;
import com.melrevex.googleads.PJYAdManager;
import com.melrevex.googleads.PJYTools;

public class JsInterface {
    int count = 0;
    /**
     * Shared by all instances, and each constructor overwrites it, so isBackground targets the
     * WebView of the most recently constructed bridge and needs one to have been constructed
     * first.
     */
    static WebView mWebView;
    private MainActivity _mainActivity;
    private Context _context;
    private final WebView _webview;

    //实例化时把 webview和当前上下文 传递进来
    public JsInterface(Context context, WebView webview, MainActivity mainActivity) {
        this._context = context;
        this._webview = webview;
        mWebView = webview;
        _mainActivity = mainActivity;
    }

    /**
     * Posting makes the script run on the UI thread whatever thread calls this; the boolean is
     * joined as text, so true gives javascript:ZSDK.isInBackground(true);.
     */
    public static void isBackground(final boolean isbg) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:ZSDK.isInBackground(" + isbg + ");", null);
            }
        });
    }

    /**
     * Exposed to page script under the name the activity registers; an event matching no case does
     * nothing, and the two music cases call straight through without posting.
     */
    @JavascriptInterface
    public void callFunc(String event, String result) {
        Log.d("zack", "callFunc " + event);
        switch (event) {
            case "openBGM":
                PJYTools.startMusic(1);
                break;
            case "closeBGM":
                PJYTools.pauseMusic();
                break;
            case "showVideo":
                _webview.post(new Runnable() {
                    @Override
                    public void run() {
                        // When no rewarded video is ready, the page gets videoCall(false) at once
                        // and no ad is opened.
                        if (!PJYAdManager.getInstance().isRewardVideoReady()) {
                            Toast(_context, "Ad play failed");
                            _webview.loadUrl("javascript:ZSDK.videoCall(false);", null);
                            return;
                        }

                        PJYAdManager.getInstance().openRewardVideo(new PJYAdCallback() {
                            // Errors are only logged here; the page receives videoCall from
                            // onClose or from the not-ready branch above.
                            @Override
                            public void onError(String error) {

                                Log.d("zack", "callFunc " + error);

                            }

                            @Override
                            public void onEvent(PJYADEvet event) {

                            }

                            @Override
                            public void onClose(boolean isShown) {
                                // isShown picks the result, so true reports success to the page,
                                // while false shows the toast and reports false.
                                if (isShown) {
                                    _webview.loadUrl("javascript:ZSDK.videoCall(true);", null);
                                } else {
                                    Toast(_context, "Ad play failed");
                                    _webview.loadUrl("javascript:ZSDK.videoCall(false);", null);
                                }
                            }
                        });
                    }
                });
                break;
            case "showIns":
                _webview.post(new Runnable() {
                    @Override
                    public void run() {

                        // The interstitial callback passes 0 when nothing was shown, from this
                        // branch or onError, and 1 from onClose whatever isShown is.
                        if (!PJYAdManager.getInstance().isInterstitialReady()) {
                            Log.d("zack", "插屏广告加载失败  跳过广告");
                            _webview.loadUrl("javascript:ZSDK.intersCloseCallback(0);", null);
                            return;
                        }

                        PJYAdManager.getInstance().openInterstitial(new PJYAdCallback() {
                            @Override
                            public void onError(String error) {
                                _webview.loadUrl("javascript:ZSDK.intersCloseCallback(0);", null);
                            }

                            @Override
                            public void onClose(boolean isShown) {
                                _webview.loadUrl("javascript:ZSDK.intersCloseCallback(1);", null);
                            }

                            @Override
                            public void onEvent(PJYADEvet event) {

                            }
                        });
                    }
                });
                break;


        }
    }

    /**
     * 调用手机内置Toast
     */
    public static void Toast(final Context context, final String text) {
        // makeText can throw on a thread without a Looper; the fallback thread prepares its own
        // Looper and loops so the toast can be shown, and that loop keeps the thread running.
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            new Thread() {
                public void run() {
                    super.run();
                    Looper.prepare();
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
        }
    }

}
