/*
 * Wraps a RelativeLayout-rooted layout and exposes its two image views and one text view as
 * non-null fields. inflate builds the tree and hands it to bind. bind can also wrap a tree
 * inflated elsewhere; it checks the three child IDs in turn and throws if any is absent.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;

public final class AmoadNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IconImage;

  @NonNull
  public final ImageView MainImage;

  @NonNull
  public final TextView ServiceName;

  private AmoadNativeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IconImage,
      @NonNull ImageView MainImage, @NonNull TextView ServiceName) {
    this.rootView = rootView;
    this.IconImage = IconImage;
    this.MainImage = MainImage;
    this.ServiceName = ServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmoadNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmoadNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root and parent only supplies
    // LayoutParams. If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.amoad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmoadNativeBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.IconImage;
      ImageView IconImage = ViewBindings.findChildViewById(rootView, id);
      if (IconImage == null) {
        break missingId;
      }

      id = R.id.MainImage;
      ImageView MainImage = ViewBindings.findChildViewById(rootView, id);
      if (MainImage == null) {
        break missingId;
      }

      id = R.id.ServiceName;
      TextView ServiceName = ViewBindings.findChildViewById(rootView, id);
      if (ServiceName == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups. A root that is not a RelativeLayout passes
      // all three checks and then fails with ClassCastException.
      return new AmoadNativeBinding((RelativeLayout) rootView, IconImage, MainImage, ServiceName);
    }
    // Builds the message from the resource name of the missing ID. For example, a layout without
    // ServiceName reports that ID even though IconImage and MainImage were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
