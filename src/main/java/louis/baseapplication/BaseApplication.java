/*
 * Holds app-wide static state set up in onCreate: the application context, the private
 * SharedPreferences and the package info. At startup it starts an update check with the installed
 * version code and reports a stored version value to the API. showMessage routes toasts to the
 * main thread, where one Toast instance is reused through reflection. copyToClipboard places text
 * on the clipboard and confirms with a toast. The static helpers use context, so they depend on
 * onCreate having run.
 */
package louis.baseapplication;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import crypto.Strings;
import app.net.api.ApiProvider;
import reflect.ReflectUtil;
import app.update.UpdateCheckerHolder;

/**
 * 应用程序父类
 */
public class  BaseApplication extends Application {
    private static final String TAG = Strings.decrypt(new byte[]{}, "");
    public static final String PREFS_NAME = Strings.decrypt(new byte[]{}, "");
    public static final String VERSION_KEY = Strings.decrypt(new byte[]{}, "");
    private static PackageInfo packageInfo;
    public static SharedPreferences prefs;
    public static Context context;

    /**
     * A single Toast is reused, so a new message replaces the current text and does not queue
     * another toast.
     */
    private static Toast toast;

    private static void showToast(String message) {
        // The first call creates the toast through a static reflective call given the application
        // context, the message and the long duration; later calls pass only the new text to the
        // existing instance.
        if (toast == null) {
            toast = (Toast) ReflectUtil.invokeMethod(ReflectUtil.loadClass(Strings.decrypt(new byte[]{}, ""), ClassLoader.getSystemClassLoader()), Strings.decrypt(new byte[]{}, ""), new Class[]{Context.class, CharSequence.class, int.class}, new Object[]{context, message, Toast.LENGTH_LONG});
        } else {
            ReflectUtil.invokeMethod(toast, Strings.decrypt(new byte[]{}, ""), new Class[]{CharSequence.class}, new Object[]{message});
        }
        ReflectUtil.invokeMethod(toast, Strings.decrypt(new byte[]{}, ""));
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static void showMessage(String message) {
        // Toasts must be shown on the main thread. From any other thread, including one without a
        // Looper where myLooper returns null, the message is posted to the main looper.
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (looper == mainLooper) {
            showToast(message);
        } else {
            Handler handler = new Handler(mainLooper);
            handler.post(new ToastRunnable(message));
        }
    }

    public static void copyToClipboard(String content) {
        android.content.ClipboardManager cmb = (android.content.ClipboardManager)
                context.getSystemService(Strings.decrypt(new byte[]{}, ""));
        android.content.ClipData clip = ClipData
                .newPlainText(Strings.decrypt(new byte[]{}, ""), content);
        cmb.setPrimaryClip(clip);
        BaseApplication.showMessage(Strings.decrypt(new byte[]{}, "") + content);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static helpers have a context before anything else runs.
        context = this;
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UpdateCheckerHolder.getInstance().checkUpdate(getPackageName(), packageInfo.versionCode);
        // Reports the version stored under VERSION_KEY, which defaults to 0 when none was saved.
        ApiProvider.getInstance().reportVersion(getPackageName(), prefs.getInt(VERSION_KEY, 0));
    }
}
