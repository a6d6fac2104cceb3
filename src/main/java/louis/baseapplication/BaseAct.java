/*
 * Provides a base activity that, on API 23 and above, asks for runtime permissions at creation,
 * keeps one progress dialog and one alert dialog, and drives an in-app update flow. checkForUpdate
 * runs UpdateCheckTask: its background step asks the shared UpdateChecker whether a newer build
 * exists, and its main-thread step shows a dialog with install, copy-link and dismiss buttons. The
 * install button starts ApkInstallTask. That task reuses or downloads the APK, accepts it only if
 * its package name and signer set match the installed app, and then hands it to the system
 * installer. The update task and its three listeners share the checker through the task's field.
 */
package louis.baseapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import crypto.Strings;
import dialog.DialogListeners;
import app.update.UpdateChecker;
import app.update.UpdateCheckerHolder;
import louis.framework.provider.FileProvider;

/**
 * activity基类
 */
public abstract class BaseAct extends Activity {
    /**
     * Exposes this instance so the inner tasks and dialog builders can use it as their Context.
     */
    public Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permissions exist only from API 23; below that they are granted at install time,
        // so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Strings.decrypt(new byte[]{}, "")) != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 1, whose result onRequestPermissionsResult consumes without
                // acting on it.
                requestPermissions(new String[]{Strings.decrypt(new byte[]{}, ""), Strings.decrypt(new byte[]{}, "")}, 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a showing progress dialog so it is not left tied to the finished activity's
        // window.
        dismissProgress();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 are consumed with no action; any other code goes to the superclass.
        switch (requestCode) {
            case 1:
            case 2:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * At most one of each is kept, because showProgress and showAlertDialog close the previous
     * dialog before replacing the reference.
     */
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    protected final void showProgress(String message) {
        // A finishing activity cannot host a new dialog window, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        dismissProgress();
        progressDialog = ProgressDialog.show(activity, Strings.decrypt(new byte[]{}, ""), message);
        // Back press can close it, and callers can also close it with dismissProgress.
        progressDialog.setCancelable(true);
    }

    protected final void showAlert(String message) {
        showAlertDialog(Strings.decrypt(new byte[]{}, ""), message);
    }

    public final void showAlertDialog(String title, String message) {
        // Closes an alert that is still showing so alerts do not stack.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(Strings.decrypt(new byte[]{}, ""), DialogListeners.NO_OP_LISTENER);
        alertDialog = builder.create();
        alertDialog.show();
    }

    protected final void dismissProgress() {
        // Does nothing if no progress dialog was ever created or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected final void checkForUpdate() {
        // A new task is built on each call, because an AsyncTask instance may execute only once.
        new UpdateCheckTask().execute();
    }

    final class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Set in doInBackground and read later by onPostExecute and by the three button listeners.
         */
        UpdateChecker checker;
        // the owning activity, used by the update dialog's listeners
        final BaseAct baseAct = BaseAct.this;

        @Override
        protected final Boolean doInBackground(Void... params) {
            // Runs off the main thread. A null holder instance yields false, so no dialog is built
            // and the listeners never see a null checker.
            checker = UpdateCheckerHolder.getInstance();
            return checker != null && checker.isUpdateAvailable();
        }

        @Override
        protected final void onPostExecute(final Boolean updateAvailable) {
            super.onPostExecute(updateAvailable);
            // Runs on the main thread, where inflating views and showing the dialog is allowed.
            if (updateAvailable) {
                View view = LayoutInflater.from(activity).inflate(R.layout.alert_app_update, null);
                TextView versionName = view.findViewById(R.id.versionName);
                TextView updateContent = view.findViewById(R.id.updateContent);
                TextView downloadUrl = view.findViewById(R.id.downloadUrl);
                versionName.setText(checker.getVersionName());
                updateContent.setText(checker.getDescription());
                downloadUrl.setText(checker.getDownloadUrl());
                // The dialog is not cancelable, so the user must pick one of the three buttons.
                // Each listener receives this task so it can reach the checker and the owning
                // activity.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(Strings.decrypt(new byte[]{}, ""))
                        .setView(view)
                        .setCancelable(false)
                        .setPositiveButton(Strings.decrypt(new byte[]{}, ""), new InstallClickListener(this))
                        .setNegativeButton(Strings.decrypt(new byte[]{}, ""), new CopyUrlClickListener(this))
                        .setNeutralButton(Strings.decrypt(new byte[]{}, ""), new DismissClickListener(this))
                        .create();
                dialog.show();
            }
        }
    }

    /**
     * Takes the checker as its single parameter. apkPath is computed in the background step and
     * read later by onPostExecute.
     */
    final class ApkInstallTask extends AsyncTask<UpdateChecker, Void, Boolean> {
        ProgressDialog progressDialog;
        String apkPath;

        @Override
        protected final Boolean doInBackground(UpdateChecker... params) {
            // The path combines the external storage root, the package name and the new version
            // code, so each version gets its own file and an earlier download of the same version
            // can be reused.
            apkPath = String.format(Strings.decrypt(new byte[]{}, ""), BaseApplication.getSdcardPath(), activity.getPackageName(), params[0].getVersionCode());
            File apkFile = new File(apkPath);
            // An existing file is reused only if it passes the signer check. Otherwise it is
            // deleted and downloaded again.
            if (apkFile.exists()) {
                if (isSignedAsThisApp(apkPath)) {
                    return true;
                }
                apkFile.delete();
            }
            // A failed download returns false without a signer check.
            if (!params[0].downloadTo(apkPath)) {
                return false;
            }
            // A fresh download that fails the check is removed so a later attempt does not reuse
            // it.
            if (!isSignedAsThisApp(apkPath)) {
                new File(apkPath).delete();
                return false;
            }
            return true;
        }

        /**
         * Returns true only when the archive parses, declares this app's package name, and has the
         * same set of signatures as the installed app. Comparing HashSets ignores order and
         * duplicates.
         */
        private boolean isSignedAsThisApp(String path) {
            try {
                PackageManager pm = activity.getPackageManager();
                PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
                if (archive == null || !activity.getPackageName().equals(archive.packageName)) {
                    return false;
                }
                PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] a = archive.signatures;
                Signature[] b = installed.signatures;
                // Missing or empty signer lists never count as a match, so two empty sets cannot
                // pass as equal.
                if (a == null || b == null || a.length == 0 || b.length == 0) {
                    return false;
                }
                return new HashSet<Signature>(Arrays.asList(a)).equals(new HashSet<Signature>(Arrays.asList(b)));
            } catch (Exception e) {
                // Any failure, such as an unreadable archive or a failed package lookup, counts as
                // a mismatch.
                return false;
            }
        }

        @Override
        protected final void onPostExecute(Boolean installable) {
            super.onPostExecute(installable);
            // Closes the dialog opened in onPreExecute before reporting the result.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!installable) {
                BaseApplication.showMessage(Strings.decrypt(new byte[]{}, ""));
            } else {
                BaseApplication.showMessage(Strings.decrypt(new byte[]{}, ""));
                try {
                    File file = new File(apkPath);
                    Intent intent = new Intent();
                    intent.setAction(Strings.decrypt(new byte[]{}, ""));
                    intent.addCategory(Strings.decrypt(new byte[]{}, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // An app targeting above API 23 and running on API 24+ cannot hand a file URI
                    // to another app. In that case a FileProvider content URI is used with read
                    // permission granted; otherwise the plain file URI is sent.
                    if (activity.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(activity, Strings.decrypt(new byte[]{}, ""), file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, Strings.decrypt(new byte[]{}, ""));
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), Strings.decrypt(new byte[]{}, ""));
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // If the URI cannot be built or no activity accepts the intent, a toast is
                    // shown in place of a crash.
                    Toast.makeText(activity, Strings.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected final void onPreExecute() {
            // This dialog is separate from the activity's progressDialog field, so dismissProgress
            // does not close it.
            progressDialog = ProgressDialog.show(activity, Strings.decrypt(new byte[]{}, ""), Strings.decrypt(new byte[]{}, ""));
        }
    }
}
