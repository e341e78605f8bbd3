/*
 * Pop-up menu with share, settings and help entries. Tapping an entry runs its Runnable and then
 * dismisses; tapping the outer area only dismisses.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;

import jp.obtenor.app.kanahei.traffic.R;

public class MenuDialog extends Dialog {
    private Runnable onShare;
    private Runnable onSetting;
    private Runnable onHelp;

    public MenuDialog(Context context, Runnable onShare, Runnable onSetting, Runnable onHelp) {
        super(context, R.style.TransparentDialogThemeHolo);

        this.onShare = onShare;
        this.onSetting = onSetting;
        this.onHelp = onHelp;

        setContentView(R.layout.dialog_menu);

        // Closes the menu without running any callback.
        findViewById(R.id.outer).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.share).setOnClickListener(v -> {
            // These lambdas read the constructor parameters, which shadow the fields of the same
            // name. Each Runnable must be non-null.
            onShare.run();
            dismiss();
        });

        findViewById(R.id.setting).setOnClickListener(v -> {
            onSetting.run();
            dismiss();
        });

        findViewById(R.id.help).setOnClickListener(v -> {
            onHelp.run();
            dismiss();
        });
    }
}
