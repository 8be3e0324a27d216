package com.fendalor.mmhrider.model.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 类名称：DialogUtils
 * 类描述：加载框. At most one progress dialog shows at a time; a new one replaces the old.
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    public static void showWithStatus(Context context, String status) {
        disMissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(status);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog shows.
     */
    public static void disMissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
