/*
 * Binds the views of the activity_wp_make layout into one object whose public final fields give
 * typed access to twenty-two descendant views, with the LinearLayout root kept behind getRoot.
 * Both inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind resolves every child by id in a fixed order and calls the
 * private constructor only when all of them are found, so a returned binding never holds a null
 * field. A missing id ends in a NullPointerException instead.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

/**
 * Holds no logic beyond lookup: instances come only from bind, and because every field is final a
 * binding stays tied to the one view tree it was built from; inflating again yields a new binding.
 */
public final class ActivityWpMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled in bind from the descendant with the matching id; the field's
   * declared type is enforced when the lookup result is assigned, so a layout view of another
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AspectRatioImageView download;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final AspectRatioImageView imageBg;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final AspectRatioImageView next;

  @NonNull
  public final FrameLayout nextArea;

  @NonNull
  public final CustomTextView page;

  @NonNull
  public final AspectRatioImageView prev;

  @NonNull
  public final FrameLayout prevArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final CustomTextView view14;

  @NonNull
  public final CustomTextView view6;

  @NonNull
  public final CustomTextView view7;

  private ActivityWpMakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AspectRatioImageView download, @NonNull AspectRatioImageView image,
      @NonNull AspectRatioImageView imageBg, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull AspectRatioImageView next,
      @NonNull FrameLayout nextArea, @NonNull CustomTextView page,
      @NonNull AspectRatioImageView prev, @NonNull FrameLayout prevArea,
      @NonNull ScrollView scrollView, @NonNull CustomTextView view,
      @NonNull CustomTextView view14, @NonNull CustomTextView view6,
      @NonNull CustomTextView view7) {
    // Stores the references as given without checking them, which is why construction is left to
    // bind after its null checks.
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.image = image;
    this.imageBg = imageBg;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.next = next;
    this.nextArea = nextArea;
    this.page = page;
    this.prev = prev;
    this.prevArea = prevArea;
    this.scrollView = scrollView;
    this.view = view;
    this.view14 = view14;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWpMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root and
    // nothing is attached; the caller places getRoot() itself, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWpMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_wp_make, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent fails here
    // with a NullPointerException, so callers who attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views among the descendants of rootView, not rootView itself, and checks them one
   * at a time in the order below, stopping at the first null.
   */
  @NonNull
  public static ActivityWpMakeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // Order decides which id is reported: if both view14 and view6 were absent, view14 is
      // checked first, so the message names view14 and view6 is never looked up.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      AspectRatioImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      AspectRatioImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.next;
      AspectRatioImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_area;
      FrameLayout nextArea = ViewBindings.findChildViewById(rootView, id);
      if (nextArea == null) {
        break missingId;
      }

      id = R.id.page;
      CustomTextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.prev;
      AspectRatioImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.prev_area;
      FrameLayout prevArea = ViewBindings.findChildViewById(rootView, id);
      if (prevArea == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view14;
      CustomTextView view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view6;
      CustomTextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      CustomTextView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root itself is cast here, so a root
      // that is not a LinearLayout fails with a ClassCastException even when every child exists.
      return new ActivityWpMakeBinding((LinearLayout) rootView, back, download, image, imageBg,
          imageView10, imageView11, imageView12, imageView13, imageView14, imageView7, imageView8,
          imageView9, next, nextArea, page, prev, prevArea, scrollView, view, view14, view6, view7);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
