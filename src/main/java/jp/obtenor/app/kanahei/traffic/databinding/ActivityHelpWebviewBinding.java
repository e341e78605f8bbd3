/*
 * Gives typed access to the views of the help web page layout (a web view plus back, forward and
 * reload images) so callers need no id lookups of their own. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each required child by id in a fixed order and
 * builds the binding only when all six are present; otherwise it throws. The resulting object
 * returns the root from getRoot and exposes the children as final fields, each set once in the
 * private constructor.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityHelpWebviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given view to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final CustomTextView view3;

  @NonNull
  public final WebView webview;

  private ActivityHelpWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView back, @NonNull ImageView forward, @NonNull ImageView reload,
      @NonNull CustomTextView view3, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.forward = forward;
    this.reload = reload;
    this.view3 = view3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // leaving attachment to the explicit addView below, so root is always the layout's own top
    // view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if reload were absent,
    // back and forward are found, id is left holding R.id.reload, and the message ends with that
    // id's resource name.
    missingId: {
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

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityHelpWebviewBinding((LinearLayout) rootView, adLayout, back, forward,
          reload, view3, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
