/*
 * Runs the service's fetchNewPushes on an executor thread, away from the main thread.
 */
package com.mirito.yzrb.push;

class PushServiceRunner implements Runnable {

	final PushService service;

	PushServiceRunner(PushService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.fetchNewPushes();
	}

}
