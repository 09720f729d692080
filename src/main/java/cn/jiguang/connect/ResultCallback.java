/*
 * Single-method callback that receives one result value of type T.
 */
package cn.jiguang.connect;

public interface ResultCallback<T> {

	void onResult(T value);
}
