/*
 * Keeps at most one indeterminate progress dialog for the whole app in a static field. Creation is
 * skipped while one exists, and dismissal clears the field so the next creation shows a new
 * dialog. Callers must pair each create with a dismiss; a second create before the dismiss keeps
 * the first dialog and its message.
 */
package com.garnorio.club.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogLoader {

    Activity activity;
    Context context;
    private ProgressDialog pd;
    private static ProgressDialog progressDialog;

    public ProgressDialogLoader(Context context)
    {
        this.context  = context;
        // The cast throws ClassCastException when the context is not an Activity.
        this.activity = (Activity)context;
    }
    public static void progressdialog_creation(Activity activity, String message) {

        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(activity, "", message, true);
            }
        } catch (Exception e) {

        }

    }
    public static void progressdialog_creation(Context mcontext, String message) {

        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(mcontext, "", message, true);
            }
        } catch (Exception e) {

        }

    }


    public static void progressdialog_dismiss() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = null;

    }
}
