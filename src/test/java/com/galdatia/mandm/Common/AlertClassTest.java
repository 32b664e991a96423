/*
 * Checks under Robolectric that AlertClass.noInternetAlertDialog shows a titled warning dialog
 * with a single Ok button, and that clicking Ok dismisses it.
 */
package com.galdatia.mandm.Common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.appcompat.R;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertClassTest {
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noInternetAlertDialogShowsWarningThatOkCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The support AlertDialog needs an AppCompat theme on its context, and building the dialog
        // fails without one.
        activity.setTheme(R.style.Theme_AppCompat);
        AlertClass.noInternetAlertDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view uses the appcompat R id, while the message and button use the platform
        // ids.
        assertEquals("Warning", text(dialog, R.id.alertTitle));
        assertEquals("Connection lost! you need internet connection to procesed", text(dialog, android.R.id.message));
        assertEquals("Ok", text(dialog, android.R.id.button1));
        dialog.findViewById(android.R.id.button1).performClick();
        // Runs queued main-thread work so the dismissal from the click completes before isShowing
        // is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
