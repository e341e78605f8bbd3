/*
 * Holds typed references to eighteen child views of the activity_check layout plus its FrameLayout
 * root. The inflate overloads inflate the layout and hand its root to bind. bind checks every
 * required id in field order and either builds the binding or throws a NullPointerException naming
 * the first absent id, so a returned binding never holds a null view.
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

public final class ActivityCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout area;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView detail;

  @NonNull
  public final CustomTextView enableType;

  @NonNull
  public final CustomTextView gb;

  @NonNull
  public final AspectRatioImageView getLimitedWp;

  @NonNull
  public final AspectRatioImageView hotcake;

  @NonNull
  public final LinearLayout iconAd;

  @NonNull
  public final CustomTextView mb;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final AspectRatioImageView pisuke;

  @NonNull
  public final AspectRatioImageView recommendApp;

  @NonNull
  public final CustomTextView stitch;

  @NonNull
  public final LinearLayout tv;

  @NonNull
  public final AspectRatioImageView usagi;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final AspectRatioImageView view4;

  /**
   * Private, so the only way to obtain an instance is bind, which has already proven every
   * argument non-null.
   */
  private ActivityCheckBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull FrameLayout area, @NonNull ImageView back, @NonNull ImageView detail,
      @NonNull CustomTextView enableType, @NonNull CustomTextView gb,
      @NonNull AspectRatioImageView getLimitedWp, @NonNull AspectRatioImageView hotcake,
      @NonNull LinearLayout iconAd, @NonNull CustomTextView mb, @NonNull ImageView menu,
      @NonNull AspectRatioImageView pisuke, @NonNull AspectRatioImageView recommendApp,
      @NonNull CustomTextView stitch, @NonNull LinearLayout tv, @NonNull AspectRatioImageView usagi,
      @NonNull CustomTextView view, @NonNull AspectRatioImageView view4) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.area = area;
    this.back = back;
    this.detail = detail;
    this.enableType = enableType;
    this.gb = gb;
    this.getLimitedWp = getLimitedWp;
    this.hotcake = hotcake;
    this.iconAd = iconAd;
    this.mb = mb;
    this.menu = menu;
    this.pisuke = pisuke;
    this.recommendApp = recommendApp;
    this.stitch = stitch;
    this.tv = tv;
    this.usagi = usagi;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes produce no LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root itself; with true,
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way that you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return below and leaves id pointing at the
    // lookup that failed.
    missingId: {
      id = R.id.ad_layout;
      // ad_layout is checked first, so if several ids are absent the error names this one. The
      // search covers rootView's descendants, not rootView itself.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.area;
      FrameLayout area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail;
      ImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The XML id enable_type is exposed as the camelCase field enableType; the other underscored
      // ids map the same way.
      id = R.id.enable_type;
      CustomTextView enableType = ViewBindings.findChildViewById(rootView, id);
      if (enableType == null) {
        break missingId;
      }

      id = R.id.gb;
      CustomTextView gb = ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      // The assignment's type sets the cast, so a view with this id but of another class throws
      // ClassCastException rather than the missing-id error.
      id = R.id.get_limited_wp;
      AspectRatioImageView getLimitedWp = ViewBindings.findChildViewById(rootView, id);
      if (getLimitedWp == null) {
        break missingId;
      }

      id = R.id.hotcake;
      AspectRatioImageView hotcake = ViewBindings.findChildViewById(rootView, id);
      if (hotcake == null) {
        break missingId;
      }

      id = R.id.icon_ad;
      LinearLayout iconAd = ViewBindings.findChildViewById(rootView, id);
      if (iconAd == null) {
        break missingId;
      }

      id = R.id.mb;
      CustomTextView mb = ViewBindings.findChildViewById(rootView, id);
      if (mb == null) {
        break missingId;
      }

      // The order here matches the alphabetical field order, which fixes which id gets reported
      // when more than one is absent.
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pisuke;
      AspectRatioImageView pisuke = ViewBindings.findChildViewById(rootView, id);
      if (pisuke == null) {
        break missingId;
      }

      id = R.id.recommend_app;
      AspectRatioImageView recommendApp = ViewBindings.findChildViewById(rootView, id);
      if (recommendApp == null) {
        break missingId;
      }

      id = R.id.stitch;
      CustomTextView stitch = ViewBindings.findChildViewById(rootView, id);
      if (stitch == null) {
        break missingId;
      }

      id = R.id.tv;
      LinearLayout tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.usagi;
      AspectRatioImageView usagi = ViewBindings.findChildViewById(rootView, id);
      if (usagi == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view4 is the last check, so reaching the return means all eighteen views were found.
      id = R.id.view4;
      AspectRatioImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All locals are non-null at this point, which is what makes the @NonNull fields hold.
      return new ActivityCheckBinding((FrameLayout) rootView, adLayout, area, back, detail,
          enableType, gb, getLimitedWp, hotcake, iconAd, mb, menu, pisuke, recommendApp, stitch, tv,
          usagi, view, view4);
    }
    // Converts the failed int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
