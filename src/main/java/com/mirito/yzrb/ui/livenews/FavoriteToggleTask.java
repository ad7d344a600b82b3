/*
 * Toggles whether the given file path is a favorite. doInBackground calls NewsApi to add the path
 * when activity.viewMode is 0, or to remove it otherwise. onPostExecute then reads the same
 * viewMode on the UI thread, flips it, swaps the favorite button image and shows a toast. Only the
 * post step changes viewMode.
 */
package com.mirito.yzrb.ui.livenews;

import android.os.AsyncTask;

import com.hualong.framework.view.ToastUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.NewsApi;

@SuppressWarnings("unchecked")
class FavoriteToggleTask extends AsyncTask {

    final LiveNewsPhotosActivity activity;
    private String filePath;

    public FavoriteToggleTask(LiveNewsPhotosActivity activity, String filePath) {
        super();
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * Runs off the UI thread through doInBackground. It always returns null, which only signals
     * that the call has finished.
     */
    protected Void toggleFavorite(Void... params) {
        if (activity.viewMode == 0) {
            NewsApi.addFavorite(filePath);
        }
        else {
            NewsApi.removeFavorite(filePath);
        }
        return null;
    }

    /**
     * viewMode is read again here before it is flipped: 0 becomes 1 with the favored image, and
     * any other value becomes 0.
     */
    protected void onFavoriteToggled(Void result) {
        super.onPostExecute(result);
        if (activity.viewMode == 0) {
            activity.viewMode = 1;
            activity.favoriteButton.setImageResource(R.drawable.btn_favored);
            ToastUtil.show("文章收藏成功!");
        }
        else {
            activity.viewMode = 0;
            activity.favoriteButton.setImageResource(R.drawable.btn_favorite);
            ToastUtil.show("文章已从收藏列表中删除!");
        }
    }

    /**
     * The raw AsyncTask overrides forward to the typed helpers. The Void cast in onPostExecute
     * holds because toggleFavorite returns null.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return toggleFavorite();
    }

    @Override
    protected void onPostExecute(Object result) {
        onFavoriteToggled((Void) result);
    }
}
