/*
 * Handles the update dialog's install button by starting an ApkInstallTask that receives the
 * checker found by the update task.
 */
package louis.baseapplication;

import android.content.DialogInterface;

/**
 * 安装apk点击监听
 */
final class InstallClickListener implements DialogInterface.OnClickListener {
    final BaseAct.UpdateCheckTask task;

    InstallClickListener(BaseAct.UpdateCheckTask updateCheckTask) {
        task = updateCheckTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The inner task needs an enclosing BaseAct, which the update task's baseAct field
        // supplies.
        task.baseAct.new ApkInstallTask().execute(task.checker);
    }
}
