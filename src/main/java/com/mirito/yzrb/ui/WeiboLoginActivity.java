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
    boolean fetchUserInfo = true;

    /**
     * Splits "k=v&k=v" pairs and URL-decodes both sides: "a=1&b=x%20y" gives a="1" and b="x y".
     * A key without "=" gets "". Null gives an empty bundle, and a repeated key keeps its last value.
     */
    public static Bundle parseParams(String s) {
        Bundle bundle = new Bundle();
        if(s != null) {
            String as[] = s.split("&");
            int i = as.length;
            for(int j = 0; j < i; j++) {
                String s1 = as[j];
                String as1[] = s1.split("=", 2);
                bundle.putString(URLDecoder.decode(as1[0]), as1.length > 1 ? URLDecoder.decode(as1[1]) : "");
            }

        }
        return bundle;
    }

    public static Bundle parseCallbackUrl(String s) {
        Bundle bundle;
        // java.net.URL rejects unknown schemes, so the custom scheme is rewritten to http before
        // parsing. A malformed URL yields an empty bundle.
        String url1 = s.replace("weiboconnect", "http");
        try {
            URL url = new URL(url1);
            bundle = parseParams(url.getQuery());
            // Fragment parameters are added after the query ones, so they override query keys with
            // the same name. A null query or fragment adds nothing.
            bundle.putAll(parseParams(url.getRef()));
        }
        catch(MalformedURLException malformedurlexception) {
            bundle = new Bundle();
        }
        return bundle;
    }

    final String extractCode(String s) {
        Bundle bundle = parseCallbackUrl(s);
        // Null when the callback carries no code.
        return bundle.getString("code");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_web);
        setTitle(R.string.weibo_login_title);
        backButton.setOnClickListener(new LoginBackClickListener(this));
        container = (RelativeLayout)findViewById(R.id.login_container);
        webView = (WebView)findViewById(R.id.login_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle bundle1 = getIntent().getExtras();
        String s = bundle1.getString("URL");
        fetchUserInfo = bundle1.getBoolean("getuserinfo", true);
        webView.loadUrl(s);
        webView.setWebViewClient(new LoginWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        boolean flag;
        // 4 is the back key. Back first walks the WebView history; only on the first page does it
        // cancel the login and close the screen.
        if(keyevent.getKeyCode() == 4) {
            if(webView.canGoBack()) {
                Logger.debug(logTag, "-----------canGoBack----------");
                webView.goBack();
            } else {
                WeiboAuthUtils.cancelLogin(this);
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(i, keyevent);
        }
        return flag;
    }

}
