/*
 * Announces an unlocked item by showing the thumbnail of Album.photos[index], so index must be a
 * valid position in that array. The button runs goto_ and then dismisses.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.model.Album;

public class UnlockedDialog extends Dialog {
    public UnlockedDialog(Context context, int index, Runnable goto_) {
        super(context, R.style.TransparentDialogThemeHolo);

        setContentView(R.layout.dialog_unlocked);
        ((ImageView) findViewById(R.id.image)).setImageResource(Album.photos[index].thumbnailResource);
        findViewById(R.id.goto_present).setOnClickListener(v -> {
            goto_.run();
            dismiss();
        });
    }
}
