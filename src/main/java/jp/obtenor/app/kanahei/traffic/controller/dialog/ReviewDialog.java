/*
 * Review prompt with OK, cancel and an optional underlined "don't show anymore" link. Each choice
 * runs its callback, if one is set, and then dismisses the dialog.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import jp.obtenor.app.kanahei.traffic.R;

public class ReviewDialog extends Dialog {
    private Runnable onOk;
    private Runnable onCancel;
    private Runnable onNever;

    public ReviewDialog(Context context,
                        Boolean neverCheckbox,
                        Runnable onOk,
                        Runnable onCancel,
                        Runnable onNever) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.onOk = onOk;
        this.onCancel = onCancel;
        this.onNever = onNever;

        setContentView(R.layout.dialog_review);
        TextView showNever = findViewById(R.id.text_show_never);
        // The resource string is wrapped in <u> tags and parsed as HTML so the link shows
        // underlined. Any markup inside the string is parsed as well.
        showNever.setText(
                HtmlCompat.fromHtml(
                        String.format(
                                "<u>%s</u>",
                                context.getString(R.string.dont_show_anymore)
                        ),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                )
        );
        // neverCheckbox decides whether the link appears; GONE also removes the link's space from
        // the layout.
        showNever.setVisibility(neverCheckbox ? View.VISIBLE : View.GONE);

        findViewById(R.id.ok).setOnClickListener(v -> {
            // onOk and onCancel may be null; in that case the button only closes the dialog.
            if (onOk != null) {
                onOk.run();
            }
            dismiss();
        });

        findViewById(R.id.cancel).setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.run();
            }
            dismiss();
        });

        findViewById(R.id.text_show_never).setOnClickListener(v -> {
            // This runs without a null check, so onNever must be set whenever the link can be
            // shown.
            onNever.run();
            dismiss();
        });
    }
}
