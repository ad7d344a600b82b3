/*
 * Differs from TencentShareListener only by type; the activity is passed up unchanged.
 */
package com.mirito.yzrb.ui;

/** The same result hand-on as TencentShareListener. */
class EmailShareListener extends TencentShareListener {
	EmailShareListener(ShareActivity activity) {
		super(activity);
	}
}
