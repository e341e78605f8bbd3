/*
 * Binds a FrameLayout-rooted cell layout holding a badge image, a background FrameLayout, an inner
 * LinearLayout and an AspectRatioImageView. inflate creates the views and hands them to bind. bind
 * resolves the four children by ID in order and throws on the first one missing. The root field is
 * the same object that getRoot() returns.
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

public final class CellAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final AspectRatioImageView image;

  /**
   * Not found by ID: bind assigns the cast root here, because the lookup helper only searches
   * below the root.
   */
  @NonNull
  public final FrameLayout root;

  private CellAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull FrameLayout bg, @NonNull LinearLayout frame, @NonNull AspectRatioImageView image,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.badge = badge;
    this.bg = bg;
    this.frame = frame;
    this.image = image;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the cell root, while
    // still letting the parent's type shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.cell_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is named when several are missing: badge is checked first
    // and image last.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four children
      // have been found.
      FrameLayout root = (FrameLayout) rootView;

      return new CellAlbumBinding((FrameLayout) rootView, badge, bg, frame, image, root);
    }
    // The message carries the resource name of the ID that id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
