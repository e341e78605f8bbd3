/*
 * Binds the activity_tutorial1 layout: the inflate overloads build its view tree and pass the root
 * to bind, which finds three required children by id and stores them with the FrameLayout root in
 * an instance that never changes. If any child is missing, bind throws a NullPointerException
 * naming the first absent id instead of returning a partial binding.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityTutorial1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final AspectRatioImageView start;

  @NonNull
  public final CustomTextView view;

  /**
   * Private, so bind is the only way to get an instance, and each one holds non-null views.
   */
  private ActivityTutorial1Binding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView image,
      @NonNull AspectRatioImageView start, @NonNull CustomTextView view) {
    this.rootView = rootView;
    this.image = image;
    this.start = start;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; parent, if given, only supplies
    // LayoutParams, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_tutorial1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorial1Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // The checks run in the order image, start, view; if both start and view are absent, only
    // start is reported.
    missingId: {
      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start;
      AspectRatioImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast to succeed.
      return new ActivityTutorial1Binding((FrameLayout) rootView, image, start, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
