/*
 * Binds the wide bottom navigation layout, exposing five destination views and a content frame as
 * final fields of one holder. inflate creates the view tree from its layout resource, attaches it
 * to the parent if asked, and hands the root to bind. bind checks six child ids in order and
 * either returns a complete binding or throws an exception naming the first absent id. No child
 * field of a returned binding is ever null, because every lookup is null-checked before the
 * constructor is reached.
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

public final class BottomNavigationWideBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to FrameLayout to fill it.
   */
  private final FrameLayout rootFrame;

  public final BottomNavigationDestination destinationHome;

  public final BottomNavigationDestination destinationCars;

  public final BottomNavigationDestination destinationDocs;

  public final BottomNavigationDestination destinationAccess;

  public final BottomNavigationDestination destinationChat;

  public final FrameLayout contentFrame;

  private BottomNavigationWideBinding(FrameLayout rootFrame, BottomNavigationDestination destinationHome,
      BottomNavigationDestination destinationCars, BottomNavigationDestination destinationDocs,
      BottomNavigationDestination destinationAccess, BottomNavigationDestination destinationChat,
      FrameLayout contentFrame) {
    this.rootFrame = rootFrame;
    this.destinationHome = destinationHome;
    this.destinationCars = destinationCars;
    this.destinationDocs = destinationDocs;
    this.destinationAccess = destinationAccess;
    this.destinationChat = destinationChat;
    this.contentFrame = contentFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static BottomNavigationWideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToParent false. Adding to the
    // parent is a separate step, so bind sees the inflated root either way.
    View root = inflater.inflate(ResourceIdsFirst.bottomNavigationWide, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomNavigationWideBinding bind(View rootView) {
    int id;
    // The labeled block acts as a single exit. Any null lookup breaks out with id still set to the
    // id that failed, and the code after the block reports it.
    missingId: {
      // destinationHome to destinationChat map to navItemOne, navItemThree, navItemFour, navItemFive and
      // navItemSix. A field's position does not match the number in its id.
      id = ResourceIds.navItemOne;
      BottomNavigationDestination destinationHome = ViewBindings.findChildViewById(rootView, id);
      if (destinationHome == null) {
        break missingId;
      }

      id = ResourceIds.navItemThree;
      BottomNavigationDestination destinationCars = ViewBindings.findChildViewById(rootView, id);
      if (destinationCars == null) {
        break missingId;
      }

      // The same id, navItemFour, fills destinationProfile in the narrow binding but
      // destinationDocs here. Code shared between the two bindings cannot assume a field name
      // follows an id.
      id = ResourceIds.navItemFour;
      BottomNavigationDestination destinationDocs = ViewBindings.findChildViewById(rootView, id);
      if (destinationDocs == null) {
        break missingId;
      }

      id = ResourceIds.navItemFive;
      BottomNavigationDestination destinationAccess = ViewBindings.findChildViewById(rootView, id);
      if (destinationAccess == null) {
        break missingId;
      }

      // navItemSix is destinationChat here but destinationBonus in the narrow binding.
      id = ResourceIds.navItemSix;
      BottomNavigationDestination destinationChat = ViewBindings.findChildViewById(rootView, id);
      if (destinationChat == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, so a layout whose root has another type fails
      // with ClassCastException only after all six children are found.
      return new BottomNavigationWideBinding((FrameLayout) rootView, destinationHome, destinationCars, destinationDocs,
          destinationAccess, destinationChat, contentFrame);
    }
    // Converts the numeric id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
