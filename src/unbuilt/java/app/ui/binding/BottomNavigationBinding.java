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
 * Binding for the four-destination bottom navigation layout plus the frame that hosts screen
 * content.
 */
public final class BottomNavigationBinding implements ViewBinding {
  private final FrameLayout rootFrame;

  public final BottomNavigationDestination navFirst;

  public final BottomNavigationDestination navSecond;

  public final BottomNavigationDestination navThird;

  public final BottomNavigationDestination navFourth;

  public final FrameLayout contentFrame;

  private BottomNavigationBinding(FrameLayout rootFrame, BottomNavigationDestination navFirst,
      BottomNavigationDestination navSecond, BottomNavigationDestination navThird,
      BottomNavigationDestination navFourth, FrameLayout contentFrame) {
    this.rootFrame = rootFrame;
    this.navFirst = navFirst;
    this.navSecond = navSecond;
    this.navThird = navThird;
    this.navFourth = navFourth;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static BottomNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, then added to parent by hand. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsFirst.bottomNavigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names do not follow the ids: navFirst to navFourth are found by navItemTwo,
      // navItemFour, navItemSix and navItemSeven. Keep that mapping when renaming either side.
      id = ResourceIds.navItemTwo;
      BottomNavigationDestination navFirst = ViewBindings.findChildViewById(rootView, id);
      if (navFirst == null) {
        break missingId;
      }

      id = ResourceIds.navItemFour;
      BottomNavigationDestination navSecond = ViewBindings.findChildViewById(rootView, id);
      if (navSecond == null) {
        break missingId;
      }

      id = ResourceIds.navItemSix;
      BottomNavigationDestination navThird = ViewBindings.findChildViewById(rootView, id);
      if (navThird == null) {
        break missingId;
      }

      id = ResourceIds.navItemSeven;
      BottomNavigationDestination navFourth = ViewBindings.findChildViewById(rootView, id);
      if (navFourth == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root makes this cast throw.
      return new BottomNavigationBinding((FrameLayout) rootView, navFirst, navSecond, navThird,
          navFourth, contentFrame);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
