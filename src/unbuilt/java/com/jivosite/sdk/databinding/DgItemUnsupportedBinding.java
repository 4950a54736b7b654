/*
 * Declares the typed binding for the dg_item_unsupported layout. It holds a description
 * ExpandableTextView, an error image, a messageContainer and a title, plus bindable
 * UnsupportedItemViewHolder and UnsupportedItemViewModel variables. Static inflate and bind
 * overloads create the binding for that layout or fetch it for a view already inflated from it.
 * The abstract setters leave the rebinding rules to the subclass.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewHolder;
import com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel;
import com.jivosite.sdk.ui.views.ExpandableTextView;

public abstract class DgItemUnsupportedBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final AppCompatImageView error;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected UnsupportedItemViewHolder mView;

  @Bindable
  protected UnsupportedItemViewModel mViewModel;

  /**
   * Parameter order must match the casts in DgItemUnsupportedBindingImpl, which takes
   * messageContainer from slot 0, the root, and description from slot 1.
   */
  protected DgItemUnsupportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView description, AppCompatImageView error, ConstraintLayout messageContainer,
      AppCompatTextView title) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 1, for its message
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.messageContainer = messageContainer;
    this.title = title;
  }

  public abstract void setView(@Nullable UnsupportedItemViewHolder view);

  @Nullable
  public UnsupportedItemViewHolder getView() {
    return mView;
  }

  /**
   * The implementation marks a dirty bit and requests a rebind, so the description follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable UnsupportedItemViewModel viewModel);

  @Nullable
  public UnsupportedItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, through the four-argument form
   * with a null component.
   */
  @NonNull
  public static DgItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DgItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dg_item_unsupported and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<DgItemUnsupportedBinding>inflateInternal(inflater, AppResources.layout.dg_item_unsupported, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, delegating through the two-argument form with a
   * null component.
   */
  @NonNull
  public static DgItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DgItemUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgItemUnsupportedBinding>inflateInternal(inflater, AppResources.layout.dg_item_unsupported, null, false, component);
  }

  /**
   * Returns the binding for an existing view from dg_item_unsupported through ViewDataBinding's
   * lookup, cast to this type.
   */
  public static DgItemUnsupportedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemUnsupportedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DgItemUnsupportedBinding)bind(component, view, AppResources.layout.dg_item_unsupported);
  }
}
