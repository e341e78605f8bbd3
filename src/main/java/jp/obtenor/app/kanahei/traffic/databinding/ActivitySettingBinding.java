/*
 * Gives code typed, non-null access to the views of the activity_setting layout, so they need no
 * repeated id lookups. Both inflate methods build the layout and pass its top view to bind. bind
 * looks up each required child by id in a fixed order. It either returns a binding with all
 * twenty-one child references filled, or throws naming the first id it could not find. The fields
 * are final and set only in the private constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reached through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's outermost element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields hold the layout's child views, declared in the same order in which bind
   * looks them up. The CustomTextView fields use the same generic lookup as the platform widgets.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView enableMobile;

  @NonNull
  public final ImageView enableWifi;

  @NonNull
  public final ImageView enableWimax;

  @NonNull
  public final TextView gb;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout limitArea;

  @NonNull
  public final TextView limitBytes;

  @NonNull
  public final LinearLayout monthlyTraffic;

  @NonNull
  public final ImageView onoff;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startDay;

  @NonNull
  public final LinearLayout startDayArea;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final CustomTextView view37;

  @NonNull
  public final CustomTextView view39;

  /**
   * Only bind calls this. It passes the root and then each child in field order, and each child
   * has already been checked for null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView back, @NonNull ImageView enableMobile, @NonNull ImageView enableWifi,
      @NonNull ImageView enableWimax, @NonNull TextView gb, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull LinearLayout limitArea,
      @NonNull TextView limitBytes, @NonNull LinearLayout monthlyTraffic, @NonNull ImageView onoff,
      @NonNull ScrollView scrollView, @NonNull TextView startDay,
      @NonNull LinearLayout startDayArea, @NonNull TextView textView27, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull CustomTextView view, @NonNull CustomTextView view37,
      @NonNull CustomTextView view39) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.enableMobile = enableMobile;
    this.enableWifi = enableWifi;
    this.enableWimax = enableWimax;
    this.gb = gb;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.limitArea = limitArea;
    this.limitBytes = limitBytes;
    this.monthlyTraffic = monthlyTraffic;
    this.onoff = onoff;
    this.scrollView = scrollView;
    this.startDay = startDay;
    this.startDayArea = startDayArea;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.view = view;
    this.view37 = view37;
    this.view39 = view39;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding
   * requires so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is needed even when attachToParent is true. With true, LayoutInflater
    // returns the parent rather than the layout's own root, and bind would then search and cast
    // the wrong view. The parent is still passed so that layout parameters for it are generated.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand gives the same tree. A null parent combined with attachToParent true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from activity_setting. ViewBindings.findChildViewById
   * searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because lookups run in order, only the first absent view is reported. For example, if both
      // back and gb are missing, id still holds R.id.back when the block is left.
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.enable_mobile;
      ImageView enableMobile = ViewBindings.findChildViewById(rootView, id);
      if (enableMobile == null) {
        break missingId;
      }

      id = R.id.enable_wifi;
      ImageView enableWifi = ViewBindings.findChildViewById(rootView, id);
      if (enableWifi == null) {
        break missingId;
      }

      id = R.id.enable_wimax;
      ImageView enableWimax = ViewBindings.findChildViewById(rootView, id);
      if (enableWimax == null) {
        break missingId;
      }

      id = R.id.gb;
      TextView gb = ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.limit_area;
      LinearLayout limitArea = ViewBindings.findChildViewById(rootView, id);
      if (limitArea == null) {
        break missingId;
      }

      id = R.id.limit_bytes;
      TextView limitBytes = ViewBindings.findChildViewById(rootView, id);
      if (limitBytes == null) {
        break missingId;
      }

      id = R.id.monthly_traffic;
      LinearLayout monthlyTraffic = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTraffic == null) {
        break missingId;
      }

      id = R.id.onoff;
      ImageView onoff = ViewBindings.findChildViewById(rootView, id);
      if (onoff == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_day;
      TextView startDay = ViewBindings.findChildViewById(rootView, id);
      if (startDay == null) {
        break missingId;
      }

      id = R.id.start_day_area;
      LinearLayout startDayArea = ViewBindings.findChildViewById(rootView, id);
      if (startDayArea == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view37;
      CustomTextView view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      id = R.id.view39;
      CustomTextView view39 = ViewBindings.findChildViewById(rootView, id);
      if (view39 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. If rootView is not a LinearLayout, the cast throws
      // ClassCastException instead of the missing-view exception.
      return new ActivitySettingBinding((LinearLayout) rootView, adLayout, back, enableMobile,
          enableWifi, enableWimax, gb, imageView5, imageView6, limitArea, limitBytes,
          monthlyTraffic, onoff, scrollView, startDay, startDayArea, textView27, textView30,
          textView31, view, view37, view39);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so the message names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
