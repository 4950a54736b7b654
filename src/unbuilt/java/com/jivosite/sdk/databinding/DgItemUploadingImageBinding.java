/*
 * Holds typed references to the views of the dg_item_uploading_image layout along with its view
 * holder and view model variables. Instances are created through static inflate and bind methods
 * that delegate to the data binding library. DgItemUploadingImageBindingImpl supplies the setters
 * and pushes the view model's upload state into the media container.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.R;
import com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;

public abstract class DgItemUploadingImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final AppCompatImageView placeholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView status;

  @Nullable
  protected UploadingImageItemViewHolder mView;

  @Nullable
  protected UploadingImageItemViewModel mViewModel;

  /**
   * The subclass finds the six views and passes them in; _localFieldCount is one there, for the
   * single state LiveData it observes.
   */
  protected DgItemUploadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView image, ConstraintLayout mediaContainer,
      AppCompatImageView placeholder, ProgressBar progress, AppCompatImageView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.placeholder = placeholder;
    this.progress = progress;
    this.status = status;
  }

  /**
   * Left abstract so the subclass decides which setters schedule a rebind; the getters only return
   * the stored fields.
   */
  public abstract void setView(@Nullable UploadingImageItemViewHolder view);

  public abstract void setViewModel(@Nullable UploadingImageItemViewModel viewModel);

  @Nullable
  public UploadingImageItemViewHolder getView() {
    return mView;
  }

  @Nullable
  public UploadingImageItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null component selects the default binding component; with attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static DgItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates detached, with no parent, through the component-taking overload below.
   */
  @NonNull
  public static DgItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DgItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgItemUploadingImageBinding>inflateInternal(inflater, R.layout.dg_item_uploading_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DgItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgItemUploadingImageBinding>inflateInternal(inflater, R.layout.dg_item_uploading_image, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from dg_item_uploading_image rather than inflating a
   * new one.
   */
  public static DgItemUploadingImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemUploadingImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for that layout.
    return (DgItemUploadingImageBinding)bind(component, view, R.layout.dg_item_uploading_image);
  }
}
