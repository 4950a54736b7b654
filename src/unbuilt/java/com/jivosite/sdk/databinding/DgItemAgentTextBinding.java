/*
 * Declares the typed view fields and the variable accessors for the agent text message layout,
 * plus the static factories that create its binding. Every inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dg_item_agent_text layout id,
 * and the overloads without a component pass null for it. A concrete subclass supplies the setters
 * and the binding logic, and it hands the views to the constructor already looked up.
 */
package com.jivosite.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.message.text.agent.AgentTextItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;

public abstract class DgItemAgentTextBinding extends ViewDataBinding {
    public final AppCompatTextView agentName;
    public final AppCompatImageView avatar;
    public final ChipGroup buttons;
    public final AppCompatTextView label;
    public final TextView message;
    public final ConstraintLayout messageContainer;
    public final TextView time;
    /**
     * Hold the variables last given to setView and setViewModel. The getters return them as
     * stored, which is null before either is set.
     */
    protected AgentTextItemViewHolder mView;
    protected AgentTextItemViewModel mViewModel;

    /**
     * The subclass passes the number of LiveData slots it observes as _localFieldCount, along with
     * the views it mapped from the inflated layout.
     */
    protected DgItemAgentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView agentName, AppCompatImageView avatar, ChipGroup buttons, AppCompatTextView label,
            TextView message, ConstraintLayout messageContainer, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agentName = agentName;
        this.avatar = avatar;
        this.buttons = buttons;
        this.label = label;
        this.message = message;
        this.messageContainer = messageContainer;
        this.time = time;
    }

    public AgentTextItemViewHolder getView() {
        return mView;
    }

    public AgentTextItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(AgentTextItemViewHolder view);

    public abstract void setViewModel(AgentTextItemViewModel viewModel);

    public static DgItemAgentTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DgItemAgentTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id, root and attachToRoot are passed through together, and inflateInternal's
        // result is cast to this binding type.
        return (DgItemAgentTextBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_agent_text, root, attachToRoot, component);
    }

    public static DgItemAgentTextBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent view and without attaching the result anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DgItemAgentTextBinding inflate(LayoutInflater inflater,
            Object component) {
        return (DgItemAgentTextBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_agent_text, null, false, component);
    }

    public static DgItemAgentTextBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DgItemAgentTextBinding bind(View view, Object component) {
        // Expects a view already inflated from dg_item_agent_text, and casts the binding found for
        // it to this type.
        return (DgItemAgentTextBinding) ViewDataBinding.bind(component, view, AppResources.layout.dg_item_agent_text);
    }
}
