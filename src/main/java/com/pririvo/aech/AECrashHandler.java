/*
 * Chains onto the handler that was the default when it was built. Each uncaught throwable is
 * reported first, then a ToastThread starts, then the earlier handler gets the same thread and
 * throwable.
 */
package com.pririvo.aech;

import android.content.Context;

/**
 * 未捕获异常处理: 记录, 弹出Toast, 再交给原来的处理器
 */
public class AECrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final AECHConfiguration configuration;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public AECrashHandler(Context context, AECHConfiguration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
        // Read at construction, before App installs this handler, so it holds the earlier handler
        // rather than this one.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    Context getApplicationContext() {
        return context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        configuration.reporter.report(throwable);
        new ToastThread(this).start();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
