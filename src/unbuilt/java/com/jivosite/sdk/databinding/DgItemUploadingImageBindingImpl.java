/*
 * Keeps the uploading-image item in step with one LiveData, the view model's state, which it hands
 * to AdaptersKt.clientImageLoader together with the media container. Bit 0x1 of mDirtyFlags marks
 * a state emission, 0x4 a new view model and 0x8 a full invalidation. Setters and the LiveData
 * callback set bits and request a rebind; executeBindings takes and clears them under the lock,
 * re-registers the observer and reloads. The other five views are only exposed by id and receive
 * no values here.
 */
package com.jivosite.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jivosite.sdk.BR;
import com.jivosite.sdk.R;

public class DgItemUploadingImageBindingImpl extends DgItemUploadingImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardView, placeholder, image, progress and status are found by id into slots 2 to 6;
        // slot 0 is the root and slot 1 is mediaContainer, the only two whose tags are cleared.
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.placeholder, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.status, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DgItemUploadingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the seven slots read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DgItemUploadingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the state LiveData, registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xd mask, so the first pass reads state and calls the
                // loader even with no view model set.
                mDirtyFlags = 0x8L;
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
            setView((com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewHolder View) {
        // Only stored; executeBindings never reads mView.
        this.mView = View;
    }
    public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so a new view model re-registers the observer on its state
            // LiveData and reloads the container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; returning true means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.upload.FileState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.upload.FileState> ViewModelState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.jivosite.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.upload.FileState> viewModelState = null;
        com.jivosite.sdk.model.repository.upload.FileState viewModelStateViewJavaLangObjectNull = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xd = 0x1 state + 0x4 view model + 0x8 invalidation. Example: a state emission leaves
        // 0x1, and 0x1 & 0xd is nonzero, so state is read again and the loader runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Passing null when there is no view model drops the observer on the previous
                // state LiveData.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateViewJavaLangObjectNull = viewModelState.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The write repeats the read's mask, so the loader runs on every dirty pass and gets
            // null when the view model or its value is missing.
            com.jivosite.sdk.support.binding.AdaptersKt.clientImageLoader(this.mediaContainer, viewModelStateViewJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
