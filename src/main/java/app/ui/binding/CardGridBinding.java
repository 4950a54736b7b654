/*
 * Binds a screen layout rooted in a ConstraintLayout to 28 required children. These are a
 * RecyclerView, a label, eleven MaterialCardView cards each paired with a TextView, a
 * HorizontalScrollView, a ProgressBar, a Toolbar and a title text. inflate builds the view and
 * passes it to bind, which can also take a view inflated elsewhere. bind looks the children up one
 * by one in a fixed order and builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from ResourceIds.recyclerView.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Filled from ResourceIds.listLabel.
   */
  @NonNull
  public final TextView text5;

  /**
   * For cards one to six the numbered field names do not follow their IDs: card4 holds firstCard,
   * card9 secondCard, card10 thirdCard, card11 fourthCard, card6 fifthCard and card7 sixthCard.
   */
  @NonNull
  public final MaterialCardView card4;

  /**
   * The matching texts are mapped the same way: text10 holds firstCardText, text11 secondCardText,
   * text7 thirdCardText, text12 fourthCardText, text8 fifthCardText and text1 sixthCardText.
   */
  @NonNull
  public final TextView text10;

  @NonNull
  public final MaterialCardView card9;

  @NonNull
  public final TextView text11;

  @NonNull
  public final MaterialCardView card10;

  @NonNull
  public final TextView text7;

  @NonNull
  public final MaterialCardView card11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final MaterialCardView card6;

  @NonNull
  public final TextView text8;

  @NonNull
  public final MaterialCardView card7;

  @NonNull
  public final TextView text1;

  /**
   * From the seventh card on, each field name matches the ID it is filled from.
   */
  @NonNull
  public final MaterialCardView seventhCard;

  @NonNull
  public final TextView seventhCardText;

  @NonNull
  public final MaterialCardView eighthCard;

  @NonNull
  public final TextView eighthCardText;

  @NonNull
  public final MaterialCardView ninthCard;

  @NonNull
  public final TextView ninthCardText;

  @NonNull
  public final MaterialCardView tenthCard;

  @NonNull
  public final TextView tenthCardText;

  @NonNull
  public final MaterialCardView eleventhCard;

  @NonNull
  public final TextView eleventhCardText;

  @NonNull
  public final HorizontalScrollView cardScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbouring
   * parameters share a type, so swapping two of them would still compile and would silently bind
   * the wrong view.
   */
  private CardGridBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
      @NonNull TextView text5, @NonNull MaterialCardView card4, @NonNull TextView text10,
      @NonNull MaterialCardView card9, @NonNull TextView text11, @NonNull MaterialCardView card10,
      @NonNull TextView text7, @NonNull MaterialCardView card11, @NonNull TextView text12,
      @NonNull MaterialCardView card6, @NonNull TextView text8, @NonNull MaterialCardView card7,
      @NonNull TextView text1, @NonNull MaterialCardView seventhCard, @NonNull TextView seventhCardText,
      @NonNull MaterialCardView eighthCard, @NonNull TextView eighthCardText, @NonNull MaterialCardView ninthCard,
      @NonNull TextView ninthCardText, @NonNull MaterialCardView tenthCard, @NonNull TextView tenthCardText,
      @NonNull MaterialCardView eleventhCard, @NonNull TextView eleventhCardText,
      @NonNull HorizontalScrollView cardScroll, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.root = root;
    this.list = list;
    this.text5 = text5;
    this.card4 = card4;
    this.text10 = text10;
    this.card9 = card9;
    this.text11 = text11;
    this.card10 = card10;
    this.text7 = text7;
    this.card11 = card11;
    this.text12 = text12;
    this.card6 = card6;
    this.text8 = text8;
    this.card7 = card7;
    this.text1 = text1;
    this.seventhCard = seventhCard;
    this.seventhCardText = seventhCardText;
    this.eighthCard = eighthCard;
    this.eighthCardText = eighthCardText;
    this.ninthCard = ninthCard;
    this.ninthCardText = ninthCardText;
    this.tenthCard = tenthCard;
    this.tenthCardText = tenthCardText;
    this.eleventhCard = eleventhCard;
    this.eleventhCardText = eleventhCardText;
    this.cardScroll = cardScroll;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind as rootView.
    return root;
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(ResourceIdsFirst.cardGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and fails.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it identifies the view that
      // was missing.
      id = ResourceIds.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.listLabel;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Lookups alternate between a card and its text, so the text of a card is only checked once
      // that card has been found.
      id = ResourceIds.firstCard;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = ResourceIds.firstCardText;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = ResourceIds.secondCard;
      MaterialCardView card9 = ViewBindings.findChildViewById(rootView, id);
      if (card9 == null) {
        break missingId;
      }

      id = ResourceIds.secondCardText;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = ResourceIds.thirdCard;
      MaterialCardView card10 = ViewBindings.findChildViewById(rootView, id);
      if (card10 == null) {
        break missingId;
      }

      id = ResourceIds.thirdCardText;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = ResourceIds.fourthCard;
      MaterialCardView card11 = ViewBindings.findChildViewById(rootView, id);
      if (card11 == null) {
        break missingId;
      }

      id = ResourceIds.fourthCardText;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = ResourceIds.fifthCard;
      MaterialCardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = ResourceIds.fifthCardText;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = ResourceIds.sixthCard;
      MaterialCardView card7 = ViewBindings.findChildViewById(rootView, id);
      if (card7 == null) {
        break missingId;
      }

      id = ResourceIds.sixthCardText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ResourceIds.seventhCard;
      MaterialCardView seventhCard = ViewBindings.findChildViewById(rootView, id);
      if (seventhCard == null) {
        break missingId;
      }

      id = ResourceIds.seventhCardText;
      TextView seventhCardText = ViewBindings.findChildViewById(rootView, id);
      if (seventhCardText == null) {
        break missingId;
      }

      id = ResourceIds.eighthCard;
      MaterialCardView eighthCard = ViewBindings.findChildViewById(rootView, id);
      if (eighthCard == null) {
        break missingId;
      }

      id = ResourceIds.eighthCardText;
      TextView eighthCardText = ViewBindings.findChildViewById(rootView, id);
      if (eighthCardText == null) {
        break missingId;
      }

      id = ResourceIds.ninthCard;
      MaterialCardView ninthCard = ViewBindings.findChildViewById(rootView, id);
      if (ninthCard == null) {
        break missingId;
      }

      id = ResourceIds.ninthCardText;
      TextView ninthCardText = ViewBindings.findChildViewById(rootView, id);
      if (ninthCardText == null) {
        break missingId;
      }

      id = ResourceIds.tenthCard;
      MaterialCardView tenthCard = ViewBindings.findChildViewById(rootView, id);
      if (tenthCard == null) {
        break missingId;
      }

      id = ResourceIds.tenthCardText;
      TextView tenthCardText = ViewBindings.findChildViewById(rootView, id);
      if (tenthCardText == null) {
        break missingId;
      }

      id = ResourceIds.eleventhCard;
      MaterialCardView eleventhCard = ViewBindings.findChildViewById(rootView, id);
      if (eleventhCard == null) {
        break missingId;
      }

      id = ResourceIds.eleventhCardText;
      TextView eleventhCardText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhCardText == null) {
        break missingId;
      }

      // The scroll view, progress bar and toolbar pair are checked only after all eleven cards and
      // their texts.
      id = ResourceIds.cardScroll;
      HorizontalScrollView cardScroll = ViewBindings.findChildViewById(rootView, id);
      if (cardScroll == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise. The arguments follow the constructor's parameter order.
      return new CardGridBinding((ConstraintLayout) rootView, list, text5, card4, text10,
          card9, text11, card10, text7, card11, text12, card6, text8,
          card7, text1, seventhCard, seventhCardText, eighthCard, eighthCardText, ninthCard, ninthCardText,
          tenthCard, tenthCardText, eleventhCard, eleventhCardText, cardScroll, progressBar, toolbar, toolbarTitle);
    }
    // Resolves the last assigned id to its resource name for the exception message. If
    // toolbarTitle alone were missing, the message would carry that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
