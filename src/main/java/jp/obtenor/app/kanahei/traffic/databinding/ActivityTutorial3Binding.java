/*
 * Binds the activity_tutorial3 layout, exposing its FrameLayout root and eight descendants, among
 * them a Spinner and a plain TextView beside the AspectRatioImageView and CustomTextView children.
 * Control goes from an inflate overload to bind, which checks the ids in a fixed order and hands
 * the found views to the private constructor. bind can also wrap a tree that was already inflated,
 * as long as it holds every required id; otherwise it throws a NullPointerException naming the
 * first id it lacks.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.AspectRatioImageView;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

/**
 * An instance only exists after bind has found all eight children, so callers can use every field
 * without a null check.
 */
public final class ActivityTutorial3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView decide;

  /**
   * Typed as the framework Spinner, so a view of another class with id spinner fails the cast in
   * bind rather than being reported as missing.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final AspectRatioImageView view28;

  @NonNull
  public final AspectRatioImageView view30;

  @NonNull
  public final CustomTextView view32;

  @NonNull
  public final CustomTextView view33;

  @NonNull
  public final AspectRatioImageView view34;

  private ActivityTutorial3Binding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView decide, @NonNull Spinner spinner, @NonNull TextView textView11,
      @NonNull AspectRatioImageView view28, @NonNull AspectRatioImageView view30,
      @NonNull CustomTextView view32, @NonNull CustomTextView view33,
      @NonNull AspectRatioImageView view34) {
    this.rootView = rootView;
    this.decide = decide;
    this.spinner = spinner;
    this.textView11 = textView11;
    this.view28 = view28;
    this.view30 = view30;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorial3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's own root; attaching, when requested, is
    // done separately through addView so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_tutorial3, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorial3Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // The first check to fail decides the message: if decide is present but spinner is missing, id
    // is R.id.spinner when control leaves the block.
    missingId: {
      id = R.id.decide;
      AspectRatioImageView decide = ViewBindings.findChildViewById(rootView, id);
      if (decide == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.view28;
      AspectRatioImageView view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view30;
      AspectRatioImageView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view32;
      CustomTextView view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      CustomTextView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view34;
      AspectRatioImageView view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast needs the layout's top
      // element to be a FrameLayout.
      return new ActivityTutorial3Binding((FrameLayout) rootView, decide, spinner, textView11,
          view28, view30, view32, view33, view34);
    }
    // Converts the id captured at the break into its resource name so the error names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
