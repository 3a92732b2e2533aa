package com.quatabex.biyinjishi.ui.home;

import android.content.DialogInterface;

/**
 * Only closes the dialog. The cached city stays, so a later location result can prompt again.
 */
class CityCancelListener implements DialogInterface.OnClickListener {
    final HomeHandlerCallback handler;

    CityCancelListener(HomeHandlerCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
