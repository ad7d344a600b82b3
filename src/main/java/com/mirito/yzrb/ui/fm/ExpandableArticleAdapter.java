/*
 * Backs the article expandable list from a TreeMap whose keys are the groups, shown through
 * ImageDateUtils.toWeekdayDate, and whose values are lists of Section children. Every lookup goes
 * through getGroup, which walks the keys in the map's order, so group positions follow the map's
 * comparator. With no map set, the list shows no groups.
 */
package com.mirito.yzrb.ui.fm;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class ExpandableArticleAdapter extends BaseExpandableListAdapter {

	public final String tag = getClass().getSimpleName();
	
	/**
	 * Replaced wholesale by setGroups. Callers then need notifyDataSetChanged, as
	 * ArticleListFragment calls on refresh.
	 */
	private TreeMap groups;
	private Context context;

	public ExpandableArticleAdapter(Context context) {
		this.context = context;
	}
	
	public void setGroups(TreeMap groups) {
		this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String key = (String) getGroup(groupPosition);
		if (key != null) {
			List list = (List) groups.get(key);
			if (list != null) {
				return list.get(childPosition);
			}
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ArticleChildHolder holder;
		// A recycled view without a tag is inflated anew, since the holder is read from the tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.article_list_item, null);
			holder = new ArticleChildHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.article_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.article_date);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.article_subtitle);
			holder.summaryView = (TextView) convertView.findViewById(R.id.article_summary);
			holder.countView = (TextView) convertView.findViewById(R.id.article_count);
			convertView.setTag(holder);
		} else {
			holder = (ArticleChildHolder) convertView.getTag();
		}

		// section is not null-checked, so positions must be valid for the current map.
		Section section = (Section) getChild(groupPosition, childPosition);
		holder.titleView.setText(section.getName());
		holder.dateView.setText(ImageDateUtils.toChineseDateTime(section.getDescription()));
		holder.subtitleView.setText(section.getIconUrl());

		// The fallback is bracket_unknown. For an article with a title, the default_summary format
		// fills in the title, and either string is then parsed as HTML.
		CharSequence summary = context.getString(R.string.bracket_unknown);
		ArticleBody article = section.getArticle();
		if (article != null && !StringUtils.isEmpty(article.getTitle())) {
			String title = article.getTitle();
			summary = String.format(context.getString(R.string.default_summary), title);
		}
		if (summary != null) {
			summary = Html.fromHtml((String) summary);
			holder.summaryView.setText(summary);
		}

		// Zero clears the count so a recycled row does not show an older value.
		if (section.getCount() != 0) {
			holder.countView.setText("+" + section.getCount());
		} else {
			holder.countView.setText("");
		}
		return convertView;
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		String key = (String) getGroup(groupPosition);
		if (key != null) {
			List list = (List) groups.get(key);
			if (list != null) {
				return list.size();
			}
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Walks the keys in map order and returns the one at groupPosition. For example, keys in
		// the order c, b, a give b for position 1. A position past the end returns the last key,
		// a, and an empty or null map returns null.
		String result = null;
		if (groups != null) {
			int count = 0;
			Iterator iter = groups.keySet().iterator();
			while (iter.hasNext()) {
				result = (String) iter.next();
				if (count++ == groupPosition) {
					return result;
				}
			}
		}
		return result;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ArticleGroupHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.category_list_item, null);
			holder = new ArticleGroupHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ArticleGroupHolder) convertView.getTag();
		}

		String group = (String) getGroup(groupPosition);
		String groupText = ImageDateUtils.toWeekdayDate(group);
		holder.nameView.setText(groupText);
		return convertView;
	}

	/**
	 * Ids are plain positions, which change whenever the map changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
