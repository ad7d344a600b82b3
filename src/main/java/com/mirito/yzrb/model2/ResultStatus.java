/*
 * Serializable code and message whose code setter also derives a StatusMessage.
 */
package com.mirito.yzrb.model2;

import com.hualong.framework.util.StringUtils;

import java.io.Serializable;

public class ResultStatus implements Serializable {

	private String code;
	private String message;

	private StatusMessage status;

	public StatusMessage getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
		// Null or empty codes leave the previous status in place; a code missing from the table
		// sets status to null.
		if (StringUtils.isNotEmpty(code)) {
			status = StatusMessage.fromCode(code);
		}
	}

}
