/*
 * Serializable code and message pair, with a static table that maps known status codes to fixed
 * messages and a package-level factory that reads it.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;
import java.util.HashMap;

public class StatusMessage implements Serializable {

	private String code;
	private String message;

	private static HashMap messageMap = new HashMap();
	static {
		try {
			messageMap.put("0", "成功");
			messageMap.put("1", "可用设备数超限额");
			messageMap.put("2", "验证码已过期，请重新获取");
			messageMap.put("3", "验证码错误，请检查");
			messageMap.put("4", "此昵称太受欢迎，已有人抢了");
			messageMap.put("99", "其他错误");
		} catch (Exception e) {
		}
	}

	public StatusMessage() {
	}

	public StatusMessage(String code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Returns a new instance for a code in the table and null otherwise; for example "3" yields a
	 * filled status while "5" or null yields null.
	 */
	static StatusMessage fromCode(String code) {
		StatusMessage status = null;
		if (messageMap != null && messageMap.containsKey(code)) {
			String message = null;
			if (messageMap != null) {
				message = (String) messageMap.get(code);
			}
			status = new StatusMessage(code, message);
		}

		return status;
	}

	
	public String getCode() {
		return code;
	}

	
	public String getMessage() {
		return message;
	}
}
