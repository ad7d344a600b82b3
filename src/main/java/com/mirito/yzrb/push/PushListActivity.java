/*
 * Shows the articles attached to a push notification. onCreate and onNewIntent read the
 * push_message extra and run a PushArticleLoader, which fills the listView, adapter and
 * articleList fields that this class shares with it. The list stays invisible until the loader
 * delivers a result. Leaving with finish() opens MainActivity unless another screen of this app is
 * at the base of the task.
 */
package com.mirito.yzrb.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.VersionInfo;
import com.mirito.yzrb.ui.BaseActivity;
import com.mirito.yzrb.ui.MainActivity;
import com.mirito.yzrb.ui.livenews.NewsListAdapter;

import java.util.List;

public class PushListActivity extends BaseActivity {
	public static final String TAG = PushListActivity.class.getSimpleName();
	
	private static String packageName="com.mirito.yzrb";
	private static String activityClassName=PushListActivity.class.getName();
	
	ListView listView;
	View loadingView;
	
	NewsListAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener = new PushItemClickListener(this);
	
	List articleList;
	
	private VersionInfo pushMessage;
	private boolean openMainOnFinish = true;
    
    
    private void initViews(){
    	listView = (ListView) findViewById(R.id.list);
    	listView.setOnItemClickListener(itemClickListener);
    	
    	listView.setVisibility(View.INVISIBLE);
        
        adapter = new NewsListAdapter(this);
        listView.setAdapter(adapter);
        
        loadingView = findViewById(R.id.loading);
    }
    
    /**
     * Asks for the single most recent task and returns true only when its base activity is in this
     * package but is not this class; an empty task list gives false.
     */
    private boolean isOtherActivityOnTop(){
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

        if (tasks.size() > 0) {
            ActivityManager.RunningTaskInfo topTask = tasks.get(0);
            ComponentName componentName = topTask.baseActivity;
            if(packageName.equals(componentName.getPackageName()) && 
            		!activityClassName.equals(componentName.getClassName())) {
            	return true;
            }
        }
        return false;
    }

    @Override
    public void finish() {
    	super.finish();
    	// super.finish() runs first; MainActivity is started only when isOtherActivityOnTop is
    	// false and openMainOnFinish is set.
    	if(!isOtherActivityOnTop() && openMainOnFinish) {
    		startActivity(new Intent(this, MainActivity.class));
    	}
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		setTitle(R.string.pushtitle);
		
		initViews();
		// Replaces the default package name with the running application's, which
		// isOtherActivityOnTop compares against.
		packageName = getApplicationContext().getPackageName();
		
		pushMessage = (VersionInfo) getIntent().getSerializableExtra("push_message");
		if (pushMessage != null) {
			new PushArticleLoader(this, pushMessage).execute();
		} else {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		pushMessage = (VersionInfo) intent.getSerializableExtra("push_message");
		if (pushMessage != null) {
			// Clears the previous push's articles so they are not shown while the new ones load.
			adapter.setItems(null);
			adapter.notifyDataSetChanged();
			new PushArticleLoader(this, pushMessage).execute();
		}
	}

}
