/*
 * Binds the adcrops_view_detail layout, whose root is a ScrollView, into one object with typed
 * public fields for eighteen descendant views: image views, text views, edit texts and two
 * buttons. Callers inflate the layout through either inflate overload or pass an existing root to
 * bind. Both paths end in bind, which fetches each child by id in a fixed order and calls the
 * private constructor only once all eighteen are present. A binding therefore never contains a
 * null field, and a missing view surfaces as a NullPointerException naming the first absent id.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;

/**
 * Has no behaviour beyond finding views: the only way to obtain an instance is bind, and the final
 * fields mean each binding belongs to exactly one inflated ScrollView tree.
 */
public final class AdcropsViewDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is assigned from the view carrying the matching id, and the declared class
   * is checked at that assignment in bind. For instance, a layout that used a plain TextView where
   * an EditText field is declared would fail there with a ClassCastException rather than later at
   * use.
   */
  @NonNull
  public final ImageView adcropsDetailViewAppIcon;

  @NonNull
  public final TextView adcropsDetailViewAppName;

  @NonNull
  public final ImageView adcropsDetailViewArrowDown;

  @NonNull
  public final ImageView adcropsDetailViewArrowUp;

  @NonNull
  public final TextView adcropsDetailViewCategory;

  @NonNull
  public final Button adcropsDetailViewCloseButton;

  @NonNull
  public final EditText adcropsDetailViewConversionEditText;

  @NonNull
  public final TextView adcropsDetailViewConversionTitleLabel;

  @NonNull
  public final EditText adcropsDetailViewDescriptionEditText;

  @NonNull
  public final TextView adcropsDetailViewDescriptionTitleLabel;

  @NonNull
  public final EditText adcropsDetailViewDetailEditText;

  @NonNull
  public final TextView adcropsDetailViewDetailTitleLabel;

  @NonNull
  public final Button adcropsDetailViewInstallButton;

  @NonNull
  public final TextView adcropsDetailViewMarketName;

  @NonNull
  public final TextView adcropsDetailViewPoint;

  @NonNull
  public final ImageView adcropsDetailViewPointImageView;

  @NonNull
  public final TextView adcropsDetailViewPrice;

  @NonNull
  public final ImageView adcropsDetailViewPriceImageView;

  private AdcropsViewDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView adcropsDetailViewAppIcon, @NonNull TextView adcropsDetailViewAppName,
      @NonNull ImageView adcropsDetailViewArrowDown, @NonNull ImageView adcropsDetailViewArrowUp,
      @NonNull TextView adcropsDetailViewCategory, @NonNull Button adcropsDetailViewCloseButton,
      @NonNull EditText adcropsDetailViewConversionEditText,
      @NonNull TextView adcropsDetailViewConversionTitleLabel,
      @NonNull EditText adcropsDetailViewDescriptionEditText,
      @NonNull TextView adcropsDetailViewDescriptionTitleLabel,
      @NonNull EditText adcropsDetailViewDetailEditText,
      @NonNull TextView adcropsDetailViewDetailTitleLabel,
      @NonNull Button adcropsDetailViewInstallButton, @NonNull TextView adcropsDetailViewMarketName,
      @NonNull TextView adcropsDetailViewPoint, @NonNull ImageView adcropsDetailViewPointImageView,
      @NonNull TextView adcropsDetailViewPrice,
      @NonNull ImageView adcropsDetailViewPriceImageView) {
    // Copies each reference straight into its field with no checks; bind guarantees that none of
    // them is null before calling this.
    this.rootView = rootView;
    this.adcropsDetailViewAppIcon = adcropsDetailViewAppIcon;
    this.adcropsDetailViewAppName = adcropsDetailViewAppName;
    this.adcropsDetailViewArrowDown = adcropsDetailViewArrowDown;
    this.adcropsDetailViewArrowUp = adcropsDetailViewArrowUp;
    this.adcropsDetailViewCategory = adcropsDetailViewCategory;
    this.adcropsDetailViewCloseButton = adcropsDetailViewCloseButton;
    this.adcropsDetailViewConversionEditText = adcropsDetailViewConversionEditText;
    this.adcropsDetailViewConversionTitleLabel = adcropsDetailViewConversionTitleLabel;
    this.adcropsDetailViewDescriptionEditText = adcropsDetailViewDescriptionEditText;
    this.adcropsDetailViewDescriptionTitleLabel = adcropsDetailViewDescriptionTitleLabel;
    this.adcropsDetailViewDetailEditText = adcropsDetailViewDetailEditText;
    this.adcropsDetailViewDetailTitleLabel = adcropsDetailViewDetailTitleLabel;
    this.adcropsDetailViewInstallButton = adcropsDetailViewInstallButton;
    this.adcropsDetailViewMarketName = adcropsDetailViewMarketName;
    this.adcropsDetailViewPoint = adcropsDetailViewPoint;
    this.adcropsDetailViewPointImageView = adcropsDetailViewPointImageView;
    this.adcropsDetailViewPrice = adcropsDetailViewPrice;
    this.adcropsDetailViewPriceImageView = adcropsDetailViewPriceImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdcropsViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater does not apply the root's layout params from the XML and the
    // view is not attached; the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdcropsViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the ScrollView, and bind would then look for the ids under the wrong view; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.adcrops_view_detail, parent, false);
    // The view is added only on request; attachToParent true needs a non-null parent, since a null
    // one throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path inflated the view, the same lookups in bind decide whether a binding is
    // returned or an exception thrown.
    return bind(root);
  }

  /**
   * Searches descendants of rootView only, one id at a time in the fixed order below, and abandons
   * the whole binding at the first id that yields null.
   */
  @NonNull
  public static AdcropsViewDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // The check order sets what gets reported: with both the install button and the price label
      // missing, the install button id is checked first, so only it appears in the message.
      id = R.id.adcrops_detail_view_appIcon;
      ImageView adcropsDetailViewAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewAppIcon == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_appName;
      TextView adcropsDetailViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewAppName == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_arrow_down;
      ImageView adcropsDetailViewArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewArrowDown == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_arrow_up;
      ImageView adcropsDetailViewArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewArrowUp == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_category;
      TextView adcropsDetailViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewCategory == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_close_button;
      Button adcropsDetailViewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewCloseButton == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_conversionEditText;
      EditText adcropsDetailViewConversionEditText = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewConversionEditText == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_conversion_title_label;
      TextView adcropsDetailViewConversionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewConversionTitleLabel == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_descriptionEditText;
      EditText adcropsDetailViewDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_description_title_label;
      TextView adcropsDetailViewDescriptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewDescriptionTitleLabel == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_detailEditText;
      EditText adcropsDetailViewDetailEditText = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewDetailEditText == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_detail_title_label;
      TextView adcropsDetailViewDetailTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewDetailTitleLabel == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_install_button;
      Button adcropsDetailViewInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewInstallButton == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_marketName;
      TextView adcropsDetailViewMarketName = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewMarketName == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_point;
      TextView adcropsDetailViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewPoint == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_point_imageView;
      ImageView adcropsDetailViewPointImageView = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewPointImageView == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_price;
      TextView adcropsDetailViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewPrice == null) {
        break missingId;
      }

      id = R.id.adcrops_detail_view_price_imageView;
      ImageView adcropsDetailViewPriceImageView = ViewBindings.findChildViewById(rootView, id);
      if (adcropsDetailViewPriceImageView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root itself is cast here, so a
      // root that is not a ScrollView throws a ClassCastException even with every child present.
      return new AdcropsViewDetailBinding((ScrollView) rootView, adcropsDetailViewAppIcon,
          adcropsDetailViewAppName, adcropsDetailViewArrowDown, adcropsDetailViewArrowUp,
          adcropsDetailViewCategory, adcropsDetailViewCloseButton,
          adcropsDetailViewConversionEditText, adcropsDetailViewConversionTitleLabel,
          adcropsDetailViewDescriptionEditText, adcropsDetailViewDescriptionTitleLabel,
          adcropsDetailViewDetailEditText, adcropsDetailViewDetailTitleLabel,
          adcropsDetailViewInstallButton, adcropsDetailViewMarketName, adcropsDetailViewPoint,
          adcropsDetailViewPointImageView, adcropsDetailViewPrice, adcropsDetailViewPriceImageView);
    }
    // Resolves the numeric id to its full resource name, in package:type/entry form, so the
    // failure names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding escapes: every path that leaves the labeled block ends in this
    // throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
