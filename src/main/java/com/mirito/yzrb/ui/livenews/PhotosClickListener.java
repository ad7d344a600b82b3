/*
 * Handles taps on the photo viewer's controls by view id. Back closes the activity, comment opens
 * the comment screen for the current article, share opens a dialog listing shareOptions, favorite
 * toggles the favorite in the background when logged in, and save loads the current image for
 * ImageSaveCallback. Unknown ids do nothing.
 */
package com.mirito.yzrb.ui.livenews;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.view.View;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.ui.comment.CommentActivityGroup;
import com.mirito.yzrb.util.UrlEncoder;

class PhotosClickListener implements View.OnClickListener {

    final LiveNewsPhotosActivity activity;

    PhotosClickListener(LiveNewsPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.photos_navigationbar_return:
            activity.finish();
            break;
        case R.id.photos_text_comment:
            Intent intent = new Intent(activity, CommentActivityGroup.class);
            // The current article's encoded content is sent as the comment id, with disabled set
            // false.
            intent.putExtra("id", activity.current.getEncodedContent());
            intent.putExtra("disabled", false);
            activity.startActivity(intent);
            break;
        case R.id.photos_text_share:
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // IconArrayAdapter draws the rows and PhotosDialogClickListener maps the chosen row to
            // a share target, so both depend on the same shareOptions order.
            builder.setAdapter(new IconArrayAdapter(this, activity, android.R.layout.select_dialog_item,
                    android.R.id.text1, activity.shareOptions), new PhotosDialogClickListener(this));
            builder.show();
            break;
        case R.id.photos_text_favorite:
            // When the user is not logged in, the tap does nothing.
            if (MyApplication.isLoggedIn()) {
                new FavoriteToggleTask(activity, activity.current.getEncodedContent()).execute();
            }
            break;
        case R.id.photos_text_save: {
            ContentResolver resolver = activity.getContentResolver();
            // The image at the viewer's current position is requested again by its path, and
            // ImageSaveCallback receives it along with the resolver and path.
            String path = (String) activity.imageUrls.get(activity.position);
            String encodedUrl = UrlEncoder.encodeUrlPort18009(path);
            ImageLoader.load(path, encodedUrl, new ImageSaveCallback(this, resolver, path));
        }
            break;
        default:
            break;
        }
    }
}
