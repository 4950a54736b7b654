/*
 * Binds a host layout whose LinearLayout root contains a FragmentContainerView. bind finds the
 * container view by ID and reuses the root, cast to LinearLayout, as the container field, so
 * getRoot and container return the same object. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FragmentHostBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout container;

  private FragmentHostBinding2(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params, and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned view is this layout's root and not the parent.
    View root = inflater.inflate(ResourceIdsFirst.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding2 bind(@NonNull View rootView) {
    // The root view itself doubles as the container.
    int id;
    missingId: {
      id = ResourceIds.fragment_container;
      // This is the only lookup, so it is the only ID that can appear in the exception message.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentHostBinding2((LinearLayout) rootView, fragmentContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
