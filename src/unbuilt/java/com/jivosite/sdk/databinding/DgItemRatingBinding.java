/*
 * Declares the typed binding for the dg_item_rating layout. It exposes twelve views of a rating
 * card: close, title, description, rating, the five icon views, comment with commentLayout, and
 * sendUserInfo. It also holds bindable RatingItemViewHolder and RateItemViewModel variables. The
 * constructor only stores the views handed to it, and the subclass decides which slot of its
 * bindings array feeds each one. Static inflate and bind overloads create the binding for that
 * layout or fetch it for an existing view. The setters stay abstract so the subclass controls
 * dirty bits and rebinds.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel;
import com.jivosite.sdk.ui.chat.items.rate.RatingItemViewHolder;
import com.jivosite.sdk.ui.views.JivoRatingBar;

public abstract class DgItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton close;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText comment;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout commentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFifth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFirst;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFourth;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconSecond;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconThird;

  @NonNull
  public final com.jivosite.sdk.ui.views.JivoRatingBar rating;

  @NonNull
  public final com.google.android.material.button.MaterialButton sendUserInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Holder stored by setView and returned by getView; the subclass reads nothing else from it.
   */
  @Bindable
  protected RatingItemViewHolder mView;

  /**
   * Model the subclass reads both when binding ratingState and when routing clicks.
   */
  @Bindable
  protected RateItemViewModel mViewModel;

  /**
   * Parameter order must match the casts in DgItemRatingBindingImpl's constructor; swapping two
   * views of the same type, such as two icons, would still compile but wire the wrong widgets.
   */
  protected DgItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton close, TextInputEditText comment, TextInputLayout commentLayout,
      AppCompatTextView description, AppCompatImageView iconFifth,
      AppCompatImageView iconFirst, AppCompatImageView iconFourth,
      AppCompatImageView iconSecond, AppCompatImageView iconThird, JivoRatingBar rating,
      MaterialButton sendUserInfo, AppCompatTextView title) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1,
    // for ratingState.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.description = description;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.rating = rating;
    this.sendUserInfo = sendUserInfo;
    this.title = title;
  }

  public abstract void setView(@Nullable RatingItemViewHolder view);

  @Nullable
  public RatingItemViewHolder getView() {
    return mView;
  }

  /**
   * The implementation marks a dirty bit and requests a rebind, so the card state follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable RateItemViewModel viewModel);

  @Nullable
  public RateItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates dg_item_rating under root, attaching only when attachToRoot is true, through the
   * four-argument form with a null component.
   */
  @NonNull
  public static DgItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DgItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<DgItemRatingBinding>inflateInternal(inflater, AppResources.layout.dg_item_rating, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, delegating through the two-argument form with a
   * null component.
   */
  @NonNull
  public static DgItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DgItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgItemRatingBinding>inflateInternal(inflater, AppResources.layout.dg_item_rating, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from dg_item_rating, using ViewDataBinding's
   * lookup with a null component.
   */
  public static DgItemRatingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so it relies on the view having come from
    // dg_item_rating.
    return (DgItemRatingBinding)bind(component, view, AppResources.layout.dg_item_rating);
  }
}
