/*
 * Keeps the message text of a chat event row in step with an EventItemViewModel. Setting the view
 * model marks a dirty bit and requests a rebind. executeBindings then reads the model's reason and
 * code LiveData, registers observers on both, and formats them into the chat_system_disconnected
 * string. Later LiveData changes arrive through onFieldChange, set their own bits and lead to the
 * same rebuild. Each read and write of mDirtyFlags in these methods happens under the instance
 * lock, so a setter on one thread and a rebind on another do not lose bits.
 */
package com.jivosite.sdk.databinding;

import adapters.TextBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.BR;

public class DgItemEventBindingImpl extends DgItemEventBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DgItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id table: the only view found is at index 0, which is the root and becomes
    // message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private DgItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed fields: local field 0 holds reason and 1 holds code, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    // Clearing the tag removes the marker mapBindings used to locate this view; setRootTag then
    // stores this binding on the root so bind can find it again.
    this.message.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with just the 0x10 bit, which the 0x1b mask in
    // executeBindings includes, so the first pass builds the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // Returns false for an id that matches neither variable, so the caller learns the layout does
    // not declare it.
    if (BR.view == variableId) {
      setView((com.jivosite.sdk.ui.chat.items.event.EventItemViewHolder) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.jivosite.sdk.ui.chat.items.event.EventItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.jivosite.sdk.ui.chat.items.event.EventItemViewHolder View) {
    // Only stores the holder: no dirty bit is set and no rebind is requested, and executeBindings
    // never reads mView.
    this.mView = View;
  }

  @Override
  public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.event.EventItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is inside the 0x1b mask, so the next pass rereads reason and code from the new model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  private boolean onChangeViewModelReason(LiveData<String> ViewModelReason, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; returning true makes the base class
    // request a rebind, while false leaves the flags untouched.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelCode(LiveData<Integer> ViewModelCode, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, 0 for reason and 1 for code;
    // any other id is ignored and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelReason((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelCode((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set while this pass runs survive and cause
      // another pass rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        androidx.lifecycle.LiveData<String> viewModelReason = null;
        java.lang.String javaLangStringResourcesGetStringMboundView0AndroidStringChatSystemDisconnectedViewModelCodeViewModelReason = null;
        androidx.lifecycle.LiveData<Integer> viewModelCode = null;
        java.lang.String viewModelReasonGetValue = null;
        java.lang.Integer viewModelCodeGetValue = null;
        com.jivosite.sdk.ui.chat.items.event.EventItemViewModel viewModel = mViewModel;

        // 0x1b covers reason 0x1, code 0x2, viewModel 0x8 and full invalidate 0x10, but not the
        // holder bit 0x4; after setViewModel alone the flags are 0x8, and 0x8 & 0x1b is nonzero,
        // so the text is rebuilt.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.getReason();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                // Registering null, as when viewModel is null, drops the earlier observer in that
                // slot, so a replaced model stops driving this row.
                updateLiveDataRegistration(0, viewModelReason);
                updateLiveDataRegistration(1, viewModelCode);


                if (viewModelReason != null) {
                    // read viewModel.reason.getValue()
                    viewModelReasonGetValue = viewModelReason.getValue();
                }
                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }

                // read Resources.getString(R.string.chat_system_disconnected, viewModel.code.getValue(), viewModel.reason.getValue())
                javaLangStringResourcesGetStringMboundView0AndroidStringChatSystemDisconnectedViewModelCodeViewModelReason = message.getResources().getString(AppResources.string.chat_system_disconnected, viewModelCodeGetValue, viewModelReasonGetValue);
        }
        // Same mask as the block above, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {

            TextBindings.setText(this.message, javaLangStringResourcesGetStringMboundView0AndroidStringChatSystemDisconnectedViewModelCodeViewModelReason);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.reason
      flag 1 (0x2L): viewModel.code
      flag 2 (0x4L): view
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
