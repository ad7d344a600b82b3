package com.mirito.yzrb.ui.more;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hualong.framework.image.ImageCallback;
import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.util.StringUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleInfo;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

/**
 * Lists recommended apps, each an ArticleInfo, in rows inflated from app_item. A view holder is
 * kept in each row's tag for reuse. Model fields are used as follows: getDate is the icon address,
 * getAuthor the name, and getLink a package name. The package name is checked with PackageManager
 * to show either a download icon or an open label. setApps only replaces the list, so callers must
 * call notifyDataSetChanged afterwards, as LoadAppsTask does.
 */
public class AppListAdapter extends BaseAdapter {

    private ListView listView;
    private List apps = null;
    private Context context;

    public AppListAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * Stores the given reference and does not notify the view. A null list makes the adapter
     * empty.
     */
    public void setApps(List apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps != null ? apps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the size give null instead of throwing.
        return apps != null && position < apps.size() ? apps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder = null;
        // A new row gets its holder stored as the tag, and a recycled row reads it back. Each row
        // therefore inflates its layout and looks up its views once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_item, null);
            holder = new AppViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.summary = (TextView) convertView.findViewById(R.id.summary);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.download_icon);
            holder.openLabel = (TextView) convertView.findViewById(R.id.open_label);
            convertView.setTag(holder);
        }
        else {
            holder = (AppViewHolder) convertView.getTag();
        }
        ArticleInfo app = (ArticleInfo) getItem(position);
        if (app == null) {
            // Returns null instead of a row when there is no item at this position.
            return null;
        }
        // The icon tag records which address the row now wants. AppIconCallback compares against
        // it, so a late load for a row that was recycled since is dropped.
        holder.icon.setTag(app.getDate());
        String encodedUrl = UrlEncoder.encodeUrlPort18009(app.getDate());
        ImageCallback iconCallback = new AppIconCallback(this, holder);
        // A load starts on every bind, including for recycled rows, so the tag set by the most
        // recent bind decides which result is shown.
        ImageLoader.loadImage(app.getDate(), encodedUrl, iconCallback);
        holder.name.setText(app.getAuthor());
        holder.title.setText(app.getTitle());
        holder.summary.setText(app.getSummary());
        // Installed package: only the open label shows. Not installed, or no link: only the
        // download icon shows. Both visibilities are set every time because recycled rows keep
        // their previous state.
        if (StringUtil.isNotEmpty(app.getLink())) {
            PackageInfo pinfo = null;
            try {
                pinfo = context.getPackageManager().getPackageInfo(app.getLink(), 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (pinfo == null) {
                holder.downloadIcon.setVisibility(View.VISIBLE);
                holder.openLabel.setVisibility(View.GONE);
            }
            else {
                holder.downloadIcon.setVisibility(View.GONE);
                holder.openLabel.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.openLabel.setVisibility(View.GONE);
        }
        return convertView;
    }
}
