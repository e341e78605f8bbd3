/*
 * Binds the adcrops_view_header layout, whose root LinearLayout is itself the header view, with a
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

public final class AdcropsViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adcropsListViewHeader;

  @NonNull
  public final ProgressBar adcropsListViewHeaderProgressbar;

  @NonNull
  public final TextView adcropsListViewHeaderTextView;

  private AdcropsViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adcropsListViewHeader,
      @NonNull ProgressBar adcropsListViewHeaderProgressbar,
      @NonNull TextView adcropsListViewHeaderTextView) {
    this.rootView = rootView;
    this.adcropsListViewHeader = adcropsListViewHeader;
    this.adcropsListViewHeaderProgressbar = adcropsListViewHeaderProgressbar;
    this.adcropsListViewHeaderTextView = adcropsListViewHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdcropsViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdcropsViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, since with attachToRoot true LayoutInflater would hand back the
    // parent instead of the header; addView runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adcrops_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdcropsViewHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // The header is the root itself, so it is cast, not searched for; because this cast comes
      // first, a root of another class throws ClassCastException before any id is checked.
      LinearLayout adcropsListViewHeader = (LinearLayout) rootView;

      // With the progress bar present but the text view absent, the message names
      // adcrops_list_view_HeaderTextView; with both absent, only the progress bar id is reported.
      id = R.id.adcrops_list_view_header_progressbar;
      ProgressBar adcropsListViewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.adcrops_list_view_HeaderTextView;
      TextView adcropsListViewHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (adcropsListViewHeaderTextView == null) {
        break missingId;
      }

      // rootView and adcropsListViewHeader refer to the same object, so getRoot() and the public
      // field give the same view.
      return new AdcropsViewHeaderBinding((LinearLayout) rootView, adcropsListViewHeader,
          adcropsListViewHeaderProgressbar, adcropsListViewHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
