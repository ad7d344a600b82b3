/*
 * Runs a web login page in a WebView with JavaScript enabled. The page URL comes from the "URL"
 * extra, and page navigation is handled by LoginWebViewClient. The static helpers turn a callback
 * URL's query and fragment into a Bundle, and extractCode reads its "code" entry from that. The
 * token, user id, result and redirect fields are package-visible state for the same-package client
 * and listeners.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.util.WeiboAuthUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class WeiboLoginActivity extends BaseActivity {
    final String logTag = getClass().getSimpleName();
    private WebView webView = null;
    RelativeLayout container;
    String accessToken;
    String refreshToken;
    String userId;
    int loginResult = -1;
    private int loginState = 1;
    String redirectUrl;
    /**
     * Replaced in onCreate by the "getuserinfo" extra, which defaults to true.
     */
    boolean fetchUserInfo = true;

    /**
     * Splits "k=v&k=v" pairs and URL-decodes both sides: "a=1&b=x%20y" gives a="1" and b="x y".
     * A key without "=" gets "". Null gives an empty bundle, and a repeated key keeps its last value.
     */
    public static Bundle parseParams(String params) {
        Bundle bundle = new Bundle();
        if(params != null) {
            for(String pair : params.split("&")) {
                String[] keyValue = pair.split("=", 2);
                bundle.putString(URLDecoder.decode(keyValue[0]), keyValue.length > 1 ? URLDecoder.decode(keyValue[1]) : "");
            }

        }
        return bundle;
    }

    public static Bundle parseCallbackUrl(String callbackUrl) {
        Bundle bundle;
        try {
            URL url = new URL(callbackUrl.replace("weiboconnect", "http"));
            bundle = parseParams(url.getQuery());
            bundle.putAll(parseParams(url.getRef()));
        }
        catch(MalformedURLException e) {
            bundle = new Bundle();
        }
        return bundle;
    }

    final String extractCode(String callbackUrl) {
        // Gives null when the callback URL carries no "code" parameter.
        return parseCallbackUrl(callbackUrl).getString("code");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
        setTitle(R.string.weibo_login_title);
        backButton.setOnClickListener(new LoginBackClickListener(this));
        container = (RelativeLayout)findViewById(R.id.login_container);
        webView = (WebView)findViewById(R.id.login_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle extras = getIntent().getExtras();
        // The extras must be non-null here.
        fetchUserInfo = extras.getBoolean("getuserinfo", true);
        webView.loadUrl(extras.getString("URL"));
        webView.setWebViewClient(new LoginWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only on the first page does it cancel the login
        // and close the screen.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(webView.canGoBack()) {
                Logger.debug(logTag, "-----------canGoBack----------");
                webView.goBack();
            } else {
                WeiboAuthUtils.cancelLogin(this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
