/*
 * Shows a short crash-notice toast from its own background thread, using the context taken from
 * the crash handler.
 */
package com.pririvo.aech;

import android.os.Looper;
import android.widget.Toast;

/**
 * 弹出Toast消息
 */
class ToastThread extends Thread {
    private final AECrashHandler crashHandler;

    /**
     * @param crashHandler AECrashHandler
     */
    ToastThread(AECrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        // Toast needs a Looper on the calling thread, so one is prepared here before the toast is
        // built.
        Looper.prepare();
        Toast.makeText(crashHandler.getApplicationContext(), "出现Bug!错误日志已上传至服务器，请等待后续修复！", Toast.LENGTH_SHORT).show();
        // 启动本Thread的消息循环队列
        Looper.loop();
    }
}
