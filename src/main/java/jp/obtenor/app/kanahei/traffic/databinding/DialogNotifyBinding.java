/*
 * Binds the dialog_notify layout to typed fields for two TextViews, one AspectRatioImageView and
 * one CustomTextView. inflate builds the view tree, and bind resolves each child before the
 * private constructor stores them. Any missing child stops bind with an exception, so a returned
 * binding never holds a null field.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final TextView textShowNever;

  @NonNull
  public final CustomTextView title;

  private DialogNotifyBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull AspectRatioImageView ok, @NonNull TextView textShowNever,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.ok = ok;
    this.textShowNever = textShowNever;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; attachment happens below,
    // and only if asked.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is message, ok, text_show_never, title. The Java field textShowNever comes from
    // the resource ID text_show_never. The first null ends the block with id still set to that
    // view's ID.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      AspectRatioImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text_show_never;
      TextView textShowNever = ViewBindings.findChildViewById(rootView, id);
      if (textShowNever == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a FrameLayout for this cast
      // to pass.
      return new DialogNotifyBinding((FrameLayout) rootView, message, ok, textShowNever, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, not its integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
