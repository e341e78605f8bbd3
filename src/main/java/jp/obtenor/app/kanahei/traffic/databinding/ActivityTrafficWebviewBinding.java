/*
 * Holds typed references to the root LinearLayout of the activity_traffic_webview layout and to
 * thirteen of its descendants, so screen code can reach them without repeated lookups. Either
 * inflate overload builds the view tree from the layout resource and hands it to bind. bind
 * resolves every child by id and passes them all to the private constructor, and it can also be
 * called directly on a tree that is already inflated. Once built, an instance never changes, and a
 * missing child stops construction with a NullPointerException that names the resource id.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views found when bind ran, even if the tree changes later.
 */
public final class ActivityTrafficWebviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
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
  public final TextView gb;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView plus;

  @NonNull
  public final ImageView reload;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView transitWeb;

  @NonNull
  public final CustomTextView view3;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this constructor, so every instance has already passed all thirteen null
   * checks.
   */
  private ActivityTrafficWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ImageView back, @NonNull ImageView forward,
      @NonNull TextView gb, @NonNull LinearLayout linearLayout2, @NonNull TextView minus,
      @NonNull TextView plus, @NonNull ImageView reload, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView transitWeb, @NonNull CustomTextView view3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.forward = forward;
    this.gb = gb;
    this.linearLayout2 = linearLayout2;
    this.minus = minus;
    this.plus = plus;
    this.reload = reload;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.transitWeb = transitWeb;
    this.view3 = view3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout_ attributes, so the caller
    // must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies LayoutParams and inflate
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_traffic_webview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // For example, if ad_layout and back are found but forward is not, id holds R.id.forward when
    // the break fires and the exception names that id; later ids are never checked.
    missingId: {
      id = R.id.ad_layout;
      // The generic result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException instead of breaking out as missing.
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

      id = R.id.gb;
      TextView gb = ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.transit_web;
      TextView transitWeb = ViewBindings.findChildViewById(rootView, id);
      if (transitWeb == null) {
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

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException
      // after all the children were found.
      return new ActivityTrafficWebviewBinding((LinearLayout) rootView, adLayout, back, forward,
          gb, linearLayout2, minus, plus, reload, textView33, textView34, transitWeb, view3,
          webview);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // message names the view, e.g. "...:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
