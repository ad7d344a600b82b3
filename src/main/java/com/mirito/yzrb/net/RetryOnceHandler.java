/*
 * Retry policy that decides only from executionCount, retrying while it is below 1 and ignoring
 * the exception and context.
 */
package com.mirito.yzrb.net;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 执行次数少于1次时重试的处理对象
 */
class RetryOnceHandler implements HttpRequestRetryHandler{
	
	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		if (executionCount < 1) {
			return true;
		} else {
			return false;
		}
	}
}
