/*
 * Keeps a client file-message row in sync with its view model. Four LiveData values (status, time,
 * state and type) each sit in a local field slot, and a change on any of them sets that slot's bit
 * in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the
 * object lock, re-reads only the LiveData whose bits are set, and passes the values to the
 * AdaptersKt helpers that fill the views. A new view model marks every LiveData dirty. A new view
 * holder marks no view for refresh, because the action click callback reads mView only when it
 * fires.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.BR;

public class DgItemClientFileBindingImpl extends DgItemClientFileBinding implements com.jivosite.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bubble is located by id; it lands in slot 6 of the seven-slot array that
        // mapBindings fills.
        sViewsWithIds.put(AppResources.id.bubble, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public DgItemClientFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an array of 7 views, with slot 0 holding the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DgItemClientFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: the LiveData slots 0–3 that updateLiveDataRegistration
        // and onFieldChange share.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings matched on; the root instead gets
        // setRootTag, which ties this binding to the root view.
        this.action.setTag(null);
        this.fileName.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 1);
        // One OnClickListener with source id 1 routes clicks to _internalCallbackOnClick, and
        // invalidateAll then queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet it lies inside every mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68). A full invalidation therefore reads all four LiveData values
                // and attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.view == variableId) {
            setView((com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewHolder View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x10 is in none of executeBindings' masks, so a new holder is only stored; the
            // click callback picks it up when a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every LiveData mask, so a new or null view model re-reads status,
            // time, state and type and moves their observers. With null, each registration is
            // dropped and the adapters receive null values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 status, 1 time, 2 state,
        // 3 type. The dirty bits 0x1, 0x2, 0x4 and 0x8 follow the same slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState>) object, fieldId);
            case 3 :
                return onChangeViewModelType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus> ViewModelStatus, int fieldId) {
        // Only a BR._all notification marks bit 0x1; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.lifecycle.LiveData<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when its bit is clear, but it reaches an adapter only under the
        // same mask, so a stale null never overwrites a view.
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus> viewModelStatus = null;
        com.jivosite.sdk.model.pojo.message.MessageStatus viewModelStatusGetValue = null;
        java.lang.Long viewModelTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelType = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTime = null;
        com.jivosite.sdk.model.repository.media.MediaItemState viewModelStateGetValue = null;
        com.jivosite.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState> viewModelState = null;
        java.lang.String viewModelTypeGetValue = null;

        // 0x6f covers bits 0–3, 5 and 6 but leaves out 0x10 (view), so a change to the view holder
        // alone skips every LiveData read.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Worked case: a status emission sets 0x1. 0x1 & 0x61 is non-zero while 0x1 & 0x62,
            // 0x64 and 0x68 are zero, so only the status LiveData is read and only the status view
            // is updated below.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                // Registering even when viewModelStatus is null drops any observer left on a
                // LiveData from an earlier view model.
                updateLiveDataRegistration(0, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                updateLiveDataRegistration(1, viewModelTime);

                if (viewModelTime != null) {
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(2, viewModelState);

                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelType = viewModel.getType();
                }
                updateLiveDataRegistration(3, viewModelType);

                if (viewModelType != null) {
                    viewModelTypeGetValue = viewModelType.getValue();
                }
            }
        }
        // The listener is attached only on a full invalidation, because mCallback5 is fixed for
        // the life of the binding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.action.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The action view and the file name are both derived from the same MediaItemState
            // value.
            com.jivosite.sdk.support.binding.AdaptersKt.setMediaStatus(this.action, viewModelStateGetValue);
            com.jivosite.sdk.support.binding.AdaptersKt.setFileName(this.fileName, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The icon is chosen from the type string, and it is null when there is no view model
            // or no value yet.
            com.jivosite.sdk.support.binding.AdaptersKt.setFileIcon(this.picture, viewModelTypeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setMessageStatus(this.status, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setTime(this.time, viewModelTimeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read at click time, so a holder set after the last bind is still used; with no
        // holder the click does nothing.
        com.jivosite.sdk.ui.chat.items.message.media.MediaItemViewHolder view = mView;
        if (view != null) {
            view.onDownload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): view
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
