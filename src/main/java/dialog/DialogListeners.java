/*
 * One shared listener that does nothing; an AlertDialog button given it still closes its dialog as
 * usual.
 */
package dialog;

import android.content.DialogInterface;

public final class DialogListeners {
    public static final DialogInterface.OnClickListener NO_OP_LISTENER = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };
}
