/*
 * Shows the life-news category in a LiveNewsFragment on a titled screen.
 */
package com.mirito.yzrb.ui.lifenews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.NewsCategory;
import com.mirito.yzrb.ui.BaseTitleActivity;
import com.mirito.yzrb.ui.livenews.LiveNewsFragment;

public class LifeNewsActivity extends BaseTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lifenews);
        setTitle(R.string.news_life);
        // Passing true keeps this first fragment off the back stack, so Back leaves the activity
        // instead of emptying the container.
        showFragment(LiveNewsFragment.newInstance(NewsCategory.NEWS_LIFE), true);
	}
	
  private void showFragment(Fragment fragment, boolean replace) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.lifenews_container, fragment);
    // Only a non-replacing show is recorded, which lets Back restore the previous fragment.
    if (!replace) {
      fragmentTransaction.addToBackStack(null);
    }
    fragmentTransaction.commit();
  }

}
