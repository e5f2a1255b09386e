/*
 * A WebChromeClient that stores the Context and MainActivity it is built with and overrides none
 * of the callbacks it inherits.
 */
package com.example.gameweb;

import android.content.Context;
import android.webkit.WebChromeClient;

public class WVChromeClient extends WebChromeClient {
    private Context _context;
    private MainActivity _mainActivity;

    public WVChromeClient(Context context, MainActivity mainActivity) {
        this._context = context;
        this._mainActivity = mainActivity;
    }
}
