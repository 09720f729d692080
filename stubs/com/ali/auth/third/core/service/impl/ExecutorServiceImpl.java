// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the SDK's executor, none until the host sets one.
package com.ali.auth.third.core.service.impl;

import java.util.concurrent.Executor;

public class ExecutorServiceImpl {
    public static Executor mExecutor;
}
