package com.example.gameweb;

import android.webkit.WebViewClient;

/**
 * Set on the game's WebView so that the pages it opens stay inside the app.
 */
public class WVViewClient extends WebViewClient {
}
