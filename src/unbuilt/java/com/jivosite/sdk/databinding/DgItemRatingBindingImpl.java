/*
 * Drives a rating card from a RateItemViewModel. Its ratingState LiveData is applied to the root
 * layout through the ratingState adapter, and the close and send buttons forward clicks to the
 * model. setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, re-registers the observer and reapplies the state.
 * Click listeners are attached only on a full invalidate, and each click reads mViewModel at that
 * moment, so replacing the model needs no new listeners.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.jivosite.sdk.BR;

public class DgItemRatingBindingImpl extends DgItemRatingBinding implements com.jivosite.sdk.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by resource id rather than by tag, mapped to their slot in the bindings array;
    // close (1) and sendUserInfo (2) are not listed, and their tags are cleared in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.title, 3);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.description, 4);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.rating, 5);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon_first, 6);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon_second, 7);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon_third, 8);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon_fourth, 9);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon_fifth, 10);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.commentLayout, 11);
    sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.comment, 12);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  // listeners
  private final View.OnClickListener mCallback7;
  /**
   * Listener for sendUserInfo; mCallback7 serves close.
   */
  private final View.OnClickListener mCallback8;

  public DgItemRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: root at 0, close and sendUserInfo at 1 and 2, and the id-mapped views at 3 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DgItemRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed field: slot 0 holds ratingState, matching onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.jivosite.sdk.ui.views.JivoRatingBar) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.close.setTag(null);
    // The root LinearLayoutCompat is kept in its own field because the ratingState adapter is
    // applied to it.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.sendUserInfo.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 1);
    mCallback8 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 2);
    // Sets only the 0x8 bit, which both the listener mask and the 0xd mask match, so the first
    // pass attaches listeners and applies the state.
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
      setView((com.jivosite.sdk.ui.chat.items.rate.RatingItemViewHolder) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.jivosite.sdk.ui.chat.items.rate.RatingItemViewHolder View) {
    // Only stored: neither executeBindings nor the click handler reads mView, so no bit or rebind
    // is needed.
    this.mView = View;
  }

  @Override
  public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside 0xd but not 0x8, so a new model rereads ratingState without touching the
      // listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  private boolean onChangeViewModelRatingState(LiveData<com.jivosite.sdk.model.repository.rating.RatingState> ViewModelRatingState, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1; returning true asks the base class to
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
    // Slot 0 is the only observed field; any other id returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelRatingState((LiveData<com.jivosite.sdk.model.repository.rating.RatingState>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets bits set during this pass trigger another pass
      // rather than being lost.
      mDirtyFlags = 0;
    }
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.rating.RatingState> viewModelRatingState = null;
        com.jivosite.sdk.model.repository.rating.RatingState viewModelRatingStateGetValue = null;
        com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel viewModel = mViewModel;

        // 0xd matches ratingState 0x1, viewModel 0x4 and full invalidate 0x8, leaving out the view
        // bit 0x2; after setViewModel the flags are 0x4, so the state is reread.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ratingState
                    viewModelRatingState = viewModel.getRatingState();
                }
                // Passing null unregisters the earlier LiveData, so a cleared or swapped model no
                // longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelRatingState);


                if (viewModelRatingState != null) {
                    // read viewModel.ratingState.getValue()
                    viewModelRatingStateGetValue = viewModelRatingState.getValue();
                }
        }
        // Neither setViewModel nor a LiveData change sets 0x8, so listeners are attached only once
        // per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.close.setOnClickListener(mCallback7);
            this.sendUserInfo.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives null when there is no model, no LiveData or no value yet.
            com.jivosite.sdk.support.binding.AdaptersKt.ratingState(this.mboundView0, viewModelRatingStateGetValue);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A click with no model set does nothing, and so does an unknown source id.
    switch(sourceId) {
      case 1: {
        // viewModel
        com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read at click time, so clicks reach whichever model was set most recently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
        break;
      }
      case 2: {
        // viewModel
        com.jivosite.sdk.ui.chat.items.rate.RateItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendRate();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.ratingState
      flag 1 (0x2L): view
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
