/*
 * Binds the activity_tutorial4 layout, giving typed access to its FrameLayout root and six
 * descendants. An inflate overload builds the tree and passes it to bind, which finds each child
 * by id in order. bind then either constructs the binding once, or throws a NullPointerException
 * that names the first id it cannot find.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

/**
 * All seven fields are final and set together, so an instance never holds a mix of views from
 * different trees.
 */
public final class ActivityTutorial4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView start;

  @NonNull
  public final AspectRatioImageView view28;

  @NonNull
  public final AspectRatioImageView view30;

  @NonNull
  public final CustomTextView view32;

  @NonNull
  public final AspectRatioImageView view34;

  @NonNull
  public final CustomTextView view36;

  /**
   * Private, so every binding comes from bind and none of its fields can be null.
   */
  private ActivityTutorial4Binding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView start, @NonNull AspectRatioImageView view28,
      @NonNull AspectRatioImageView view30, @NonNull CustomTextView view32,
      @NonNull AspectRatioImageView view34, @NonNull CustomTextView view36) {
    this.rootView = rootView;
    this.start = start;
    this.view28 = view28;
    this.view30 = view30;
    this.view32 = view32;
    this.view34 = view34;
    this.view36 = view36;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorial4Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves LayoutParams unset on the root, so the caller decides where and
    // how it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorial4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the layout root is returned rather than parent; the
    // attach step follows on its own.
    View root = inflater.inflate(R.layout.activity_tutorial4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorial4Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // For example, a tree with start, view28 and view30 but no view32 leaves id as R.id.view32,
    // and view34 and view36 are never looked up.
    missingId: {
      id = R.id.start;
      // A view found under this id but of another class throws ClassCastException here instead of
      // counting as missing.
      AspectRatioImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.view28;
      AspectRatioImageView view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view30;
      AspectRatioImageView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view32;
      CustomTextView view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view34;
      AspectRatioImageView view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view36;
      CustomTextView view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a FrameLayout.
      return new ActivityTutorial4Binding((FrameLayout) rootView, start, view28, view30, view32,
          view34, view36);
    }
    // Only a break reaches this line, so id always holds the lookup that came back null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
