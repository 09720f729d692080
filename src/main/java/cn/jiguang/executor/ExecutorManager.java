package cn.jiguang.executor;

import cn.jiguang.control.ExecutionSwitch;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    public static final HashMap<String, String> aliases = new HashMap<>();
    public static final HashMap<String, ExecutorService> executors = new HashMap<>();

    static {
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
        aliases.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void execute(String executorId, Runnable runnable) {
        executeChecked(executorId, runnable, true);
    }

    public static void executeChecked(String executorId, Runnable runnable, boolean tryAgainWhenDead) {
        try {
            if (tryAgainWhenDead && ExecutionSwitch.isBlocked()) {
                return;
            }
            ExecutorService executor = getExecutor(executorId);
            if (executor != null) {
                executor.execute(runnable);
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode("") + e);
        }
    }

    public static void shutdown(String executorId) {
        try {
            shutdownExecutor(getExecutor(executorId));
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode("") + executorId
                            + StringDecoder.decode("") + e);
        }
    }

    public static void shutdownExecutor(ExecutorService executor) {
        if (executor == null) {
            return;
        }
        try {
            executor.shutdown();
            if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                    Logger.warn(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Thread.currentThread().interrupt();
        } catch (Throwable e) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + e);
        }
    }

    public static boolean isRunning(String executorId) {
        try {
            ExecutorService executor = getExecutor(executorId);
            return executor != null && !executor.isShutdown() && !executor.isTerminated();
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode("") + executorId
                            + StringDecoder.decode("") + e);
            return false;
        }
    }

    public static ExecutorService getExecutor(String executorId) {
        String executorType = executorId;
        // unknown ids fall back to the default pool
        if (aliases.get(executorId) == null) {
            executorType = StringDecoder.decode("");
        }
        String alias = aliases.get(executorType);

        ExecutorService executor = executors.get(executorType);
        if (executor == null || executor.isShutdown()) {
            synchronized (ExecutorManager.class) {
                executor = executors.get(executorType);
                if (executor == null || executor.isShutdown()) {
                    ThreadPoolExecutor pool;
                    int fallbackPoolSize = 1;
                    if (executorType.equals(StringDecoder.decode(""))
                            || executorType.equals(StringDecoder.decode(""))
                            || executorType.equals(StringDecoder.decode(""))
                            || executorType.equals(StringDecoder.decode(""))) {
                        pool = new ThreadPoolExecutor(1, 1,
                                0, TimeUnit.MILLISECONDS,
                                new LinkedBlockingDeque<Runnable>(),
                                new NamedThreadFactory(alias));
                    } else if (executorType.equals(StringDecoder.decode(""))
                            || executorType.equals(StringDecoder.decode(""))) {
                        pool = new ThreadPoolExecutor(1, 1,
                                10, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(),
                                new NamedThreadFactory(alias));
                        pool.allowCoreThreadTimeOut(true);
                    } else if (executorType.equals(StringDecoder.decode(""))) {
                        pool = new ThreadPoolExecutor(1, 1,
                                3, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(),
                                new NamedThreadFactory(alias));
                        pool.allowCoreThreadTimeOut(true);
                    } else if (executorType.equals(StringDecoder.decode(""))) {
                        pool = new ThreadPoolExecutor(3, 3,
                                15, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(5),
                                new NamedThreadFactory(alias));
                        pool.allowCoreThreadTimeOut(true);
                        fallbackPoolSize = 3;
                    } else {
                        pool = new ThreadPoolExecutor(1, 5,
                                1, TimeUnit.SECONDS,
                                new LinkedBlockingDeque<Runnable>(2),
                                new NamedThreadFactory(alias));
                    }

                    pool.setRejectedExecutionHandler(new FallbackRejectionHandler(alias, fallbackPoolSize));
                    executor = pool;

                    executors.put(executorType, executor);
                }
            }
        }
        return executor;
    }

}
