/*
 * Fills the description of an unsupported-message row from an UnsupportedItemViewModel's message
 * LiveData, formatted into the unsupported_message_description string. setViewModel and LiveData
 * changes set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes and clears those bits, re-registers the observer for the current model and writes the
 * text. The holder variable is only stored and plays no part in binding.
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

public class DgItemUnsupportedBindingImpl extends DgItemUnsupportedBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // error and title are found by resource id into slots 2 and 3; the root container (0) and
    // description (1) are found by tag, and the constructor clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.error, 2);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.title, 3);
  }

  public DgItemUnsupportedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots, one for each view the base class holds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DgItemUnsupportedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field: slot 0 for message.
    super(bindingComponent, root, 1
        , (com.jivosite.sdk.ui.views.ExpandableTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.description.setTag(null);
    this.messageContainer.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the 0x8 bit, which the 0xd mask matches, so the first
    // pass sets the description.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      setView((com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewHolder) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewHolder View) {
    // Only stored: executeBindings never reads mView, so no bit or rebind is needed.
    this.mView = View;
  }

  @Override
  public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is matched by the 0xd mask, so a new model rebuilds the text on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; returning true makes the base class
    // request a rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; other ids return false and cause no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMessage((LiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing under the lock keeps bits set during this pass for the next one
      // instead of losing them.
      mDirtyFlags = 0;
    }
        androidx.lifecycle.LiveData<String> viewModelMessage = null;
        java.lang.String javaLangStringResourcesGetStringDescriptionAndroidStringUnsupportedMessageDescriptionViewModelMessage = null;
        java.lang.String viewModelMessageGetValue = null;
        com.jivosite.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel viewModel = mViewModel;

        // 0xd combines message 0x1, viewModel 0x4 and full invalidate 0x8; a LiveData update sets
        // 0x1, and 0x1 & 0xd = 0x1, so the text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // A null LiveData, as when viewModel is null, unregisters the earlier observer in
                // slot 0.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }

                // read Resources.getString(R.string.unsupported_message_description, viewModel.message.getValue())
                javaLangStringResourcesGetStringDescriptionAndroidStringUnsupportedMessageDescriptionViewModelMessage = description.getResources().getString(AppResources.string.unsupported_message_description, viewModelMessageGetValue);
        }
        // Same mask as the block above, so the description is written exactly when its text was
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindings.setText(this.description, javaLangStringResourcesGetStringDescriptionAndroidStringUnsupportedMessageDescriptionViewModelMessage);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.message
      flag 1 (0x2L): view
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
