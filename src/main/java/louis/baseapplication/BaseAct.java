package louis.baseapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
    public Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Strings.decrypt(new byte[]{}, "")) != 0) {
                requestPermissions(new String[]{Strings.decrypt(new byte[]{}, ""), Strings.decrypt(new byte[]{}, "")}, 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
            case 2:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;

    protected final void showProgress(String message) {
        if (isFinishing()) {
            return;
        }
        dismissProgress();
        progressDialog = ProgressDialog.show(activity, Strings.decrypt(new byte[]{}, ""), message);
        progressDialog.setCancelable(true);
    }

    protected final void showAlert(String message) {
        showAlertDialog(Strings.decrypt(new byte[]{}, ""), message);
    }

    public final void showAlertDialog(String title, String message) {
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
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected final void checkForUpdate() {
        new UpdateCheckTask().execute();
    }

    final class UpdateCheckTask extends AsyncTask<Void, Void, Boolean> {
        UpdateChecker checker;
        // the owning activity, used by the update dialog's listeners
        final BaseAct baseAct = BaseAct.this;

        @Override
        protected final Boolean doInBackground(Void... params) {
            checker = UpdateCheckerHolder.getInstance();
            return checker != null && checker.isUpdateAvailable();
        }

        @Override
        protected final void onPostExecute(final Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                View v = LayoutInflater.from(activity).inflate(R.layout.alert_app_update, null);
                TextView v1 = (TextView) v.findViewById(R.id.versionName);
                TextView v2 = (TextView) v.findViewById(R.id.updateContent);
                TextView v3 = (TextView) v.findViewById(R.id.downloadUrl);
                v1.setText(checker.getVersionName());
                v2.setText(checker.getDescription());
                v3.setText(checker.getDownloadUrl());
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(Strings.decrypt(new byte[]{}, ""))
                        .setView(v)
                        .setCancelable(false)
                        .setPositiveButton(Strings.decrypt(new byte[]{}, ""), new InstallClickListener(this))
                        .setNegativeButton(Strings.decrypt(new byte[]{}, ""), new CopyUrlClickListener(this))
                        .setNeutralButton(Strings.decrypt(new byte[]{}, ""), new DismissClickListener(this))
                        .create();
                dialog.show();
            }
        }
    }

    final class ApkInstallTask extends AsyncTask<UpdateChecker, Void, Boolean> {
        ProgressDialog progressDialog;
        String apkPath;

        @Override
        protected final Boolean doInBackground(UpdateChecker... params) {
            apkPath = String.format(Strings.decrypt(new byte[]{}, ""), BaseApplication.getSdcardPath(), activity.getPackageName(), params[0].getVersionCode());
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                if (isSignedAsThisApp(apkPath)) {
                    return true;
                }
                apkFile.delete();
            }
            if (!params[0].downloadTo(apkPath)) {
                return false;
            }
            if (!isSignedAsThisApp(apkPath)) {
                new File(apkPath).delete();
                return false;
            }
            return true;
        }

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
                if (a == null || b == null || a.length == 0 || b.length == 0) {
                    return false;
                }
                return new HashSet<Signature>(Arrays.asList(a)).equals(new HashSet<Signature>(Arrays.asList(b)));
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected final void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!aBoolean) {
                BaseApplication.showMessage(Strings.decrypt(new byte[]{}, ""));
            } else {
                BaseApplication.showMessage(Strings.decrypt(new byte[]{}, ""));
                Context context = activity;
                String path = apkPath;
                try {
                    File file = new File(path);
                    Intent intent = new Intent();
                    intent.setAction(Strings.decrypt(new byte[]{}, ""));
                    intent.addCategory(Strings.decrypt(new byte[]{}, ""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (context.getApplicationInfo().targetSdkVersion > 23 && Build.VERSION.SDK_INT >= 24) {
                        Uri uri = FileProvider.getUriForFile(context, Strings.decrypt(new byte[]{}, ""), file);
                        // the next two values are computed but never used
                        Strings.decrypt(new byte[]{}, "");
                        new StringBuilder().append(Strings.decrypt(new byte[]{}, "")).append(uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, Strings.decrypt(new byte[]{}, ""));
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), Strings.decrypt(new byte[]{}, ""));
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    Strings.decrypt(new byte[]{}, "");
                    e.getMessage();
                    Toast.makeText(context, Strings.decrypt(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        protected final void onPreExecute() {
            progressDialog = ProgressDialog.show(activity, Strings.decrypt(new byte[]{}, ""), Strings.decrypt(new byte[]{}, ""));
        }
    }
}
