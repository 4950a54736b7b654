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

/**
 * Binding for the five-destination bottom navigation layout. It requires navItemFour, navItemSix
 * and contentFrame just as BottomNavigationBinding does, so removing any of those ids breaks both
 * bindings.
 */
public final class BottomNavigationWideBinding implements ViewBinding {
  private final FrameLayout rootFrame;

  public final BottomNavigationDestination navOne;

  public final BottomNavigationDestination navTwo;

  public final BottomNavigationDestination navThree;

  public final BottomNavigationDestination navFour;

  public final BottomNavigationDestination navFive;

  public final FrameLayout contentFrame;

  private BottomNavigationWideBinding(FrameLayout rootFrame, BottomNavigationDestination navOne,
      BottomNavigationDestination navTwo, BottomNavigationDestination navThree,
      BottomNavigationDestination navFour, BottomNavigationDestination navFive,
      FrameLayout contentFrame) {
    this.rootFrame = rootFrame;
    this.navOne = navOne;
    this.navTwo = navTwo;
    this.navThree = navThree;
    this.navFour = navFour;
    this.navFive = navFive;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static BottomNavigationWideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, then added by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.bottomNavigationWide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavigationWideBinding bind(View rootView) {
    int id;
    missingId: {
      // navOne to navFive map to navItemOne, navItemThree, navItemFour, navItemFive and
      // navItemSix. A field's position does not match the number in its id.
      id = ResourceIds.navItemOne;
      BottomNavigationDestination navOne = ViewBindings.findChildViewById(rootView, id);
      if (navOne == null) {
        break missingId;
      }

      id = ResourceIds.navItemThree;
      BottomNavigationDestination navTwo = ViewBindings.findChildViewById(rootView, id);
      if (navTwo == null) {
        break missingId;
      }

      id = ResourceIds.navItemFour;
      BottomNavigationDestination navThree = ViewBindings.findChildViewById(rootView, id);
      if (navThree == null) {
        break missingId;
      }

      id = ResourceIds.navItemFive;
      BottomNavigationDestination navFour = ViewBindings.findChildViewById(rootView, id);
      if (navFour == null) {
        break missingId;
      }

      id = ResourceIds.navItemSix;
      BottomNavigationDestination navFive = ViewBindings.findChildViewById(rootView, id);
      if (navFive == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws.
      return new BottomNavigationWideBinding((FrameLayout) rootView, navOne, navTwo, navThree,
          navFour, navFive, contentFrame);
    }
    // Reached only after a break; id holds the first destination or frame that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
