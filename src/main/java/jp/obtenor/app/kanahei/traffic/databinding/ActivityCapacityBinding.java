/*
 * Holds typed references to the views of the activity_capacity layout. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding holding all of them or throws, naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityCapacityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final AspectRatioImageView view25;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityCapacityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView back, @NonNull AspectRatioImageView image, @NonNull ImageView indicator1,
      @NonNull ImageView indicator2, @NonNull ViewPager pager, @NonNull CustomTextView view,
      @NonNull AspectRatioImageView view25) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.image = image;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.pager = pager;
    this.view = view;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_capacity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapacityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way that you would not otherwise write.
    int id;
    // Any lookup that finds nothing breaks out of this block with id still holding the failed
    // view's id, which the code after the block reports.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches below rootView, not rootView itself. The variable's type
      // decides the cast, so a view with the right id but another class throws ClassCastException
      // instead.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view25;
      AspectRatioImageView view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      return new ActivityCapacityBinding((FrameLayout) rootView, adLayout, back, image, indicator1,
          indicator2, pager, view, view25);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
