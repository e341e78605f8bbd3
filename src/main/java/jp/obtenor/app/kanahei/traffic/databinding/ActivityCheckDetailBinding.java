/*
 * Holds typed references to the back button, list view and text view of the activity_check_detail
 * layout, whose root is a LinearLayout. The inflate overloads inflate the layout and delegate to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package jp.obtenor.app.kanahei.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.obtenor.app.kanahei.traffic.R;
import jp.obtenor.app.kanahei.traffic.view.CustomTextView;

public final class ActivityCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView listView;

  @NonNull
  public final CustomTextView view;

  private ActivityCheckDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ListView listView, @NonNull CustomTextView view) {
    this.rootView = rootView;
    this.back = back;
    this.listView = listView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; attaching to parent
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_check_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way that you would not otherwise write.
    int id;
    // A failed lookup jumps past the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.back;
      // Searches rootView's descendants only. The variable's type decides the cast, so a wrong
      // view class throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all three views exist, so every @NonNull field holds a real view.
      return new ActivityCheckDetailBinding((LinearLayout) rootView, back, listView, view);
    }
    // Turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
