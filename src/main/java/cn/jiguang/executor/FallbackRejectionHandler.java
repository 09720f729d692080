package cn.jiguang.executor;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *   任务队列满情况下的容错策略
 */
public class FallbackRejectionHandler implements RejectedExecutionHandler {

    public String name;
    public int poolSize;
    public ThreadPoolExecutor executor;
    public LinkedBlockingQueue<Runnable> queue;

    public FallbackRejectionHandler(String name, int poolSize) {
        this.name = name;
        if (poolSize <= 0) {
            poolSize = 3;
        }
        this.poolSize = poolSize;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + name
                        + StringDecoder.decode(""));

        if (this.executor == null) {
            synchronized (this) {
                if (this.executor == null) {
                    this.queue = new LinkedBlockingQueue<Runnable>();
                    this.executor = new ThreadPoolExecutor(
                            poolSize,
                            poolSize,
                            3,
                            TimeUnit.SECONDS,
                            this.queue,
                            new NamedThreadFactory(name + StringDecoder.decode(""))
                    );
                    this.executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        this.executor.execute(r);
    }

}
