/*
 * Gives typed access to the 14 required child views of the layout with a list, a main image over
 * background images, left and right arrow frames and a download area. Either inflate overload
 * inflates that layout and passes the root to bind. bind finds every child by id in field order
 * and builds the binding only when all of them exist. The first missing id ends the search and is
 * reported by name in a NullPointerException. Fields are final and set once by the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityPresentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given view to
   * FrameLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout arrowLeft;

  @NonNull
  public final FrameLayout arrowRight;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AspectRatioImageView bg;

  @NonNull
  public final AspectRatioImageView bgFrame;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final AspectRatioImageView download;

  @NonNull
  public final FrameLayout downloadArea;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final AspectRatioImageView view3;

  @NonNull
  public final CustomTextView view6;

  /**
   * Arguments come in field order and are stored unchanged. Only bind calls this constructor,
   * after every lookup has returned non-null.
   */
  private ActivityPresentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull FrameLayout arrowLeft, @NonNull FrameLayout arrowRight, @NonNull ImageView back,
      @NonNull AspectRatioImageView bg, @NonNull AspectRatioImageView bgFrame,
      @NonNull CustomTextView description, @NonNull AspectRatioImageView download,
      @NonNull FrameLayout downloadArea, @NonNull AspectRatioImageView image,
      @NonNull RecyclerView list, @NonNull CustomTextView view,
      @NonNull AspectRatioImageView view3, @NonNull CustomTextView view6) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.back = back;
    this.bg = bg;
    this.bgFrame = bgFrame;
    this.description = description;
    this.download = download;
    this.downloadArea = downloadArea;
    this.image = image;
    this.list = list;
    this.view = view;
    this.view3 = view3;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // while the addView below does the attaching. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first miss. For example, if download_area were absent, the eight lookups
    // from ad_layout through download succeed, the five later ids from image to view6 are not
    // checked, and the message names download_area alone.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      FrameLayout arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      FrameLayout arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      AspectRatioImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_frame;
      AspectRatioImageView bgFrame = ViewBindings.findChildViewById(rootView, id);
      if (bgFrame == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download;
      AspectRatioImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_area;
      FrameLayout downloadArea = ViewBindings.findChildViewById(rootView, id);
      if (downloadArea == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      AspectRatioImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view6;
      CustomTextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded. The argument order must match the
      // constructor's parameters, because many share a type, such as the six AspectRatioImageView
      // arguments, and a swap would still compile.
      return new ActivityPresentBinding((FrameLayout) rootView, adLayout, arrowLeft, arrowRight,
          back, bg, bgFrame, description, download, downloadArea, image, list, view, view3, view6);
    }
    // getResourceName gives the full resource name in the form package:type/entry, so the message
    // names the missing view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
