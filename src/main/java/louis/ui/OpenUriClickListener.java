/*
 * Parses the text from crypto.Strings.decrypt as a URI and starts an ACTION_VIEW intent from
 * AboutAct; startActivity throws if no installed app handles it.
 */
package louis.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import crypto.Strings;

/**
 * 打开关于弹框的链接
 */
final class OpenUriClickListener implements DialogInterface.OnClickListener {
    private final AboutAct aboutAct;

    OpenUriClickListener(AboutAct aboutAct) {
        this.aboutAct = aboutAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        aboutAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Strings.decrypt(new byte[]{}, ""))));
    }
}
