/*
 * Gives typed access to the 26 required child views of the layout that holds the view pager, the
 * scrolling area and the help, setting, review, recommend and blog frames. Either inflate overload
 * inflates that layout and passes the root to bind. bind finds every child by id in the same order
 * as the fields and builds the binding only when all of them exist. The first missing id ends the
 * search and is reported by name in a NullPointerException. The fields are final and set once by
 * the private constructor, so a binding never holds a null child.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityOtherBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given view to
   * FrameLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout blog;

  @NonNull
  public final AspectRatioImageView dummy;

  @NonNull
  public final FrameLayout help;

  @NonNull
  public final LinearLayout indicatorArea;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout recommend;

  @NonNull
  public final FrameLayout review;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final FrameLayout setting;

  @NonNull
  public final CustomTextView view;

  /**
   * The numbered fields match the layout ids one to one, so R.id.view10 becomes view10. The
   * numbers with no field (view14, view19, view25) have no id bound here.
   */
  @NonNull
  public final AspectRatioImageView view10;

  @NonNull
  public final AspectRatioImageView view11;

  @NonNull
  public final CustomTextView view12;

  @NonNull
  public final AspectRatioImageView view13;

  @NonNull
  public final AspectRatioImageView view15;

  @NonNull
  public final CustomTextView view16;

  @NonNull
  public final AspectRatioImageView view17;

  @NonNull
  public final AspectRatioImageView view18;

  @NonNull
  public final CustomTextView view20;

  @NonNull
  public final AspectRatioImageView view21;

  @NonNull
  public final AspectRatioImageView view22;

  @NonNull
  public final CustomTextView view23;

  @NonNull
  public final AspectRatioImageView view24;

  @NonNull
  public final CustomTextView view26;

  /**
   * Arguments come in the same order as the fields and are stored unchanged. Only bind calls this
   * constructor, and only after every lookup has returned non-null.
   */
  private ActivityOtherBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView back, @NonNull FrameLayout blog, @NonNull AspectRatioImageView dummy,
      @NonNull FrameLayout help, @NonNull LinearLayout indicatorArea, @NonNull ViewPager pager,
      @NonNull FrameLayout recommend, @NonNull FrameLayout review,
      @NonNull ScrollView scrollView2, @NonNull FrameLayout setting, @NonNull CustomTextView view,
      @NonNull AspectRatioImageView view10, @NonNull AspectRatioImageView view11,
      @NonNull CustomTextView view12, @NonNull AspectRatioImageView view13,
      @NonNull AspectRatioImageView view15, @NonNull CustomTextView view16,
      @NonNull AspectRatioImageView view17, @NonNull AspectRatioImageView view18,
      @NonNull CustomTextView view20, @NonNull AspectRatioImageView view21,
      @NonNull AspectRatioImageView view22, @NonNull CustomTextView view23,
      @NonNull AspectRatioImageView view24, @NonNull CustomTextView view26) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.blog = blog;
    this.dummy = dummy;
    this.help = help;
    this.indicatorArea = indicatorArea;
    this.pager = pager;
    this.recommend = recommend;
    this.review = review;
    this.scrollView2 = scrollView2;
    this.setting = setting;
    this.view = view;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view26 = view26;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent, while
    // attachment is left to the addView below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The block either returns a full binding or breaks out with id holding the first id that was
    // not found. For example, if setting were absent, the ten lookups from ad_layout through
    // scrollView2 succeed and setting fails. The remaining fifteen ids, from view to view26, are
    // never checked, and the message names only setting.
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

      id = R.id.blog;
      FrameLayout blog = ViewBindings.findChildViewById(rootView, id);
      if (blog == null) {
        break missingId;
      }

      id = R.id.dummy;
      AspectRatioImageView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.help;
      FrameLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.indicator_area;
      LinearLayout indicatorArea = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArea == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recommend;
      FrameLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.review;
      FrameLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids above, so the field keeps its spelling
      // exactly instead of turning underscores into capitals the way ad_layout becomes adLayout.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.setting;
      FrameLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view10;
      AspectRatioImageView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      AspectRatioImageView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      CustomTextView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      AspectRatioImageView view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view15;
      AspectRatioImageView view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      CustomTextView view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      AspectRatioImageView view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      AspectRatioImageView view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view20;
      CustomTextView view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      AspectRatioImageView view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      AspectRatioImageView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      CustomTextView view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      AspectRatioImageView view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view26;
      CustomTextView view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded, so every argument is non-null; the argument
      // order must match the constructor's parameter order, because several parameters share a
      // type and a swap would still compile.
      return new ActivityOtherBinding((FrameLayout) rootView, adLayout, back, blog, dummy, help,
          indicatorArea, pager, recommend, review, scrollView2, setting, view, view10, view11,
          view12, view13, view15, view16, view17, view18, view20, view21, view22, view23, view24,
          view26);
    }
    // getResourceName gives the full resource name in the form package:type/entry, so the message
    // names the missing view rather than its bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
