/*
 * Declares the binding type for the agent image-message chat item. It exposes the eight views of
 * dg_item_agent_image as final fields and keeps the image holder and view model for a subclass to
 * bind. Static factories inflate the layout or bind to a view already inflated from it. setView
 * and setViewModel are abstract, so the concrete subclass decides how values reach the views; the
 * getters only return the stored fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jivosite.sdk.R;
import com.jivosite.sdk.ui.chat.items.message.image.agent.AgentImageItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;

public abstract class DgItemAgentImageBinding extends ViewDataBinding {
  public final AppCompatImageView avatar;

  public final MaterialCardView cardView;

  public final TextView error;

  public final AppCompatImageView image;

  public final LinearLayout layout2;

  public final AppCompatImageView placeholder;

  public final ProgressBar progress;

  public final TextView time;

  /**
   * Stored by the subclass's setView and returned as is by getView; it may be null.
   */
  protected AgentImageItemViewHolder mView;

  protected AgentImageItemViewModel mViewModel;

  /**
   * Views arrive already located in the inflated root. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected DgItemAgentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, MaterialCardView cardView, TextView error, AppCompatImageView image,
      LinearLayout layout2, AppCompatImageView placeholder, ProgressBar progress, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardView = cardView;
    this.error = error;
    this.image = image;
    this.layout2 = layout2;
    this.placeholder = placeholder;
    this.progress = progress;
    this.time = time;
  }

  public abstract void setView(@Nullable AgentImageItemViewHolder view);

  @Nullable
  public AgentImageItemViewHolder getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AgentImageItemViewModel viewModel);

  @Nullable
  public AgentImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DgItemAgentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemAgentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dg_item_agent_image into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<DgItemAgentImageBinding>inflateInternal(inflater, R.layout.dg_item_agent_image, root, attachToRoot, component);
  }

  @NonNull
  public static DgItemAgentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemAgentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view itself and no parent layout
    // params apply.
    return ViewDataBinding.<DgItemAgentImageBinding>inflateInternal(inflater, R.layout.dg_item_agent_image, null, false, component);
  }

  public static DgItemAgentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgItemAgentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dg_item_agent_image; the cast assumes that layout's binding.
    return (DgItemAgentImageBinding)bind(component, view, R.layout.dg_item_agent_image);
  }
}
