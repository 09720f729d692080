/*
 * Callback a connect attempt checks through isAborted and answers with either an open Connection
 * or a ConnectionException.
 */
package cn.jiguang.connect;

import cn.jiguang.net.Connection;
import cn.jiguang.request.ConnectionException;

/** What a {@link ConnectTask} tells its caller: an open connection, or an error. */
public interface ConnectCallback {

    boolean isAborted();

    void onConnected(Connection connection);

    void onError(ConnectionException error);
}
