/*
 * Blocking loading dialog that neither the back key nor an outside tap can close, so the caller
 * must dismiss it.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.traffic.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.TransparentDialogTheme);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
