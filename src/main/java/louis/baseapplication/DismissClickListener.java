/*
 * Handles the update dialog's dismiss button. It does nothing itself, because the dialog closes on
 * its own when any button is tapped.
 */
package louis.baseapplication;

import android.content.DialogInterface;

/**
 * 取消弹框
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    final BaseAct.UpdateCheckTask task;

    DismissClickListener(BaseAct.UpdateCheckTask updateCheckTask) {
        task = updateCheckTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
