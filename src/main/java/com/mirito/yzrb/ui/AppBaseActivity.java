/*
 * Embeds child activities by driving their lifecycle through one Instrumentation.
 * startChildActivity creates and caches one child per id, makes it the current child and returns
 * its decor view for the caller to attach. Only the current child follows the host's pause and
 * resume, while every cached child is destroyed together with the host.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 承载子界面: creates a child activity by its id inside this screen and hands back its window's
 * view to be placed in a tab container. A child asked for again under the same id is resumed as
 * it was; children pause, resume and end with this screen.
 */
public class AppBaseActivity extends Activity {
	private final Instrumentation instrumentation = new Instrumentation();
	private final Map<String, Activity> children = new HashMap<String, Activity>();
	/**
	 * The child whose view was handed out last, and the one paused and resumed along with this
	 * screen.
	 */
	private Activity current;

	public View startChildActivity(String id, Intent intent) {
		Activity child = children.get(id);
		try {
			if (child == null) {
				// Creation happens only the first time an id is seen. The activity's manifest info
				// is resolved, the child is instantiated with this screen as its parent and the id
				// as its embedded id, and its onCreate then runs with no saved state.
				ActivityInfo info = getPackageManager().getActivityInfo(intent.getComponent(), 0);
				child = instrumentation.newActivity(Class.forName(intent.getComponent().getClassName()), this, null,
						getApplication(), intent, info, info.loadLabel(getPackageManager()), this, id, null);
				instrumentation.callActivityOnCreate(child, null);
				children.put(id, child);
			}
		} catch (Exception e) {
			// Any failure, such as an unknown component or class, is rethrown unchecked with the
			// component in the message.
			throw new IllegalStateException("cannot host " + intent.getComponent(), e);
		}
		// Switching to another id pauses the previous child first; asking again for the current id
		// skips the pause.
		if (current != null && current != child) {
			instrumentation.callActivityOnPause(current);
		}
		current = child;
		// A child started while the host is paused stays unresumed until the host's own onResume.
		if (isResumed()) {
			instrumentation.callActivityOnResume(child);
		}
		return child.getWindow().getDecorView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (current != null) {
			instrumentation.callActivityOnResume(current);
		}
	}

	@Override
	protected void onPause() {
		// The child is paused before the host, the reverse of the order in onResume.
		if (current != null) {
			instrumentation.callActivityOnPause(current);
		}
		super.onPause();
	}

	public View createTabView(String id, Intent intent) {
		// Same as startChildActivity, under the name that tab code calls.
		return startChildActivity(id, intent);
	}

	@Override
	protected void onDestroy() {
		for (Activity child : children.values()) {
			instrumentation.callActivityOnDestroy(child);
		}
		// Cleared so that no destroyed child is handed back from the cache.
		children.clear();
		super.onDestroy();
	}
}
