/*
 * Binds the adcrops_view_footer layout, whose root LinearLayout is itself the footer view, with a
 * progress bar and a text view found beneath it. Both inflate overloads funnel into bind, which
 * fails with a NullPointerException naming the first missing child id.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;

public final class AdcropsViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adcropsListViewFooter;

  @NonNull
  public final ProgressBar adcropsListViewFooterProgressbar;

  @NonNull
  public final TextView adcropsListViewFooterTextView;

  private AdcropsViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adcropsListViewFooter,
      @NonNull ProgressBar adcropsListViewFooterProgressbar,
      @NonNull TextView adcropsListViewFooterTextView) {
    this.rootView = rootView;
    this.adcropsListViewFooter = adcropsListViewFooter;
    this.adcropsListViewFooterProgressbar = adcropsListViewFooterProgressbar;
    this.adcropsListViewFooterTextView = adcropsListViewFooterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdcropsViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdcropsViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because with attachToRoot true LayoutInflater would return the
    // parent rather than the footer; the view is added by hand only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adcrops_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdcropsViewFooterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // The root is the footer, not a child, so it is cast rather than looked up; this cast runs
      // before any lookup, so a non-LinearLayout root fails with a ClassCastException first.
      LinearLayout adcropsListViewFooter = (LinearLayout) rootView;

      // With the progress bar present but the text view missing, the message names
      // adcrops_list_view_FooterTextView; with both missing, only the progress bar id is reported.
      id = R.id.adcrops_list_view_footer_progressbar;
      ProgressBar adcropsListViewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_FooterTextView;
      TextView adcropsListViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewFooterTextView == null) {
        break missingId;
      }

      // rootView and adcropsListViewFooter end up as the same object, so getRoot() and the public
      // field can be used interchangeably.
      return new AdcropsViewFooterBinding((LinearLayout) rootView, adcropsListViewFooter,
          adcropsListViewFooterProgressbar, adcropsListViewFooterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
