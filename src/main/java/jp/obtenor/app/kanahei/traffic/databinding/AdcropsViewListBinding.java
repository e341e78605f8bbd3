/*
 * Inflates or wraps a list-row layout whose root is a LinearLayout, and holds typed, non-null
 * references to its children: an app icon, an app name, two arrow images, a description, an
 * install button, a price text and a price icon. Callers get an instance only through inflate,
 * which builds the view tree and passes it to bind, or by calling bind on a view that is already
 * inflated. bind looks up each child by resource ID and stops at the first one that is absent. The
 * root is cast rather than looked up, so adcropsListView and the private rootView are the same
 * object.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;

public final class AdcropsViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup,
   * because the lookup helper searches only the views below the root.
   */
  @NonNull
  public final LinearLayout adcropsListView;

  @NonNull
  public final ImageView adcropsListViewAppIcon;

  @NonNull
  public final TextView adcropsListViewAppName;

  @NonNull
  public final ImageView adcropsListViewArrowDown;

  @NonNull
  public final ImageView adcropsListViewArrowUp;

  @NonNull
  public final TextView adcropsListViewDescription;

  @NonNull
  public final Button adcropsListViewInstallButton;

  @NonNull
  public final TextView adcropsListViewPrice;

  @NonNull
  public final ImageView adcropsListViewPriceIcon;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private AdcropsViewListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adcropsListView, @NonNull ImageView adcropsListViewAppIcon,
      @NonNull TextView adcropsListViewAppName, @NonNull ImageView adcropsListViewArrowDown,
      @NonNull ImageView adcropsListViewArrowUp, @NonNull TextView adcropsListViewDescription,
      @NonNull Button adcropsListViewInstallButton, @NonNull TextView adcropsListViewPrice,
      @NonNull ImageView adcropsListViewPriceIcon) {
    this.rootView = rootView;
    this.adcropsListView = adcropsListView;
    this.adcropsListViewAppIcon = adcropsListViewAppIcon;
    this.adcropsListViewAppName = adcropsListViewAppName;
    this.adcropsListViewArrowDown = adcropsListViewArrowDown;
    this.adcropsListViewArrowUp = adcropsListViewArrowUp;
    this.adcropsListViewDescription = adcropsListViewDescription;
    this.adcropsListViewInstallButton = adcropsListViewInstallButton;
    this.adcropsListViewPrice = adcropsListViewPrice;
    this.adcropsListViewPriceIcon = adcropsListViewPriceIcon;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot build LayoutParams for the root. Its layout_
   * attributes are dropped until a container assigns its own.
   */
  @NonNull
  public static AdcropsViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdcropsViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // The parent is still used to build the root's LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.adcrops_view_list, parent, false);
    // When attachToParent is true, parent must be non-null. addView then appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdcropsViewListBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the view passed in is not a LinearLayout.
    LinearLayout adcropsListView = (LinearLayout) rootView;

    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id naming
    // the view that was missing. The lookups run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.adcrops_list_view_appIcon;
      ImageView adcropsListViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewAppIcon == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_appName;
      TextView adcropsListViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewAppName == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_arrow_down;
      ImageView adcropsListViewArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewArrowDown == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_arrow_up;
      ImageView adcropsListViewArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewArrowUp == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_description;
      TextView adcropsListViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewDescription == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_install_button;
      Button adcropsListViewInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewInstallButton == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_price;
      TextView adcropsListViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewPrice == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_price_icon;
      ImageView adcropsListViewPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewPriceIcon == null) {
        break missingId;
      }

      // Reached only when all eight children were found, so every @NonNull field holds a real
      // view.
      return new AdcropsViewListBinding((LinearLayout) rootView, adcropsListView,
          adcropsListViewAppIcon, adcropsListViewAppName, adcropsListViewArrowDown,
          adcropsListViewArrowUp, adcropsListViewDescription, adcropsListViewInstallButton,
          adcropsListViewPrice, adcropsListViewPriceIcon);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks one of these IDs fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
