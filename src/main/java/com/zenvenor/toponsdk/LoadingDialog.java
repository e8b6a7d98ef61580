/*
 * Shows a dialog with a fixed style and layout that neither a back press nor a touch outside it
 * can dismiss.
 */
package com.zenvenor.toponsdk;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.a);
        setContentView(R.layout.b);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
