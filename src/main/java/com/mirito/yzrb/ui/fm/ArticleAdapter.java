/*
 * Array-backed adapter that renders Section items as article rows, recycling each row's views
 * through an ArticleViewHolder kept in the view's tag. Two flags choose the summary line:
 * showDetail shows the article source, and showHtml shows the article title parsed as HTML. With
 * neither flag set, the summary is hidden.
 */
package com.mirito.yzrb.ui.fm;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.hualong.framework.util.StringUtils;
import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.util.ImageDateUtils;

public class ArticleAdapter extends ArrayAdapter {

	private Context context;
	private boolean showDetail = false;
	private boolean showHtml = false;
	
	public ArticleAdapter(Context context) {
		// The resource id 0 is never inflated, because getView builds its own rows from
		// article_list_item.
		super(context, 0);
		this.context = context;
	}
	
	public void setShowDetail(boolean showDetail) {
		this.showDetail = showDetail;
	}
	
	public void setShowHtml(boolean showHtml) {
		this.showHtml = showHtml;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.article_list_item, null);
			holder = new ArticleViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.article_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.article_date);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.article_subtitle);
			holder.summaryView = (TextView) convertView.findViewById(R.id.article_summary);
			holder.countView = (TextView) convertView.findViewById(R.id.article_count);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}

		Object object = getItem(position);
		if (object == null) {
			return null;
		}
		
		Section section = (Section) object;
		holder.titleView.setText(section.getName());
		holder.dateView.setText(ImageDateUtils.toChineseDateTime(section.getDescription()));
		holder.subtitleView.setText(section.getIconUrl());
		
		// showDetail wins when both flags are set. With no article or an empty source, the
		// bracket_unknown text is shown instead.
		if (showDetail) {
			String sourceText = context.getString(R.string.bracket_unknown);
			ArticleBody article = section.getArticle();
			if (article != null && !StringUtils.isEmpty(article.getSource())) {
				sourceText = String.format(context.getString(R.string.default_summary), article.getSource());
			}
			holder.summaryView.setText(sourceText);
		} else if (showHtml) { 
			// The same fallback applies here, but both the fallback and the formatted title pass
			// through Html.fromHtml, so markup in the title is rendered rather than shown
			// literally.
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
		} else {
			holder.summaryView.setVisibility(View.GONE);
		}
		
		// A count of 5 shows "+5". Zero clears the text so a recycled row does not keep an older
		// count.
		if (section.getCount() != 0) {
			holder.countView.setText("+" + section.getCount());
		} else {
			holder.countView.setText("");
		}

		return convertView;
	}
}
