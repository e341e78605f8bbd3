/*
 * Binds the dialog_review layout to six typed child views: two AspectRatioImageViews, two
 * TextViews, an ImageView and a CustomTextView. inflate turns the layout into a view tree and
 * delegates to bind. bind finds every child and passes them to the private constructor, so callers
 * either get a fully filled binding or an exception.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final AspectRatioImageView ok;

  @NonNull
  public final TextView textShowNever;

  @NonNull
  public final CustomTextView view3;

  private DialogReviewBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView cancel,
      @NonNull TextView description, @NonNull ImageView imageView19,
      @NonNull AspectRatioImageView ok, @NonNull TextView textShowNever,
      @NonNull CustomTextView view3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.imageView19 = imageView19;
    this.ok = ok;
    this.textShowNever = textShowNever;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets it create matching layout params. The
    // explicit addView below then controls attachment.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cancel, description, imageView19, ok, text_show_never, view3. If ok
    // is absent, the block is left with id set to ok's ID, and the last two views are never
    // searched.
    missingId: {
      id = R.id.cancel;
      AspectRatioImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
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

      id = R.id.view3;
      CustomTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast requires the layout's root to be a
      // FrameLayout.
      return new DialogReviewBinding((FrameLayout) rootView, cancel, description, imageView19, ok,
          textShowNever, view3);
    }
    // Converts the failing integer ID to its resource name, so the NullPointerException below says
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
