/*
 * Lets the user pick LINE, Twitter, Instagram or Facebook for sharing. The constructor caches the
 * four buttons and enables each one from Util.getSnsInstallState. It routes all four clicks to
 * shareSns, which maps the clicked view's id to a Define.Sns value for the listener and then
 * dismisses.
 */
package jp.obtenor.app.kanahei.traffic.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.Map;

import jp.obtenor.app.kanahei.traffic.Define;
import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.Util;

public class SnsShareDialog extends Dialog {

    private Listener mListener;
    TextView description;
    /**
     * The slot order (LINE, Twitter, Instagram, Facebook) must match the declaration order of
     * Define.Sns, because the loop below pairs slot i with Define.Sns.values()[i].
     */
    ImageView[] mSnsButtons = new ImageView[4];

    public SnsShareDialog(Context context, Listener listener, @StringRes int descriptionId) {
        super(context, R.style.TransparentDialogThemeHolo);
        mListener = listener;
        setContentView(R.layout.dialog_sns_share);

        description = findViewById(R.id.description);
        mSnsButtons[0] = findViewById(R.id.line);
        mSnsButtons[1] = findViewById(R.id.twitter);
        mSnsButtons[2] = findViewById(R.id.instagram);
        mSnsButtons[3] = findViewById(R.id.facebook);

        findViewById(R.id.line).setOnClickListener(this::shareSns);
        findViewById(R.id.twitter).setOnClickListener(this::shareSns);
        findViewById(R.id.instagram).setOnClickListener(this::shareSns);
        findViewById(R.id.facebook).setOnClickListener(this::shareSns);

        description.setText(context.getString(descriptionId));

        final Map<Define.Sns, Boolean> state = Util.getSnsInstallState(getContext());
        for (int i = 0, length = mSnsButtons.length; i < length; i++) {
            // The map's Boolean is unboxed here, so the map needs an entry for each of the first
            // four Sns constants.
            mSnsButtons[i].setEnabled(state.get(Define.Sns.values()[i]));
        }
    }

    void shareSns(View v) {
        // With no listener set, a tap still closes the dialog.
        if (mListener != null) {
            if (v.getId() == R.id.line) {
                mListener.onSnsButtonClicked(Define.Sns.LINE);
            } else if (v.getId() == R.id.twitter) {
                mListener.onSnsButtonClicked(Define.Sns.TWITTER);
            } else if (v.getId() == R.id.instagram) {
                mListener.onSnsButtonClicked(Define.Sns.INSTAGRAM);
            } else if (v.getId() == R.id.facebook) {
                mListener.onSnsButtonClicked(Define.Sns.FACEBOOK);
            }
        }
        dismiss();
    }

    public interface Listener {
        void onSnsButtonClicked(Define.Sns sns);
    }
}
