/*
 * Shows a warning dialog saying the connection was lost. Its single Ok button only closes the
 * dialog. The dialog is built and displayed in one chained call, and nothing is returned to the
 * caller.
 */
package com.galdatia.mandm.Common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

public class AlertClass {
    public static void noInternetAlertDialog( Context mainActivity){
        AlertDialog.Builder builder;
        // On Lollipop and later the dialog gets the device default alert theme; older releases
        // fall back to the builder's default theme for the given context.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mainActivity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mainActivity);
        }
        builder.setTitle("Warning")
                .setMessage("Connection lost! you need internet connection to procesed")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    // Nothing to do; the dialog just closes
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

}
