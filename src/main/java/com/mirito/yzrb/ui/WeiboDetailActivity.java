/*
 * Shows one status received as the serialized "STATUS" extra of type com.b.a.a.b. bindStatus
 * copies its values into the views and loads its image when there is one. It also builds an HTML
 * quote block for the nested object returned by j() when that is non-null. onCreate must find
 * every view before bindStatus runs, and the handler is created only after binding. The reply and
 * forward buttons and the three icons share one DetailClickListener, while each image tap gets its
 * own listener.
 */
package com.mirito.yzrb.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Logger;
import com.mirito.yzrb.R;
import com.mirito.yzrb.util.ImageDateUtils;

public class WeiboDetailActivity extends BaseActivity {

    final String logTag = getClass().getSimpleName();
    com.b.a.a.b weibo = null;
    private RelativeLayout imageContainer;
    private LinearLayout quoteContainer = null;
    private TextView titleView;
    private Button forwardButton;
    private Button replyButton;
    private ImageView likeIcon;
    private ImageView commentIcon;
    private ImageView forwardIcon;
    ImageView thumbnailView;
    private TextView quoteText;
    ImageView quoteImageView;
    private TextView quoteNameView;
    private TextView quoteTimeView;
    private TextView timeView;
    private Handler handler = null;
    View.OnClickListener clickListener = new DetailClickListener(this);

    private void bindStatus() {
        titleView.setText(weibo.c());
        timeView.setText(ImageDateUtils.formatDate(weibo.a()));
        replyButton.setText(weibo.k());
        forwardButton.setText(weibo.l());
        // The image is loaded and its container shown only when h() is non-null and non-empty;
        // otherwise the container keeps its layout visibility.
        if(weibo.h() != null && weibo.h().length() != 0) {
            Logger.debug(logTag, weibo.g() + " Image URL: " + weibo.h());
            ImageLoader.loadImage(weibo.h(), new DetailImageCallback(this));
            thumbnailView.setOnClickListener(new DetailImageClickListener(this));
            imageContainer.setVisibility(View.VISIBLE);
        }
        com.b.a.a.b retweetedStatus = weibo.j();
        if(retweetedStatus != null) {
            // The quote is HTML: a colored nickname prefix followed by the text. For example,
            // nickname "abc" and text "hi" give <font color="#0099cc">abc: </font>hi, which
            // Html.fromHtml then renders.
            StringBuilder quote = new StringBuilder();
            if(retweetedStatus.i() != null) {
                String nickname = retweetedStatus.i().a();
                quote.append("<font color=\"#0099cc\">" + nickname + ": </font>");
            }
            if(retweetedStatus.c() != null)
                quote.append(retweetedStatus.c());
            quoteText.setText(Html.fromHtml(quote.toString()));
            // The quote image appears only when g() is non-null; its click listener is given the
            // nested status.
            if(retweetedStatus.g() != null) {
                ImageLoader.loadImage(retweetedStatus.g(), new DetailQuoteImageCallback(this));
                quoteImageView.setVisibility(View.VISIBLE);
                quoteImageView.setOnClickListener(new DetailQuoteImageClickListener(this, retweetedStatus));
            }
            quoteContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initHandler() {
        handler = new DetailHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
        super.onCreate(savedInstanceState);
        setTitle(R.string.weibo_detail);
        timeView = (TextView)findViewById(R.id.wb_time);
        titleView = (TextView)findViewById(R.id.wb_content);
        replyButton = (Button)findViewById(R.id.wb_replies_btn);
        forwardButton = (Button)findViewById(R.id.wb_retweet_btn);
        likeIcon = (ImageView)findViewById(R.id.like_icon);
        commentIcon = (ImageView)findViewById(R.id.comment_icon);
        forwardIcon = (ImageView)findViewById(R.id.forward_icon);
        thumbnailView = (ImageView)findViewById(R.id.wb_thumbnail);
        imageContainer = (RelativeLayout)findViewById(R.id.wb_image_container);
        quoteContainer = (LinearLayout)findViewById(R.id.wb_quote_container);
        quoteText = (TextView)findViewById(R.id.wb_quote_content);
        quoteImageView = (ImageView)findViewById(R.id.quote_thumbnail);
        quoteNameView = (TextView)findViewById(R.id.wb_quote_name);
        quoteTimeView = (TextView)findViewById(R.id.wb_quote_time);
        forwardButton.setOnClickListener(clickListener);
        replyButton.setOnClickListener(clickListener);
        likeIcon.setOnClickListener(clickListener);
        commentIcon.setOnClickListener(clickListener);
        forwardIcon.setOnClickListener(clickListener);
        // The cast requires the STATUS extra to hold a com.b.a.a.b, and the extras must be
        // non-null.
        weibo = (com.b.a.a.b)getIntent().getExtras().getSerializable("STATUS");
        bindStatus();
        initHandler();
    }
}
