package com.example.gameweb;

import android.content.Context;
import android.webkit.WebChromeClient;

public class WVChromeClient extends WebChromeClient {
    private Context _context;
    private MainActivity _m;

    public WVChromeClient(Context context, MainActivity m) {
        this._context = context;
        this._m = m;
    }
}
