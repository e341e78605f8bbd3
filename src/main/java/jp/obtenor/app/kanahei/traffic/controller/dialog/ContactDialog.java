/*
 * Asks for free text; on OK it passes the field's current contents to the listener and then
 * dismisses.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import jp.obtenor.app.kanahei.traffic.R;

public class ContactDialog extends Dialog {
    private ClickDialogListener mListener;

    public ContactDialog(Context context, ClickDialogListener listener) {
        super(context, R.style.TransparentDialogThemeHolo);
        setContentView(R.layout.dialog_contact);
        mListener = listener;
        EditText text = findViewById(R.id.text);
        findViewById(R.id.ok).setOnClickListener(v -> {
            // The listener must be non-null. An empty field arrives as "", not null, because
            // toString is called on the field's text.
            mListener.onOk(text.getText().toString());
            dismiss();
        });
    }

    public interface ClickDialogListener {
        void onOk(String text);
    }
}
