package com.xiaomi.push;

/**
 * 接收字符串结果的回调。
 */
public interface StringCallback {
	/**
	 * 处理返回值。
	 * 
	 * @param value
	 *            返回值
	 */
	void onResult(String value);
}
