/*
 * Declares the view fields and the single bindable view model of the client text-message layout,
 * plus static ways to inflate or bind it. The constructor stores views that a concrete subclass
 * has located. That subclass must implement setViewModel to store the model and schedule a rebind,
 * while getViewModel just returns the stored field. All inflate and bind overloads resolve to the
 * dg_item_client_text layout, passing a null component unless a deprecated overload is called with
 * one.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel;

public abstract class DgItemClientTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final TextView time;

  /**
   * The only bindable variable, null until setViewModel runs; this binding has no view-holder
   * variable.
   */
  @Bindable
  protected ClientTextItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
   * register.
   */
  protected DgItemClientTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bubble, AppCompatTextView message, AppCompatImageView status,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.message = message;
    this.status = status;
    this.time = time;
  }

  public abstract void setViewModel(@Nullable ClientTextItemViewModel viewModel);

  @Nullable
  public ClientTextItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DgItemClientTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DgItemClientTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_text, root, attachToRoot, component);
  }

  @NonNull
  public static DgItemClientTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null parent and attachToRoot false, the inflated view is returned without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DgItemClientTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_text, null, false, component);
  }

  public static DgItemClientTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemClientTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dg_item_client_text layout for this cast to succeed.
    return (DgItemClientTextBinding)bind(component, view, AppResources.layout.dg_item_client_text);
  }
}
