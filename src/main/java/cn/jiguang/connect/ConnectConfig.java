/*
 * A shared stop flag for a connect attempt, volatile so other threads see changes.
 */
package cn.jiguang.connect;

/** The state a connect attempt runs under; {@code stopped} ends it with code -991. */
public class ConnectConfig {

    public volatile boolean stopped;
}
