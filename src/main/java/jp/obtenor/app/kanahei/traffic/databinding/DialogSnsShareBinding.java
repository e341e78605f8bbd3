/*
 * Binds the dialog_sns_share layout to typed fields: one TextView, four AspectRatioImageViews and
 * one CustomTextView. inflate turns the layout into a tree and hands it to bind. bind locates
 * every child before the private constructor stores them, so callers get either a complete binding
 * or an exception naming the first missing view.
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

public final class DialogSnsShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView facebook;

  @NonNull
  public final AspectRatioImageView instagram;

  @NonNull
  public final AspectRatioImageView line;

  @NonNull
  public final AspectRatioImageView twitter;

  @NonNull
  public final CustomTextView view3;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private DialogSnsShareBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull AspectRatioImageView facebook, @NonNull AspectRatioImageView instagram,
      @NonNull AspectRatioImageView line, @NonNull AspectRatioImageView twitter,
      @NonNull CustomTextView view3) {
    this.rootView = rootView;
    this.description = description;
    this.facebook = facebook;
    this.instagram = instagram;
    this.line = line;
    this.twitter = twitter;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the tree is attached below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sns_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnsShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches go in field order. If description and the next two are found but the fourth lookup
    // fails, id holds that fourth ID at the break, and view3 is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebook;
      AspectRatioImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      AspectRatioImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.line;
      AspectRatioImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.twitter;
      AspectRatioImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a FrameLayout, or
      // this cast throws ClassCastException.
      return new DialogSnsShareBinding((FrameLayout) rootView, description, facebook, instagram,
          line, twitter, view3);
    }
    // getResourceName gives the readable name of the ID that failed, and that name goes into the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
