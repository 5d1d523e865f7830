/*
 * Dialog button listener that only dismisses its dialog, ignoring which button was pressed and
 * doing nothing when the dialog is null.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.fragments;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }
}
