/*
 * "Later" button of the update prompt, added only for non-forced updates; it closes the prompt and
 * then the UpdateDialog fragment.
 */
package com.quatabex.biyinjishi.ui.setting;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    UpdateLaterListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.dialog.dismiss();
    }
}
