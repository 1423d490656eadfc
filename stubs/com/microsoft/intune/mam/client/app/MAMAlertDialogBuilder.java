// Stand-in for Intune MAM's AlertDialog builder (com.microsoft.intune.mam.client.app): a plain
// android.app.AlertDialog.Builder, since no policy applies here.
package com.microsoft.intune.mam.client.app;

import android.app.AlertDialog;
import android.content.Context;

public class MAMAlertDialogBuilder extends AlertDialog.Builder {

    public MAMAlertDialogBuilder(Context context) {
        super(context);
    }

    public MAMAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
