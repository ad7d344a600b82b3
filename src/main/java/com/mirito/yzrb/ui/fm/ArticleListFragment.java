/*
 * Shows articles grouped under descending string keys in a pull-to-refresh expandable list, with a
 * footer button that loads the day before currentDate. The adapter is created in onCreate, which
 * runs before onCreateView attaches it. NewsListTask does the loading, either from scratch after a
 * refresh or for a given key. ArticleClickListener reads groupedItems to resolve a tapped child.
 */
package com.mirito.yzrb.ui.fm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hualong.framework.view.PullToRefreshExpandListView;
import com.mirito.yzrb.R;
import com.mirito.yzrb.util.ImageDateUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class ArticleListFragment extends Fragment {

	/**
	 * For digit keys of equal length, larger numbers sort first, so a later yyyyMMdd key comes
	 * before an earlier one.
	 */
	static Comparator DESCENDING = new ReverseStringComparator();

	final String tag = getClass().getSimpleName();

	String selectedDate = null;

	PullToRefreshExpandListView listView = null;
	List items = null;
	ExpandableArticleAdapter adapter = null;
	RelativeLayout loadingLayout = null;
	
	String currentDate = null; // 当前展示日期(前一日采用currentDate-1)
	Button loadMoreButton;
	ProgressBar progressBar;
	
	TreeMap groupedItems;
	
	View.OnClickListener previousDayListener = new LoadPreviousDayListener(this);
	ExpandableListView.OnChildClickListener childClickListener = new ArticleClickListener(this);

	/**
	 * 展开ExpandableListView所有项
	 */
	final void expandAllGroups() {
		// Expands groups 0 through getGroupCount() - 1, so it expands nothing unless the adapter's
		// groups are already set.
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		final View view = inflater.inflate(R.layout.category_fragment, container, false);
		listView = (PullToRefreshExpandListView) view.findViewById(R.id.article_listview);
		
		listView.setGroupIndicator(getResources().getDrawable(R.drawable.article_group_indicator));

		groupedItems = new TreeMap(DESCENDING);
		listView.setOnRefreshListener(new ArticleRefreshListener(this));
		View footerView = View.inflate(getActivity(), R.layout.load_more_footer, null);
	    loadMoreButton = (Button) footerView.findViewById(R.id.load_more);
	    loadMoreButton.setOnClickListener(previousDayListener);
	    loadMoreButton.setText(R.string.load_more);
	    progressBar = (ProgressBar) footerView.findViewById(R.id.load_more_progress);
	    progressBar.setVisibility(View.GONE);
	    listView.addFooterView(footerView);

		loadingLayout = (RelativeLayout) view.findViewById(R.id.loading);

		// Today's date as yyyyMMdd. LoadPreviousDayListener computes the previous day from this
		// value.
		currentDate = ImageDateUtils.formatCompactDate(calendar.getTime());
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(childClickListener);
		
		return view;
	}

	public void loadArticles(String category, boolean refresh) {
		// A refresh empties the map and the adapter and redraws before loading, so old groups are
		// not shown beside new ones. The task then runs with no argument; otherwise category is
		// passed as the task's argument.
		if (refresh) {
			groupedItems.clear();
			adapter.setGroups(null);
			adapter.notifyDataSetChanged();
			new NewsListTask(this).execute();
		} else {
			new NewsListTask(this).execute(category);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ExpandableArticleAdapter(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only while items is still null, so returning to the fragment after a load does not
		// fetch again.
		if (items == null) {
			new NewsListTask(this).execute();
		}
	}

}
