/*
 * Keeps a client image-message row in sync with its view model through three LiveData slots:
 * status, time and state. A change on any slot sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the dirty LiveData, and
 * passes the values to the AdaptersKt helpers for the time text, status icon and media container.
 * Clicks on the image go through one OnClickListener to _internalCallbackOnClick, which calls show
 * on whichever view holder is set at that moment.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.BR;

public class DgItemClientImageBindingImpl extends DgItemClientImageBinding implements com.jivosite.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.cardView, 5);
        sViewsWithIds.put(AppResources.id.placeholder, 6);
        sViewsWithIds.put(AppResources.id.progress, 7);
        sViewsWithIds.put(AppResources.id.error, 8);
        // These five views are found by id and land in slots 5–9 of the ten-slot array; the
        // constructor reads slots 0–4 for the root and the views that have bindings.
        sViewsWithIds.put(AppResources.id.statusContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * timeText and statusIcon are updated by executeBindings but are not exposed as fields of the
     * base class.
     */
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public DgItemClientImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, with slot 0 holding the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DgItemClientImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved: 0 status, 1 time, 2 state, matching onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.statusIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.statusIcon.setTag(null);
        this.mediaContainer.setTag(null);
        // setRootTag ties this binding to the root view, so the binding can be found from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 1);
        // Source id 1 is the only click source, and invalidateAll queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask in executeBindings (0x31, 0x32, 0x34), so the first
                // pass reads all three LiveData values and attaches the click listener.
                mDirtyFlags = 0x20L;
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
        if (BR.view == variableId) {
            setView((com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewHolder View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks; the holder is only read when a click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in 0x31, 0x32 and 0x34, so a new or null view model reloads status, time
            // and state and moves their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones given to updateLiveDataRegistration; any other id is not a field
        // of this binding and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus> ViewModelStatus, int fieldId) {
        // Only a BR._all notification marks bit 0x1, and returning true asks the base class to
        // schedule a rebind.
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
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState> viewModelState = null;
        com.jivosite.sdk.model.repository.media.MediaItemState viewModelStateGetValue = null;
        java.lang.Long viewModelTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTime = null;
        com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel viewModel = mViewModel;
        com.jivosite.sdk.model.pojo.message.MessageStatus viewModelStatusGetValue = null;
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.message.MessageStatus> viewModelStatus = null;

        // 0x37 covers bits 0–2, 4 and 5, so a change that sets only 0x8 (view) skips every read.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(0, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            // Worked case: a time emission sets 0x2. 0x2 & 0x32 is non-zero while 0x2 & 0x31 and
            // 0x2 & 0x34 are zero, so only the time text is refreshed.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                updateLiveDataRegistration(1, viewModelTime);

                if (viewModelTime != null) {
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                }
                // Passing null when there is no view model drops the observer left from an earlier
                // view model.
                updateLiveDataRegistration(2, viewModelState);

                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidation, because mCallback1 is fixed
            // for the life of the binding.
            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setTime(this.timeText, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setMessageStatus(this.statusIcon, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // agentImageLoader receives the whole media container rather than the image view,
            // along with the state value. The state value is null when there is no view model or
            // no value yet.
            com.jivosite.sdk.support.binding.AdaptersKt.agentImageLoader(this.mediaContainer, viewModelStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mView is read when the click arrives, so the current holder is used; with none set, the
        // click does nothing.
        com.jivosite.sdk.ui.chat.items.message.image.client.ClientImageItemViewHolder view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.show();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
