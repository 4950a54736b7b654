/*
 * Declares the typed binding for the dg_item_event layout. It holds one text view, message, plus
 * two bindable variables: an EventItemViewHolder and an EventItemViewModel. Static inflate and
 * bind overloads create or look up the binding for that layout through ViewDataBinding. The
 * setters stay abstract, so a subclass decides how each variable leads to a rebind.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.event.EventItemViewHolder;
import com.jivosite.sdk.ui.chat.items.event.EventItemViewModel;

public abstract class DgItemEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView message;

  @Bindable
  protected EventItemViewHolder mView;

  @Bindable
  protected EventItemViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
   * DgItemEventBindingImpl passes 2, one for each LiveData it watches.
   */
  protected DgItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  public abstract void setView(@Nullable EventItemViewHolder view);

  @Nullable
  public EventItemViewHolder getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable EventItemViewModel viewModel);

  @Nullable
  public EventItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates dg_item_event under root, attaching only when attachToRoot is true, by delegating to
   * the four-argument form with a null component.
   */
  @NonNull
  public static DgItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component is handed to inflateInternal as the binding component; every non-deprecated
   * overload here passes null.
   */
  @NonNull
  @Deprecated
  public static DgItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgItemEventBinding>inflateInternal(inflater, AppResources.layout.dg_item_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, delegating through the two-argument form with a
   * null component.
   */
  @NonNull
  public static DgItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DgItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgItemEventBinding>inflateInternal(inflater, AppResources.layout.dg_item_event, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from dg_item_event, casting ViewDataBinding's
   * lookup result to this type.
   */
  public static DgItemEventBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (DgItemEventBinding)bind(component, view, AppResources.layout.dg_item_event);
  }
}
