/*
 * Shows one image page in a zoomable WebView. The serializable "data_model" extra gives the URL to
 * load and the screen title, and the default zoom follows the screen density.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ImageInfo;

public class ImageViewer extends BaseActivity {

    public static final String TAG = ImageViewer.class.getSimpleName();
    
    WebView webView;
    RelativeLayout progressLayout;

    /**
     * Low density uses CLOSE zoom and high uses FAR; medium and every other density fall back to
     * MEDIUM. Without the extra, nothing is loaded and the title is left as it is. Otherwise the
     * app's image loader is initialized before the URL is loaded, with a client that receives this
     * activity.
     */
    private void setupWebView() {
        webView = (WebView)findViewById(R.id.imageviewer_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
        }
        progressLayout = (RelativeLayout)findViewById(R.id.imageviewer_progress_layout);
        ImageInfo data = (ImageInfo)getIntent().getSerializableExtra("data_model");
        if (data != null) {
            webView.setWebViewClient(new ImageViewerClient(this));
            MyApplication.initImageLoader();
            webView.loadUrl(data.getUrl());
            setTitle(data.getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.imageviewer);
        super.onCreate(savedInstanceState);
        setupWebView();
    }

}
