// Stand-in for Intune MAM's Dialog (com.microsoft.intune.mam.client.app.MAMDialog): a plain
// android.app.Dialog, since no policy applies here.
package com.microsoft.intune.mam.client.app;

import android.app.Dialog;
import android.content.Context;

public class MAMDialog extends Dialog {

    public MAMDialog(Context context) {
        super(context);
    }

    public MAMDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
