/*
 * Unchecked failure raised by XmlParser when a request or a parse goes wrong, so callers need not
 * declare it; the two-argument form keeps the cause.
 */
package com.mirito.yzrb.parser;

/**
 * 接口请求或解析失败。
 */
public class ApiException extends RuntimeException {

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
