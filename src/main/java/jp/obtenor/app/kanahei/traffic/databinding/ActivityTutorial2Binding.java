/*
 * Binds the activity_tutorial2 layout, giving typed access to its FrameLayout root and nine
 * descendants. The inflate overloads turn the layout resource into views and then call bind. bind
 * looks each child up in a fixed order and either builds the binding, or throws a
 * NullPointerException with the name of the first id it could not find. Views are captured once,
 * so the fields keep referring to the same objects even if the tree changes after binding.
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
 * The fields are final and set only by the private constructor, after bind has shown that each one
 * is non-null.
 */
public final class ActivityTutorial2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView firstDay;

  @NonNull
  public final AspectRatioImageView other;

  @NonNull
  public final CustomTextView skip;

  @NonNull
  public final AspectRatioImageView view28;

  @NonNull
  public final AspectRatioImageView view30;

  @NonNull
  public final CustomTextView view32;

  @NonNull
  public final CustomTextView view33;

  @NonNull
  public final AspectRatioImageView view34;

  @NonNull
  public final CustomTextView view35;

  /**
   * The parameter order matches the order in which bind resolves the ids, which makes the single
   * call at the end of bind easy to check.
   */
  private ActivityTutorial2Binding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView firstDay, @NonNull AspectRatioImageView other,
      @NonNull CustomTextView skip, @NonNull AspectRatioImageView view28,
      @NonNull AspectRatioImageView view30, @NonNull CustomTextView view32,
      @NonNull CustomTextView view33, @NonNull AspectRatioImageView view34,
      @NonNull CustomTextView view35) {
    this.rootView = rootView;
    this.firstDay = firstDay;
    this.other = other;
    this.skip = skip;
    this.view28 = view28;
    this.view30 = view30;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach leaves the root without parent LayoutParams; the
    // caller supplies a container, e.g. setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given; passing
    // true would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_tutorial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorial2Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // For example, a tree holding first_day, other and skip but no view28 exits here with id equal
    // to R.id.view28, and view30 through view35 are never looked up.
    missingId: {
      id = R.id.first_day;
      AspectRatioImageView firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.other;
      // If a view with this id exists but is not an AspectRatioImageView, the assignment throws
      // ClassCastException rather than treating it as missing.
      AspectRatioImageView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      id = R.id.view33;
      CustomTextView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view34;
      AspectRatioImageView view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view35;
      CustomTextView view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; a different root class
      // fails here only after all nine lookups succeeded.
      return new ActivityTutorial2Binding((FrameLayout) rootView, firstDay, other, skip, view28,
          view30, view32, view33, view34, view35);
    }
    // The label's break lands here with id still set to the failing lookup, so the full resource
    // name identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
