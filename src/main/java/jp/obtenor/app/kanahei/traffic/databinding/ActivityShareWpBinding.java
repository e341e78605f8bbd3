/*
 * Gives typed access to the sixteen child views of the activity_share_wp layout under its
 * LinearLayout root. inflate creates the layout and hands its top view to bind. bind resolves each
 * child by id in a fixed sequence and builds the binding only when every one is found. Otherwise
 * it throws with the resource name of the first id that failed.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityShareWpBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the given view to that type before calling the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The download and share views come in pairs, each image with its own FrameLayout area field.
   * All four images and both image1 and image2 are AspectRatioImageView instances.
   */
  @NonNull
  public final AspectRatioImageView download1;

  @NonNull
  public final FrameLayout download1Area;

  @NonNull
  public final AspectRatioImageView download2;

  @NonNull
  public final FrameLayout download2Area;

  @NonNull
  public final AspectRatioImageView image1;

  @NonNull
  public final AspectRatioImageView image2;

  @NonNull
  public final AspectRatioImageView share1;

  @NonNull
  public final FrameLayout share1Area;

  @NonNull
  public final AspectRatioImageView share2;

  @NonNull
  public final FrameLayout share2Area;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final CustomTextView view23;

  @NonNull
  public final CustomTextView view25;

  @NonNull
  public final CustomTextView view26;

  @NonNull
  public final CustomTextView view6;

  /**
   * Private, so bind is the only way to get an instance. Arguments follow field order, and none
   * can be null here.
   */
  private ActivityShareWpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AspectRatioImageView download1, @NonNull FrameLayout download1Area,
      @NonNull AspectRatioImageView download2, @NonNull FrameLayout download2Area,
      @NonNull AspectRatioImageView image1, @NonNull AspectRatioImageView image2,
      @NonNull AspectRatioImageView share1, @NonNull FrameLayout share1Area,
      @NonNull AspectRatioImageView share2, @NonNull FrameLayout share2Area,
      @NonNull CustomTextView view, @NonNull CustomTextView view23, @NonNull CustomTextView view25,
      @NonNull CustomTextView view26, @NonNull CustomTextView view6) {
    this.rootView = rootView;
    this.back = back;
    this.download1 = download1;
    this.download1Area = download1Area;
    this.download2 = download2;
    this.download2Area = download2Area;
    this.image1 = image1;
    this.image2 = image2;
    this.share1 = share1;
    this.share1Area = share1Area;
    this.share2 = share2;
    this.share2Area = share2Area;
    this.view = view;
    this.view23 = view23;
    this.view25 = view25;
    this.view26 = view26;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller chooses where to place getRoot and how to lay it out.
   */
  @NonNull
  public static ActivityShareWpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareWpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view and not the parent. The
    // parent argument still lets the inflater build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_share_wp, parent, false);
    // Adds the view only after inflation. A null parent together with attachToParent true fails at
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from activity_share_wp. Each lookup searches below
   * rootView, so ids such as R.id.view that other layouts also use resolve within this tree only.
   */
  @NonNull
  public static ActivityShareWpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order. For example, with download2 and view6 both missing, the
      // exception names download2, because the block is left at its check with id still set to it.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download1;
      AspectRatioImageView download1 = ViewBindings.findChildViewById(rootView, id);
      if (download1 == null) {
        break missingId;
      }

      id = R.id.download1_area;
      FrameLayout download1Area = ViewBindings.findChildViewById(rootView, id);
      if (download1Area == null) {
        break missingId;
      }

      id = R.id.download2;
      AspectRatioImageView download2 = ViewBindings.findChildViewById(rootView, id);
      if (download2 == null) {
        break missingId;
      }

      id = R.id.download2_area;
      FrameLayout download2Area = ViewBindings.findChildViewById(rootView, id);
      if (download2Area == null) {
        break missingId;
      }

      id = R.id.image1;
      AspectRatioImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AspectRatioImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.share1;
      AspectRatioImageView share1 = ViewBindings.findChildViewById(rootView, id);
      if (share1 == null) {
        break missingId;
      }

      id = R.id.share1_area;
      FrameLayout share1Area = ViewBindings.findChildViewById(rootView, id);
      if (share1Area == null) {
        break missingId;
      }

      id = R.id.share2;
      AspectRatioImageView share2 = ViewBindings.findChildViewById(rootView, id);
      if (share2 == null) {
        break missingId;
      }

      id = R.id.share2_area;
      FrameLayout share2Area = ViewBindings.findChildViewById(rootView, id);
      if (share2Area == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view23;
      CustomTextView view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view25;
      CustomTextView view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      CustomTextView view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view6;
      CustomTextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the constructor's
      // parameters all be marked non-null.
      return new ActivityShareWpBinding((LinearLayout) rootView, back, download1, download1Area,
          download2, download2Area, image1, image2, share1, share1Area, share2, share2Area, view,
          view23, view25, view26, view6);
    }
    // id still holds the value that failed. The resource name makes the message point to the exact
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
