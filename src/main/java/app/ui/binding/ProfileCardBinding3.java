/*
 * Binds a card-style layout with nineteen required child views, among them images, cards, a chip
 * group, texts, a progress bar and a recycler list, under a ConstraintLayout root. inflate
 * produces the view tree from its layout resource and always routes the root through bind. bind
 * resolves every child id in a fixed order and stops at the first id it cannot find. If every
 * lookup succeeds, it passes all nineteen views, in the same order, to the private constructor,
 * which stores them in public final fields. If one is absent, it throws a NullPointerException
 * naming that id's resource. Nothing here holds state beyond those references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class ProfileCardBinding3 implements ViewBinding {
  /**
   * Private, like the root in the other bindings; exposed only through getRoot, which returns the
   * cast view that bind received.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * cardPrimary, cardSecondary and cardFooter are MaterialCardView, but cardHeader is a plain
   * CardView. Each lookup casts to its field's exact type, so changing a card's class in the
   * layout requires changing its type here.
   */
  public final MaterialCardView cardPrimary;

  public final ChipGroup chipGroup;

  public final MaterialCardView cardSecondary;

  public final ConstraintLayout layoutHeader;

  /**
   * Typed as a plain View, so any view class carrying the divider id is accepted without a cast
   * failure.
   */
  public final View dividerView;

  public final TextView titleText;

  public final ConstraintLayout layoutFooter;

  public final TextView subtitleText;

  public final FrameLayout frameContainer;

  public final ProgressBar progressBar;

  public final CardView cardHeader;

  public final TextView captionText;

  /**
   * Looked up and stored like the other fields; nothing in this class attaches an adapter or
   * layout manager.
   */
  public final RecyclerView recyclerList;

  public final MaterialCardView cardFooter;

  public final TextView priceText;

  public final ConstraintLayout layoutExtra;

  public final LinearLayout layoutBottom;

  private ProfileCardBinding3(ConstraintLayout rootLayout, ImageView imageOne, ImageView imageTwo,
      MaterialCardView cardPrimary, ChipGroup chipGroup, MaterialCardView cardSecondary,
      ConstraintLayout layoutHeader, View dividerView, TextView titleText,
      ConstraintLayout layoutFooter, TextView subtitleText, FrameLayout frameContainer,
      ProgressBar progressBar, CardView cardHeader, TextView captionText,
      RecyclerView recyclerList, MaterialCardView cardFooter, TextView priceText,
      ConstraintLayout layoutExtra, LinearLayout layoutBottom) {
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardPrimary = cardPrimary;
    this.chipGroup = chipGroup;
    this.cardSecondary = cardSecondary;
    this.layoutHeader = layoutHeader;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.layoutFooter = layoutFooter;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.cardHeader = cardHeader;
    this.captionText = captionText;
    this.recyclerList = recyclerList;
    this.cardFooter = cardFooter;
    this.priceText = priceText;
    this.layoutExtra = layoutExtra;
    this.layoutBottom = layoutBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ProfileCardBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly. Attachment is a separate addView call, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(ResourceIdsFirst.profileCard3, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileCardBinding3 bind(View rootView) {
    int id;
    // With nineteen lookups, only the first missing id in this order is reported. Fixing it may
    // reveal the next one on the following run.
    missingId: {
      // Every step follows one pattern: set id, look up, break on null. Each new child needs all
      // three so that the failure message names the right id.
      id = ResourceIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardPrimary;
      MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = ResourceIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondary;
      MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = ResourceIds.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The id divider fills the field dividerView, and nothing checks that the view's type is
      // more specific than View.
      id = ResourceIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // ResourceIds.progressBar is also the id RatingDetailBinding uses for its loadingBar field.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast to androidx CardView, not MaterialCardView like the other three cards in this layout.
      id = ResourceIds.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.cardFooter;
      MaterialCardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.layoutExtra;
      ConstraintLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every one of the nineteen children was found.
      id = ResourceIds.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Each argument lands in the constructor parameter at the same position. Many share a type,
      // such as five TextViews and three MaterialCardViews, so reordering compiles silently but
      // mixes up fields. The root cast to ConstraintLayout also happens here, after all children
      // pass.
      return new ProfileCardBinding3((ConstraintLayout) rootView, imageOne, imageTwo, cardPrimary,
          chipGroup, cardSecondary, layoutHeader, dividerView, titleText, layoutFooter,
          subtitleText, frameContainer, progressBar, cardHeader, captionText, recyclerList,
          cardFooter, priceText, layoutExtra, layoutBottom);
    }
    // Runs only after a break. getResourceName maps the saved numeric id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
