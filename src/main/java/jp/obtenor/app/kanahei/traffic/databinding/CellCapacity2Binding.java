/*
 * Binds a LinearLayout-rooted cell holding six CustomTextView children: three with the IDs
 * remain_comic, remain_map and remain_send_image, plus view27, view29 and view31. inflate produces
 * the root and calls bind. bind resolves each child by ID and casts the root for the root field.
 * Any missing child aborts binding with an exception naming its ID.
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

public final class CellCapacity2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView remainComic;

  @NonNull
  public final CustomTextView remainMap;

  @NonNull
  public final CustomTextView remainSendImage;

  /**
   * The same object that getRoot() returns; it is assigned from the root cast, not from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * view27, view29 and view31 use the same R.id values as the fields of the same names in
   * CellCapacity1Binding, since both bind methods look up R.id.view27, R.id.view29 and
   * R.id.view31.
   */
  @NonNull
  public final CustomTextView view27;

  @NonNull
  public final CustomTextView view29;

  @NonNull
  public final CustomTextView view31;

  private CellCapacity2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView remainComic, @NonNull CustomTextView remainMap,
      @NonNull CustomTextView remainSendImage, @NonNull LinearLayout root,
      @NonNull CustomTextView view27, @NonNull CustomTextView view29,
      @NonNull CustomTextView view31) {
    this.rootView = rootView;
    this.remainComic = remainComic;
    this.remainMap = remainMap;
    this.remainSendImage = remainSendImage;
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
  public static CellCapacity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCapacity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. The root is returned detached and is attached
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_capacity_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCapacity2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its target ID to id before searching, so whichever lookup returns null is
    // the ID reported below.
    missingId: {
      id = R.id.remain_comic;
      CustomTextView remainComic = ViewBindings.findChildViewById(rootView, id);
      if (remainComic == null) {
        break missingId;
      }

      id = R.id.remain_map;
      CustomTextView remainMap = ViewBindings.findChildViewById(rootView, id);
      if (remainMap == null) {
        break missingId;
      }

      id = R.id.remain_send_image;
      CustomTextView remainSendImage = ViewBindings.findChildViewById(rootView, id);
      if (remainSendImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another type. This happens after the three
      // remain_ lookups succeed and before the numbered ones run.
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

      return new CellCapacity2Binding((LinearLayout) rootView, remainComic, remainMap,
          remainSendImage, root, view27, view29, view31);
    }
    // getResourceName yields a name containing the entry, for example remain_map when only that
    // child is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
