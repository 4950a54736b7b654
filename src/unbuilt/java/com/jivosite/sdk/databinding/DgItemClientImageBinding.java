/*
 * Declares the view fields and bindable variables of the client image-message layout, plus static
 * ways to inflate or bind it. The constructor only stores views that DgItemClientImageBindingImpl
 * has located. setView and setViewModel are left to that subclass, which stores the value and
 * schedules a rebind, while the getters just return the stored field. Every inflate and bind
 * overload resolves to the dg_item_client_image layout, with a null component unless a deprecated
 * overload is called with one.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel;

public abstract class DgItemClientImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView error;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout statusContainer;

  /**
   * Holds the view holder that the image click handler calls into; null until setView runs.
   */
  @Bindable
  protected ClientImageItemViewHolder mView;

  /**
   * Source of the status, time and state LiveData that the subclass observes; null until
   * setViewModel runs.
   */
  @Bindable
  protected ClientImageItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass may register: 3 in
   * DgItemClientImageBindingImpl.
   */
  protected DgItemClientImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView error, AppCompatImageView image,
      ConstraintLayout mediaContainer, AppCompatImageView placeholder, ProgressBar progress,
      LinearLayout statusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.error = error;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.placeholder = placeholder;
    this.progress = progress;
    this.statusContainer = statusContainer;
  }

  public abstract void setView(@Nullable ClientImageItemViewHolder view);

  @Nullable
  public ClientImageItemViewHolder getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable ClientImageItemViewModel viewModel);

  @Nullable
  public ClientImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DgItemClientImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DgItemClientImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_image, root, attachToRoot, component);
  }

  @NonNull
  public static DgItemClientImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent and attachToRoot false, the inflated root is returned without being attached
    // to any view group.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DgItemClientImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_image, null, false, component);
  }

  public static DgItemClientImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemClientImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dg_item_client_image layout for this cast to hold.
    return (DgItemClientImageBinding)bind(component, view, AppResources.layout.dg_item_client_image);
  }
}
