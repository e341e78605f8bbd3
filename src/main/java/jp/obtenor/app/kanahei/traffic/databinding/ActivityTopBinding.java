/*
 * Wraps the activity_top layout, a FrameLayout root holding twelve required children, among them
 * the adLayout container, a debug Button and several AspectRatioImageView items. inflate builds
 * the layout and passes the root to bind. bind finds each child by id in order and returns a
 * binding only when all twelve are present. When one is absent, it throws an exception naming the
 * first missing id.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;

public final class ActivityTopBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it is given to FrameLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView badgePresent;

  @NonNull
  public final Button debug;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * A FrameLayout child separate from rootView, found by id like the other fields. It is not the
   * root even though both have the same type.
   */
  @NonNull
  public final FrameLayout splash;

  @NonNull
  public final AspectRatioImageView start;

  @NonNull
  public final AspectRatioImageView title;

  @NonNull
  public final AspectRatioImageView toApps;

  @NonNull
  public final AspectRatioImageView toCapacity;

  @NonNull
  public final AspectRatioImageView toOther;

  @NonNull
  public final AspectRatioImageView toPresent;

  @NonNull
  public final AspectRatioImageView view2;

  /**
   * Reached only from bind, with arguments in field order and each already checked for null.
   */
  private ActivityTopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView badgePresent, @NonNull Button debug, @NonNull AspectRatioImageView image,
      @NonNull FrameLayout splash, @NonNull AspectRatioImageView start,
      @NonNull AspectRatioImageView title, @NonNull AspectRatioImageView toApps,
      @NonNull AspectRatioImageView toCapacity, @NonNull AspectRatioImageView toOther,
      @NonNull AspectRatioImageView toPresent, @NonNull AspectRatioImageView view2) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.badgePresent = badgePresent;
    this.debug = debug;
    this.image = image;
    this.splash = splash;
    this.start = start;
    this.title = title;
    this.toApps = toApps;
    this.toCapacity = toCapacity;
    this.toOther = toOther;
    this.toPresent = toPresent;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whatever attachToParent is, the returned binding's root is the layout's own top view. When
   * attaching, the parent must be non-null.
   */
  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning the parent, which bind would otherwise cast and
    // search instead of the layout root.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go from adLayout to view2 in order. For example, if both debug and toOther are
      // missing, the exception names debug, since the block exits at its check.
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.badge_present;
      ImageView badgePresent = ViewBindings.findChildViewById(rootView, id);
      if (badgePresent == null) {
        break missingId;
      }

      id = R.id.debug;
      Button debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.splash;
      FrameLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.start;
      AspectRatioImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      AspectRatioImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_apps;
      AspectRatioImageView toApps = ViewBindings.findChildViewById(rootView, id);
      if (toApps == null) {
        break missingId;
      }

      id = R.id.to_capacity;
      AspectRatioImageView toCapacity = ViewBindings.findChildViewById(rootView, id);
      if (toCapacity == null) {
        break missingId;
      }

      id = R.id.to_other;
      AspectRatioImageView toOther = ViewBindings.findChildViewById(rootView, id);
      if (toOther == null) {
        break missingId;
      }

      id = R.id.to_present;
      AspectRatioImageView toPresent = ViewBindings.findChildViewById(rootView, id);
      if (toPresent == null) {
        break missingId;
      }

      id = R.id.view2;
      AspectRatioImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All twelve references are confirmed non-null at this point. If the root is not a
      // FrameLayout, the cast throws ClassCastException.
      return new ActivityTopBinding((FrameLayout) rootView, adLayout, badgePresent, debug, image,
          splash, start, title, toApps, toCapacity, toOther, toPresent, view2);
    }
    // Converts the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
