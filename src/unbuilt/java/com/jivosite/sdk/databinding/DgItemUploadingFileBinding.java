/*
 * Holds typed references to the views of the dg_item_uploading_file layout, along with two layout
 * variables: a view holder and a view model. Static inflate and bind entry points build an
 * instance through the data binding library. The abstract setters leave
 * DgItemUploadingFileBindingImpl to copy view model values into these views, while the getters
 * here just return whatever the setters last stored.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jivosite.sdk.R;
import com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;

public abstract class DgItemUploadingFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ShapeableImageView picture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final AppCompatTextView uploadState;

  @Nullable
  protected UploadingFileItemViewHolder mView;

  @Nullable
  protected UploadingFileItemViewModel mViewModel;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * sources the subclass tracks, which is four for DgItemUploadingFileBindingImpl.
   */
  protected DgItemUploadingFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fileName, ConstraintLayout mediaContainer, ShapeableImageView picture,
      ProgressBar progressBar, AppCompatImageView status, TextView time,
      AppCompatTextView uploadState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.mediaContainer = mediaContainer;
    this.picture = picture;
    this.progressBar = progressBar;
    this.status = status;
    this.time = time;
    this.uploadState = uploadState;
  }

  /**
   * Abstract so the subclass can mark its own dirty bits; getView and getViewModel below only
   * return the stored fields and trigger nothing.
   */
  public abstract void setView(@Nullable UploadingFileItemViewHolder view);

  public abstract void setViewModel(@Nullable UploadingFileItemViewModel viewModel);

  @Nullable
  public UploadingFileItemViewHolder getView() {
    return mView;
  }

  @Nullable
  public UploadingFileItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null component, so the library's default binding component is used; attachToRoot
   * follows LayoutInflater rules, adding the inflated root to root when true.
   */
  @NonNull
  public static DgItemUploadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached and the root's
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static DgItemUploadingFileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DgItemUploadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgItemUploadingFileBinding>inflateInternal(inflater, R.layout.dg_item_uploading_file, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DgItemUploadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgItemUploadingFileBinding>inflateInternal(inflater, R.layout.dg_item_uploading_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from dg_item_uploading_file instead of inflating a new one,
   * again with a null component.
   */
  public static DgItemUploadingFileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DgItemUploadingFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DgItemUploadingFileBinding)bind(component, view, R.layout.dg_item_uploading_file);
  }
}
