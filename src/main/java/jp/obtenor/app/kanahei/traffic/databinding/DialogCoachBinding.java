/*
 * Holds typed references to the views of the dialog_coach layout, so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds the view tree and hands
 * it to bind, or calls bind directly on a tree it already has. bind looks up every required child,
 * and the private constructor only stores what bind found. Each field is final and set once, so an
 * instance always points at the views of one tree.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CoachBg;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class DialogCoachBinding implements ViewBinding {
  /**
   * The top element of the tree, returned by getRoot. bind passes this same object as the public
   * root field too, so both always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoachBg bg;

  @NonNull
  public final RelativeLayout coach01;

  @NonNull
  public final RelativeLayout coach02;

  @NonNull
  public final RelativeLayout coach03;

  @NonNull
  public final RelativeLayout coach04;

  @NonNull
  public final RelativeLayout coach05;

  @NonNull
  public final ImageView image02;

  @NonNull
  public final ImageView image03;

  @NonNull
  public final ImageView image04;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LinearLayout message03;

  @NonNull
  public final LinearLayout message04;

  @NonNull
  public final LinearLayout message05;

  /**
   * Same object as rootView. bind takes it by casting the passed view rather than by searching for
   * a child, so it can never be missing.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CustomTextView view41;

  @NonNull
  public final CustomTextView view45;

  @NonNull
  public final CustomTextView view46;

  @NonNull
  public final CustomTextView view47;

  @NonNull
  public final CustomTextView view48;

  @NonNull
  public final CustomTextView view51;

  @NonNull
  public final CustomTextView view54;

  /**
   * Private, so an instance can only come from bind. By the time bind calls this, it has checked
   * that every argument is non-null, so nothing is checked again here.
   */
  private DialogCoachBinding(@NonNull FrameLayout rootView, @NonNull CoachBg bg,
      @NonNull RelativeLayout coach01, @NonNull RelativeLayout coach02,
      @NonNull RelativeLayout coach03, @NonNull RelativeLayout coach04,
      @NonNull RelativeLayout coach05, @NonNull ImageView image02, @NonNull ImageView image03,
      @NonNull ImageView image04, @NonNull ImageView imageView21, @NonNull LinearLayout message03,
      @NonNull LinearLayout message04, @NonNull LinearLayout message05, @NonNull FrameLayout root,
      @NonNull CustomTextView view41, @NonNull CustomTextView view45,
      @NonNull CustomTextView view46, @NonNull CustomTextView view47,
      @NonNull CustomTextView view48, @NonNull CustomTextView view51,
      @NonNull CustomTextView view54) {
    this.rootView = rootView;
    this.bg = bg;
    this.coach01 = coach01;
    this.coach02 = coach02;
    this.coach03 = coach03;
    this.coach04 = coach04;
    this.coach05 = coach05;
    this.image02 = image02;
    this.image03 = image03;
    this.image04 = image04;
    this.imageView21 = imageView21;
    this.message03 = message03;
    this.message04 = message04;
    this.message05 = message05;
    this.root = root;
    this.view41 = view41;
    this.view45 = view45;
    this.view46 = view46;
    this.view47 = view47;
    this.view48 = view48;
    this.view51 = view51;
    this.view54 = view54;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is left detached and layout params on the layout's root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params that
    // suit that parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_coach, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that has a descendant for every required ID. If it is not a
   * FrameLayout, the cast throws ClassCastException; if an ID is missing, a NullPointerException
   * is thrown.
   */
  @NonNull
  public static DialogCoachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it still holds the ID that was not found.
    // Checks run in field order and stop at the first gap: if coach01 and coach02 are found but
    // coach03 is not, the error names coach03 and nothing after it is searched.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches only the views below rootView, so an ID carried by rootView
      // itself would not satisfy a lookup.
      CoachBg bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.coach01;
      RelativeLayout coach01 = ViewBindings.findChildViewById(rootView, id);
      if (coach01 == null) {
        break missingId;
      }

      id = R.id.coach02;
      RelativeLayout coach02 = ViewBindings.findChildViewById(rootView, id);
      if (coach02 == null) {
        break missingId;
      }

      id = R.id.coach03;
      RelativeLayout coach03 = ViewBindings.findChildViewById(rootView, id);
      if (coach03 == null) {
        break missingId;
      }

      id = R.id.coach04;
      RelativeLayout coach04 = ViewBindings.findChildViewById(rootView, id);
      if (coach04 == null) {
        break missingId;
      }

      id = R.id.coach05;
      RelativeLayout coach05 = ViewBindings.findChildViewById(rootView, id);
      if (coach05 == null) {
        break missingId;
      }

      id = R.id.image02;
      ImageView image02 = ViewBindings.findChildViewById(rootView, id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.image03;
      ImageView image03 = ViewBindings.findChildViewById(rootView, id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.image04;
      ImageView image04 = ViewBindings.findChildViewById(rootView, id);
      if (image04 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.message03;
      LinearLayout message03 = ViewBindings.findChildViewById(rootView, id);
      if (message03 == null) {
        break missingId;
      }

      id = R.id.message04;
      LinearLayout message04 = ViewBindings.findChildViewById(rootView, id);
      if (message04 == null) {
        break missingId;
      }

      id = R.id.message05;
      LinearLayout message05 = ViewBindings.findChildViewById(rootView, id);
      if (message05 == null) {
        break missingId;
      }

      // No search is needed here, because root is the passed view itself.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.view41;
      CustomTextView view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      id = R.id.view45;
      CustomTextView view45 = ViewBindings.findChildViewById(rootView, id);
      if (view45 == null) {
        break missingId;
      }

      id = R.id.view46;
      CustomTextView view46 = ViewBindings.findChildViewById(rootView, id);
      if (view46 == null) {
        break missingId;
      }

      id = R.id.view47;
      CustomTextView view47 = ViewBindings.findChildViewById(rootView, id);
      if (view47 == null) {
        break missingId;
      }

      id = R.id.view48;
      CustomTextView view48 = ViewBindings.findChildViewById(rootView, id);
      if (view48 == null) {
        break missingId;
      }

      id = R.id.view51;
      CustomTextView view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view54;
      CustomTextView view54 = ViewBindings.findChildViewById(rootView, id);
      if (view54 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new DialogCoachBinding((FrameLayout) rootView, bg, coach01, coach02, coach03, coach04,
          coach05, image02, image03, image04, imageView21, message03, message04, message05, root,
          view41, view45, view46, view47, view48, view51, view54);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
