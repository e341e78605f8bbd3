/*
 * Binds a LinearLayout-rooted header cell with eleven children: the TextViews traffic_today,
 * traffic_yesterday, traffic_two_days_ago and traffic_total; the CustomTextViews each_app_title,
 * view40, view42, view43 and view44; an AspectRatioImageView called hotcake; and a nested
 * LinearLayout. inflate builds the tree and passes it to bind. bind walks the eleven child IDs in
 * order, uses the root itself for the root field, and fails with an exception naming the first ID
 * it cannot find.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class CellCheckDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView eachAppTitle;

  @NonNull
  public final AspectRatioImageView hotcake;

  /**
   * Resolved through its own ID, R.id.linearLayout, unlike root, which is the layout root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The same object as rootView. It is assigned by casting because the lookup helper only searches
   * the root's descendants.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView trafficToday;

  @NonNull
  public final TextView trafficTotal;

  @NonNull
  public final TextView trafficTwoDaysAgo;

  @NonNull
  public final TextView trafficYesterday;

  @NonNull
  public final CustomTextView view40;

  @NonNull
  public final CustomTextView view42;

  @NonNull
  public final CustomTextView view43;

  @NonNull
  public final CustomTextView view44;

  /**
   * Private: only bind calls it, after all eleven ID lookups have succeeded and the root cast has
   * passed.
   */
  private CellCheckDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView eachAppTitle, @NonNull AspectRatioImageView hotcake,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout root,
      @NonNull TextView trafficToday, @NonNull TextView trafficTotal,
      @NonNull TextView trafficTwoDaysAgo, @NonNull TextView trafficYesterday,
      @NonNull CustomTextView view40, @NonNull CustomTextView view42,
      @NonNull CustomTextView view43, @NonNull CustomTextView view44) {
    this.rootView = rootView;
    this.eachAppTitle = eachAppTitle;
    this.hotcake = hotcake;
    this.linearLayout = linearLayout;
    this.root = root;
    this.trafficToday = trafficToday;
    this.trafficTotal = trafficTotal;
    this.trafficTwoDaysAgo = trafficTwoDaysAgo;
    this.trafficYesterday = trafficYesterday;
    this.view40 = view40;
    this.view42 = view42;
    this.view43 = view43;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCheckDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCheckDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the header root is returned rather than the parent; the parent
    // only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.cell_check_detail_header, parent, false);
    // Needs a non-null parent; the root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCheckDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving its ID in id. For example, if
    // traffic_total is missing, the four lookups before it have succeeded and the remaining six
    // never run.
    missingId: {
      id = R.id.each_app_title;
      CustomTextView eachAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (eachAppTitle == null) {
        break missingId;
      }

      id = R.id.hotcake;
      AspectRatioImageView hotcake = ViewBindings.findChildViewById(rootView, id);
      if (hotcake == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first three lookups and
      // before the traffic_ views are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.traffic_today;
      TextView trafficToday = ViewBindings.findChildViewById(rootView, id);
      if (trafficToday == null) {
        break missingId;
      }

      id = R.id.traffic_total;
      TextView trafficTotal = ViewBindings.findChildViewById(rootView, id);
      if (trafficTotal == null) {
        break missingId;
      }

      id = R.id.traffic_two_days_ago;
      TextView trafficTwoDaysAgo = ViewBindings.findChildViewById(rootView, id);
      if (trafficTwoDaysAgo == null) {
        break missingId;
      }

      id = R.id.traffic_yesterday;
      TextView trafficYesterday = ViewBindings.findChildViewById(rootView, id);
      if (trafficYesterday == null) {
        break missingId;
      }

      id = R.id.view40;
      CustomTextView view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      id = R.id.view42;
      CustomTextView view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view43;
      CustomTextView view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.view44;
      CustomTextView view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      // Reached only if all eleven children exist, so every @NonNull field holds a real view.
      return new CellCheckDetailHeaderBinding((LinearLayout) rootView, eachAppTitle, hotcake,
          linearLayout, root, trafficToday, trafficTotal, trafficTwoDaysAgo, trafficYesterday,
          view40, view42, view43, view44);
    }
    // Turns the int ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException at bind time, rather than through a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
