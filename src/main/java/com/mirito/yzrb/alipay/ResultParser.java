/*
 * Checks only that resultStatus is present: resultStatus={} still gives 0, because getValue
 * returns the empty string.
 */
package com.mirito.yzrb.alipay;

/** A payment result: status 0 when it carries a resultStatus, 1 when it cannot be read. */
public class ResultParser {
	private final int status;

	public ResultParser(String result) {
		status = result != null && PayResultUtil.getValue("resultStatus", result) != null ? 0 : 1;
	}

	public int getStatus() {
		return status;
	}
}
