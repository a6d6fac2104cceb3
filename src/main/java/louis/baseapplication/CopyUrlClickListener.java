/*
 * Handles the update dialog's copy button by putting the checker's download URL on the clipboard,
 * which also shows a confirmation toast.
 */
package louis.baseapplication;

import android.content.DialogInterface;

/**
 * 拷贝下载链接到剪贴板
 */
final class CopyUrlClickListener implements DialogInterface.OnClickListener {
    final BaseAct.UpdateCheckTask task;

    CopyUrlClickListener(BaseAct.UpdateCheckTask updateCheckTask) {
        task = updateCheckTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseApplication.copyToClipboard(task.checker.getDownloadUrl());
    }
}
