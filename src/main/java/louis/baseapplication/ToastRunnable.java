/*
 * Keeps the message until run, so the runnable can be posted to another thread and show it there
 * through BaseApplication.showMessage.
 */
package louis.baseapplication;

/**
 * 在主线程显示消息
 */
final class ToastRunnable implements Runnable {
    private final String message;

    ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        BaseApplication.showMessage(message);
    }
}
