/*
 * Click handler shared by the picture screen's save and share buttons. Both read the bitmap of the
 * page now shown, found in the pager by its position tag; with no bitmap a toast says the picture
 * is not loaded. Sharing writes the bitmap to the cache and opens ShareActivity with its path; any
 * other button inserts it into the media store.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.hualong.framework.FrameworkConfig;
import com.mirito.yzrb.R;
import com.mirito.yzrb.util.ImageDateUtils;

/** Saves the shown picture to the gallery (download and save), or shares it. */
class PictureClickListener implements View.OnClickListener {
	final ShowPictureActivity activity;

	PictureClickListener(ShowPictureActivity activity) {
		this.activity = activity;
	}

	private Bitmap currentBitmap() {
		// Only pages the pager currently holds carry tags; a view that is not an ImageView, or a
		// drawable that is missing or not a BitmapDrawable, gives null.
		View page = activity.viewPager.findViewWithTag(activity.currentPosition);
		Drawable drawable = page instanceof ImageView ? ((ImageView) page).getDrawable() : null;
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = currentBitmap();
		if (bitmap == null) {
			Toast.makeText(activity, R.string.picture_not_loaded, Toast.LENGTH_SHORT).show();
			return;
		}
		if (v.getId() == R.id.share_photo_button) {
			Intent intent = new Intent(activity, ShareActivity.class);
			intent.putExtra("com.mirito.yzrb.share_title", activity.getString(R.string.app_name));
			intent.putExtra("com.mirito.yzrb.share_path",
					ImageDateUtils.saveBitmap(FrameworkConfig.getCachePath(), "share.jpg", bitmap));
			activity.startActivity(intent);
		} else {
			// Any view id other than the share button takes this path; the title is "yzrb_" plus
			// the current time in milliseconds, so saves made at different moments get different
			// titles.
			MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "yzrb_" + System.currentTimeMillis(), "");
			Toast.makeText(activity, R.string.save_photo_scuccess, Toast.LENGTH_SHORT).show();
		}
	}
}
