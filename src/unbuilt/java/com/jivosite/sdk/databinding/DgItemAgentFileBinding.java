/*
 * Declares the binding type for the agent file-message chat item. It holds the layout's seven
 * views as final fields, plus the item's view holder and view model. Its static factories either
 * inflate the dg_item_agent_file layout or attach to a view already inflated from it. The setters
 * are abstract, so the subclass (DgItemAgentFileBindingImpl) stores each value, marks it dirty and
 * schedules a rebind. The getters here only return the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jivosite.sdk.R;
import com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel;

public abstract class DgItemAgentFileBinding extends ViewDataBinding {
  public final AppCompatTextView action;

  public final AppCompatTextView agentName;

  public final AppCompatImageView avatar;

  public final AppCompatTextView fileName;

  public final AppCompatTextView label;

  public final ShapeableImageView picture;

  public final TextView time;

  /**
   * Written only by the subclass's setView. It is read back by getView and, in the subclass, when
   * the action view is clicked; it may be null.
   */
  protected AgentFileItemViewHolder mView;

  protected AgentFileItemViewModel mViewModel;

  /**
   * Receives views already located in the inflated root. _localFieldCount is the number of
   * observable fields the base class tracks, which is eight in the subclass.
   */
  protected DgItemAgentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView action, AppCompatTextView agentName, AppCompatImageView avatar,
      AppCompatTextView fileName, AppCompatTextView label, ShapeableImageView picture,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.agentName = agentName;
    this.avatar = avatar;
    this.fileName = fileName;
    this.label = label;
    this.picture = picture;
    this.time = time;
  }

  public abstract void setView(@Nullable AgentFileItemViewHolder view);

  @Nullable
  public AgentFileItemViewHolder getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable AgentFileItemViewModel viewModel);

  @Nullable
  public AgentFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DgItemAgentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemAgentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<DgItemAgentFileBinding>inflateInternal(inflater, R.layout.dg_item_agent_file, root, attachToRoot, component);
  }

  @NonNull
  public static DgItemAgentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgItemAgentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and the caller must add the root
    // view itself.
    return ViewDataBinding.<DgItemAgentFileBinding>inflateInternal(inflater, R.layout.dg_item_agent_file, null, false, component);
  }

  public static DgItemAgentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgItemAgentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dg_item_agent_file; the cast assumes that
    // layout's binding.
    return (DgItemAgentFileBinding)bind(component, view, R.layout.dg_item_agent_file);
  }
}
