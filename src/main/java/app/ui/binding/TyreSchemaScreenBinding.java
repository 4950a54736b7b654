/*
 * Binds the tyre_schema_screen layout to thirty-four required child views under a ConstraintLayout
 * root. These include panels, cards, images, text views, four RecyclerViews, a Toolbar, a
 * ScrollView, a ProgressBar, an input field with its layout and a custom schema view. There are
 * two factory paths: inflate, which inflates with no parent, and inflateWithParent, which may
 * attach the result, and both end in bind. bind resolves the children one by one in the same order
 * as the fields and stops at the first missing ID with a NullPointerException that names it, so
 * callers either get a binding with every field set or no binding at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;
import com.garvenor.dornet.uicomonents.tyresschema.TyresSchemaView;

public final class TyreSchemaScreenBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the given view to ConstraintLayout, so any other
   * root type fails with ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  /**
   * Looked up under the input_field ID, the same ID FormScreenBinding3 binds as its inputField.
   */
  @NonNull
  public final FixedTextInputEditText searchInput;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout linearPanel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerParkings, recyclerTire and recyclerWash are resolved in bind from the IDs list_one,
   * list_two and list_three, and vehGroupList from list_four.
   */
  @NonNull
  public final RecyclerView recyclerParkings;

  @NonNull
  public final RecyclerView recyclerTire;

  @NonNull
  public final RecyclerView recyclerWash;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final LinearLayout linearPanelTwo;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Custom view type. bind only locates and assigns it, and no setup of the view happens in this
   * class.
   */
  @NonNull
  public final TyresSchemaView tyreSchema;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final RecyclerView vehGroupList;

  /**
   * Resolved from the input_layout ID, while searchInput comes from input_field. bind does not
   * check that one contains the other.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout panelSix;

  @NonNull
  public final LinearLayout linearPanelThree;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it for
   * null. The constructor just stores them.
   */
  private TyreSchemaScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull ConstraintLayout thirdPanel, @NonNull FixedTextInputEditText searchInput,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cardFour,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull LinearLayout linearPanel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerParkings, @NonNull RecyclerView recyclerTire, @NonNull RecyclerView recyclerWash,
      @NonNull TextView textFour, @NonNull ScrollView scrollView, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull LinearLayout linearPanelTwo, @NonNull TextView textSeven,
      @NonNull Toolbar toolbar, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull TyresSchemaView tyreSchema, @NonNull MaterialCardView cardFive,
      @NonNull RecyclerView vehGroupList, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout panelSix, @NonNull LinearLayout linearPanelThree) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.searchInput = searchInput;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.linearPanel = linearPanel;
    this.progressBar = progressBar;
    this.recyclerParkings = recyclerParkings;
    this.recyclerTire = recyclerTire;
    this.recyclerWash = recyclerWash;
    this.textFour = textFour;
    this.scrollView = scrollView;
    this.textFive = textFive;
    this.textSix = textSix;
    this.linearPanelTwo = linearPanelTwo;
    this.textSeven = textSeven;
    this.toolbar = toolbar;
    this.textEight = textEight;
    this.textNine = textNine;
    this.tyreSchema = tyreSchema;
    this.cardFive = cardFive;
    this.vehGroupList = vehGroupList;
    this.inputLayout = inputLayout;
    this.panelSix = panelSix;
    this.linearPanelThree = linearPanelThree;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: it passes a null parent and false, so no parent layout params
   * apply and addView is never reached.
   */
  @NonNull
  public static TyreSchemaScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TyreSchemaScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true. The result of bind is returned
    // directly, so a missing child surfaces here as the same exception.
    View root = inflater.inflate(ResourceIdsFirst.tyre_schema_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreSchemaScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block works as a forward jump: each null result breaks out with id set to the ID
    // just tried, bypassing the return. With thirty-four lookups, a missing text_five stops at the
    // twenty-second step, and text_six onward are never searched.
    missingId: {
      id = ResourceIds.first_panel;
      // Each lookup relies on the generic result being cast to the declared type on assignment. A
      // view of the wrong class under a valid ID therefore throws ClassCastException instead of
      // reaching the missing-view message.
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ResourceIds.second_panel;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = ResourceIds.third_panel;
      ConstraintLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = ResourceIds.input_field;
      FixedTextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.card_three;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = ResourceIds.card_four;
      MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = ResourceIds.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.linear_panel;
      LinearLayout linearPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearPanel == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.list_one;
      RecyclerView recyclerParkings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParkings == null) {
        break missingId;
      }

      id = ResourceIds.list_two;
      RecyclerView recyclerTire = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTire == null) {
        break missingId;
      }

      id = ResourceIds.list_three;
      RecyclerView recyclerWash = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWash == null) {
        break missingId;
      }

      id = ResourceIds.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Found by ID like the other children. bind does not check how the ScrollView nests with the
      // other views.
      id = ResourceIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = ResourceIds.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = ResourceIds.linear_panel_two;
      LinearLayout linearPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearPanelTwo == null) {
        break missingId;
      }

      id = ResourceIds.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The type is the androidx.appcompat Toolbar imported above, not android.widget.Toolbar.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = ResourceIds.text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      // Besides matching the ID, the found view must be a TyresSchemaView. Any other view type
      // under tyre_schema raises ClassCastException at this assignment.
      id = ResourceIds.tyre_schema;
      TyresSchemaView tyreSchema = ViewBindings.findChildViewById(rootView, id);
      if (tyreSchema == null) {
        break missingId;
      }

      id = ResourceIds.card_five;
      MaterialCardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = ResourceIds.list_four;
      RecyclerView vehGroupList = ViewBindings.findChildViewById(rootView, id);
      if (vehGroupList == null) {
        break missingId;
      }

      // This input_layout ID differs from the form_input_layout ID that FormScreenBinding3 uses
      // for its TextInputLayout.
      id = ResourceIds.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.panel_six;
      ConstraintLayout panelSix = ViewBindings.findChildViewById(rootView, id);
      if (panelSix == null) {
        break missingId;
      }

      id = ResourceIds.linear_panel_three;
      LinearLayout linearPanelThree = ViewBindings.findChildViewById(rootView, id);
      if (linearPanelThree == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The argument order must match
      // the constructor's parameter list, because many adjacent parameters share a type and a swap
      // would still compile.
      return new TyreSchemaScreenBinding((ConstraintLayout) rootView, firstPanel, secondPanel,
          thirdPanel, searchInput, cardOne, cardTwo, cardThree, cardFour, imageOne, imageTwo,
          imageThree, textOne, textTwo, textThree, linearPanel, progressBar, recyclerParkings, recyclerTire,
          recyclerWash, textFour, scrollView, textFive, textSix, linearPanelTwo, textSeven, toolbar,
          textEight, textNine, tyreSchema, cardFive, vehGroupList, inputLayout, panelSix,
          linearPanelThree);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
