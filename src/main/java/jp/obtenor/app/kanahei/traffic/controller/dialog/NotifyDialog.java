/*
 * Shows a message with a single OK button that runs onOk and then dismisses the dialog.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import jp.obtenor.app.kanahei.traffic.R;

public class NotifyDialog extends Dialog {
    private String message;
    private Runnable onOk;

    public NotifyDialog(Context context,
                        String message,
                        Runnable onOk) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.message = message;
        this.onOk = onOk;

        setContentView(R.layout.dialog_notify);
        ((TextView) findViewById(R.id.message)).setText(message);

        findViewById(R.id.ok).setOnClickListener(v -> {
            // onOk runs before dismiss and must be non-null. The lambda reads the constructor
            // parameter, not the field.
            onOk.run();
            dismiss();
        });
    }
}
