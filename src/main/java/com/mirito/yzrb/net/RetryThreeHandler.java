/*
 * Retry policy that decides only from executionCount: it retries after executions 1 and 2 and
 * stops at 3, ignoring the exception.
 */
package com.mirito.yzrb.net;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 执行次数少于3次时重试的处理对象
 */
class RetryThreeHandler implements HttpRequestRetryHandler{
	
	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		if (executionCount < 3) {
			return true;
		} else {
			return false;
		}
	}
}
