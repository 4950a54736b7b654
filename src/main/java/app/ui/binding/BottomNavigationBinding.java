/*
 * Holds typed references to the views of an inflated bottom navigation layout: four destination
 * views and a content frame, plus the root. inflate builds the view tree from a layout resource
 * and passes the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all five are found. A binding keeps only view references and has no other
 * state, so each call to inflate or bind returns a new instance tied to its own view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.garvenor.dornet.uicomonents.customView.BottomNavigationDestination;

public final class BottomNavigationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to that type; getRoot returns
   * this same view.
   */
  private final FrameLayout rootFrame;

  public final BottomNavigationDestination destinationHome;

  public final BottomNavigationDestination destinationProfile;

  public final BottomNavigationDestination destinationBonus;

  public final BottomNavigationDestination destinationChat;

  public final FrameLayout contentFrame;

  private BottomNavigationBinding(FrameLayout rootFrame, BottomNavigationDestination destinationHome,
      BottomNavigationDestination destinationProfile, BottomNavigationDestination destinationBonus,
      BottomNavigationDestination destinationChat, FrameLayout contentFrame) {
    this.rootFrame = rootFrame;
    this.destinationHome = destinationHome;
    this.destinationProfile = destinationProfile;
    this.destinationBonus = destinationBonus;
    this.destinationChat = destinationChat;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static BottomNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching happens below, and bind always runs on the inflated root itself, never on the
    // parent.
    View root = inflater.inflate(ResourceIdsFirst.bottomNavigation, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavigationBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this block therefore leaves id
    // holding the first id that was not found, and no later lookup runs.
    missingId: {
      // Field names do not follow the ids: destinationHome to destinationChat are found by navItemTwo,
      // navItemFour, navItemSix and navItemSeven. Keep that mapping when renaming either side.
      id = ResourceIds.navItemTwo;
      BottomNavigationDestination destinationHome = ViewBindings.findChildViewById(rootView, id);
      if (destinationHome == null) {
        break missingId;
      }

      id = ResourceIds.navItemFour;
      BottomNavigationDestination destinationProfile = ViewBindings.findChildViewById(rootView, id);
      if (destinationProfile == null) {
        break missingId;
      }

      id = ResourceIds.navItemSix;
      BottomNavigationDestination destinationBonus = ViewBindings.findChildViewById(rootView, id);
      if (destinationBonus == null) {
        break missingId;
      }

      id = ResourceIds.navItemSeven;
      BottomNavigationDestination destinationChat = ViewBindings.findChildViewById(rootView, id);
      if (destinationChat == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      return new BottomNavigationBinding((FrameLayout) rootView, destinationHome, destinationProfile, destinationBonus,
          destinationChat, contentFrame);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
