/*
 * Binds a LinearLayout-rooted cell with eight children: the LinearLayouts body, left and right;
 * the ImageViews image and usagi; the TextViews name and traffic; and a CustomFrameLayout called
 * progress. inflate creates the tree and calls bind. bind looks up the eight IDs in declaration
 * order, reuses the cast root as root, and throws on the first ID it cannot find. All fields are
 * final, so an instance keeps referring to the view tree it was built from.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomFrameLayout;

public final class CellCheckDetailAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView name;

  @NonNull
  public final CustomFrameLayout progress;

  @NonNull
  public final LinearLayout right;

  /**
   * Alias of rootView, obtained by casting, because the lookup helper does not match the root's
   * own ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final ImageView usagi;

  /**
   * Private: it is called only at the end of bind, once all eight lookups have returned non-null
   * views.
   */
  private CellCheckDetailAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ImageView image, @NonNull LinearLayout left, @NonNull TextView name,
      @NonNull CustomFrameLayout progress, @NonNull LinearLayout right, @NonNull LinearLayout root,
      @NonNull TextView traffic, @NonNull ImageView usagi) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.left = left;
    this.name = name;
    this.progress = progress;
    this.right = right;
    this.root = root;
    this.traffic = traffic;
    this.usagi = usagi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCheckDetailAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCheckDetailAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the cell root is returned even when a parent is given;
    // the parent then only affects LayoutParams.
    View root = inflater.inflate(R.layout.cell_check_detail_app, parent, false);
    // If attachToParent is true and parent is null, this addView call throws. The one-argument
    // inflate overload passes null and false, which gives the detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCheckDetailAppBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID of the failed lookup. For example, if right is missing, the
    // lookups for body through progress have already succeeded and id is R.id.right.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast happens between the right and traffic lookups, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      id = R.id.usagi;
      ImageView usagi = ViewBindings.findChildViewById(rootView, id);
      if (usagi == null) {
        break missingId;
      }

      return new CellCheckDetailAppBinding((LinearLayout) rootView, body, image, left, name,
          progress, right, root, traffic, usagi);
    }
    // The resource name puts a readable ID in the message instead of the integer constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
