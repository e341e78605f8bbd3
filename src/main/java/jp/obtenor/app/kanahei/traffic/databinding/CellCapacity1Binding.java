/*
 * Binds a LinearLayout-rooted cell with six CustomTextView children. Three have the IDs
 * remain_movie, remain_music and remain_web, and three have numbered IDs. inflate creates the tree
 * and passes it to bind, and bind may also be called on an existing tree. bind checks each child
 * ID in turn, uses the root itself as the root field, and throws NullPointerException naming the
 * first absent ID.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class CellCapacity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView remainMovie;

  @NonNull
  public final CustomTextView remainMusic;

  @NonNull
  public final CustomTextView remainWeb;

  /**
   * Alias of rootView, filled by casting the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomTextView view27;

  @NonNull
  public final CustomTextView view29;

  @NonNull
  public final CustomTextView view31;

  /**
   * The constructor is private, so instances come only from bind, after every child reference has
   * been checked for null.
   */
  private CellCapacity1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView remainMovie, @NonNull CustomTextView remainMusic,
      @NonNull CustomTextView remainWeb, @NonNull LinearLayout root,
      @NonNull CustomTextView view27, @NonNull CustomTextView view29,
      @NonNull CustomTextView view31) {
    this.rootView = rootView;
    this.remainMovie = remainMovie;
    this.remainMusic = remainMusic;
    this.remainWeb = remainWeb;
    this.root = root;
    this.view27 = view27;
    this.view29 = view29;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCapacity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCapacity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching, if requested,
    // is done by addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.cell_capacity_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCapacity1Binding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a break skips construction and falls through to the throw, with id
    // set to the ID whose lookup failed.
    missingId: {
      id = R.id.remain_movie;
      CustomTextView remainMovie = ViewBindings.findChildViewById(rootView, id);
      if (remainMovie == null) {
        break missingId;
      }

      id = R.id.remain_music;
      CustomTextView remainMusic = ViewBindings.findChildViewById(rootView, id);
      if (remainMusic == null) {
        break missingId;
      }

      id = R.id.remain_web;
      CustomTextView remainWeb = ViewBindings.findChildViewById(rootView, id);
      if (remainWeb == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a LinearLayout, ClassCastException is
      // thrown here, even though view27, view29 and view31 have not been checked yet.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.view27;
      CustomTextView view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view29;
      CustomTextView view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view31;
      CustomTextView view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      return new CellCapacity1Binding((LinearLayout) rootView, remainMovie, remainMusic,
          remainWeb, root, view27, view29, view31);
    }
    // Converts the failing ID to its resource name, so a missing remain_web child is reported by
    // name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
