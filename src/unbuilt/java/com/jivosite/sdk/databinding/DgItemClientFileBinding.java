/*
 * Declares the typed view fields and the variable accessors for the client file message layout,
 * together with static factories that inflate or bind it. Every factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dg_item_client_file layout id,
 * and the overloads without a component pass null. Setting the holder and the view model, and all
 * binding work, are left to a subclass.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel;

public abstract class DgItemClientFileBinding extends ViewDataBinding {
    public final AppCompatTextView action;
    public final ConstraintLayout bubble;
    public final AppCompatTextView fileName;
    public final ShapeableImageView picture;
    public final AppCompatImageView status;
    public final TextView time;
    /**
     * The last values given to setView and setViewModel. Both are null until set.
     */
    protected ClientFileItemViewHolder mView;
    protected ClientFileItemViewModel mViewModel;

    /**
     * The subclass locates the views and passes them in, along with how many LiveData slots it
     * observes.
     */
    protected DgItemClientFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView action, ConstraintLayout bubble, AppCompatTextView fileName,
            ShapeableImageView picture, AppCompatImageView status, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.bubble = bubble;
        this.fileName = fileName;
        this.picture = picture;
        this.status = status;
        this.time = time;
    }

    public ClientFileItemViewHolder getView() {
        return mView;
    }

    public ClientFileItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(ClientFileItemViewHolder view);

    public abstract void setViewModel(ClientFileItemViewModel viewModel);

    public static DgItemClientFileBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DgItemClientFileBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id, root and attachToRoot are passed through, and the result is cast to this
        // binding type.
        return (DgItemClientFileBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_file, root, attachToRoot, component);
    }

    public static DgItemClientFileBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent view, so the result is not attached anywhere.
        return inflate(inflater, null);
    }

    @Deprecated
    public static DgItemClientFileBinding inflate(LayoutInflater inflater,
            Object component) {
        return (DgItemClientFileBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.dg_item_client_file, null, false, component);
    }

    public static DgItemClientFileBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DgItemClientFileBinding bind(View view, Object component) {
        // Expects a view inflated from dg_item_client_file, and casts the binding found for it to
        // this type.
        return (DgItemClientFileBinding) ViewDataBinding.bind(component, view, AppResources.layout.dg_item_client_file);
    }
}
