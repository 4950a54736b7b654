/*
 * Keeps the uploading-file item views in step with four LiveData values of
 * UploadingFileItemViewModel: time, isError, state and fileName. Each source owns one bit of
 * mDirtyFlags (0x1, 0x2, 0x4, 0x8), the view model variable owns 0x20 and a full invalidation owns
 * 0x40. Setters and LiveData callbacks only set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock, re-reads just the dirty groups, moves LiveData
 * observers to the current sources and writes the matching views. The view holder variable is
 * stored but never marks anything dirty.
 */
package com.jivosite.sdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jivosite.sdk.BR;
import com.jivosite.sdk.R;
import com.jivosite.sdk.model.repository.upload.FileState;
import com.jivosite.sdk.support.binding.AdaptersKt;
import com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;

public class DgItemUploadingFileBindingImpl extends DgItemUploadingFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only mediaContainer is found by id, taking slot 7 of the eight-slot bindings array;
        // slots 0 to 6 hold the root and the six views that carry expressions.
        sViewsWithIds.put(R.id.mediaContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DgItemUploadingFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills the eight slots consumed by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DgItemUploadingFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData sources tracked, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing tags removes the markers mapBindings used to find each view, leaving those tags
        // free for other code.
        this.fileName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
        this.progressBar.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        this.uploadState.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show view model
        // values, or null-derived defaults, once bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x40 falls inside every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68), so all four groups are recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable, a LiveData change or an invalidation, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, letting a caller that sets
        // variables generically detect the mismatch.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder View) {
        // Only stored: executeBindings never reads mView, so no dirty bit or rebind is needed.
        this.mView = View;
    }
    public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in all four masks, so a new view model refreshes every view and moves all
            // four LiveData observers from the old instance's LiveData to the new one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration (0 time, 1 isError, 2
        // state, 3 fileName); returning true asks the library to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelIsError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.upload.FileState>) object, fieldId);
            case 3 :
                return onChangeViewModelFileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTime, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id is ignored and
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as time, with bit 0x2; because isError drives three views at once, one emission
     * updates picture, progressBar and status together.
     */
    private boolean onChangeViewModelIsError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.upload.FileState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        UploadingFileItemViewModel viewModel = mViewModel;
        LiveData<Long> viewModelTime = null;
        Long viewModelTimeGetValue = null;
        LiveData<Boolean> viewModelIsError = null;
        boolean safeUnboxViewModelIsErrorGetValue = false;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        int viewModelIsErrorViewINVISIBLEViewVISIBLE = 0;
        Drawable viewModelIsErrorStatusDrawable = null;
        LiveData<FileState> viewModelState = null;
        FileState viewModelStateGetValue = null;
        LiveData<String> viewModelFileName = null;
        String viewModelFileNameGetValue = null;

        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6f is the union of the four source bits with 0x20 and 0x40; with none of them set,
        // nothing is read.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 = time 0x1 + view model 0x20 + invalidation 0x40. Example: a time emission
            // leaves dirtyFlags at 0x1, which matches only this mask, so only the time view is
            // rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Called even when viewModelTime is null, which drops the observer on the previous
                // LiveData instead of keeping a stale one.
                updateLiveDataRegistration(0, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError();
                }
                updateLiveDataRegistration(1, viewModelIsError);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isError.getValue())
                safeUnboxViewModelIsErrorGetValue = ViewDataBinding.safeUnbox(viewModelIsError != null ? viewModelIsError.getValue() : null);
                // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                // into false. Example: true gives picture VISIBLE, progressBar INVISIBLE and the
                // error drawable; false gives picture GONE, progressBar VISIBLE and the sending
                // drawable.
                if (safeUnboxViewModelIsErrorGetValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }

                // read viewModel.isError.getValue() ? View.VISIBLE : View.GONE
                viewModelIsErrorViewVISIBLEViewGONE = ((safeUnboxViewModelIsErrorGetValue) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isError.getValue() ? View.INVISIBLE : View.VISIBLE
                viewModelIsErrorViewINVISIBLEViewVISIBLE = ((safeUnboxViewModelIsErrorGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.isError.getValue() ? @drawable/jivo_sdk_vic_message_status_error : @drawable/jivo_sdk_vic_message_status_sending
                viewModelIsErrorStatusDrawable = ((safeUnboxViewModelIsErrorGetValue) ? (AppCompatResources.getDrawable(status.getContext(), R.drawable.jivo_sdk_vic_message_status_error)) : (AppCompatResources.getDrawable(status.getContext(), R.drawable.jivo_sdk_vic_message_status_sending)));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Registration slot 2 ties state emissions to bit 0x4 through
                // onChangeViewModelState.
                updateLiveDataRegistration(2, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName = viewModel.getFileName();
                }
                // Slot 3 links fileName emissions to bit 0x8; a null view model leaves the text
                // null.
                updateLiveDataRegistration(3, viewModelFileName);

                if (viewModelFileName != null) {
                    // read viewModel.fileName.getValue()
                    viewModelFileNameGetValue = viewModelFileName.getValue();
                }
            }
        }
        // Each write repeats the mask of its read above, so a view is touched only when its group
        // was recomputed; the others keep their current values.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.fileName, viewModelFileNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.picture.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsErrorViewINVISIBLEViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.status, viewModelIsErrorStatusDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // viewModelTimeGetValue is null when there is no view model or the LiveData holds no
            // value; setTime receives it unchanged.
            AdaptersKt.setTime(this.time, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Likewise for state: a null FileState is passed to setUploadState as is.
            AdaptersKt.setUploadState(this.uploadState, viewModelStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.isError
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.fileName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
