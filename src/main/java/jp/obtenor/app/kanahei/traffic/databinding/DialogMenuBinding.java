/*
 * Gives typed access to the views of the dialog_menu layout: three FrameLayout children, three
 * ImageViews, three CustomTextViews, and the root itself exposed as outer. inflate creates the
 * tree from the layout and hands it to bind. bind finds each required child in turn and passes
 * them all to the private constructor, so no instance has a null field.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class DialogMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout help;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Refers to the same FrameLayout as rootView, because bind assigns it from the passed view
   * instead of a lookup.
   */
  @NonNull
  public final FrameLayout outer;

  @NonNull
  public final FrameLayout setting;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final CustomTextView view3;

  @NonNull
  public final CustomTextView view8;

  @NonNull
  public final CustomTextView view9;

  /**
   * Private, so every instance goes through bind's checks before its fields are stored.
   */
  private DialogMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout help,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull FrameLayout outer, @NonNull FrameLayout setting, @NonNull FrameLayout share,
      @NonNull CustomTextView view3, @NonNull CustomTextView view8, @NonNull CustomTextView view9) {
    this.rootView = rootView;
    this.help = help;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.outer = outer;
    this.setting = setting;
    this.share = share;
    this.view3 = view3;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the view is attached, if at all, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    // attachToParent true with a null parent fails on this call, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so when the block is left early it holds the ID that
    // failed. For example, with help and imageView2 present and imageView3 absent, the exception
    // names imageView3.
    missingId: {
      id = R.id.help;
      FrameLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // No search or null check is needed, because outer is the passed view itself.
      FrameLayout outer = (FrameLayout) rootView;

      id = R.id.setting;
      FrameLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view3;
      CustomTextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view8;
      CustomTextView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      CustomTextView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new DialogMenuBinding((FrameLayout) rootView, help, imageView2, imageView3, imageView4,
          outer, setting, share, view3, view8, view9);
    }
    // Only reached through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
