/*
 * Keeps the seven views of an agent file message in step with an AgentFileItemViewModel. Each of
 * the model's eight LiveData values (time, label/name/avatar visibility, media state, agent, name,
 * file type) owns one bit in mDirtyFlags. Setters and LiveData change callbacks only set bits and
 * request a rebind. executeBindings later copies and clears the bits, re-reads and re-observes
 * only the LiveData whose bits are set, and pushes the values to the views through AdaptersKt
 * helpers. Bits 9 (view model replaced) and 10 (full invalidation) are part of every check, so
 * either one forces every value to refresh.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jivosite.sdk.BR;
import com.jivosite.sdk.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback object can call back into
 * _internalCallbackOnClick with its source id.
 */
public class DgItemAgentFileBindingImpl extends DgItemAgentFileBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included-layout table and no id-to-index table
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final OnClickListener mCallback10;

    public DgItemAgentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an eight-slot array of views indexed by binding
        // position, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DgItemAgentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, then 1 avatar, 2 agentName, 3 label, 4 picture, 5
        // fileName, 6 action and 7 time. The 8 passed here is the count of LiveData slots handled
        // by onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the marker tags that mapBindings used to find each view, so the views carry no
        // leftover tag.
        this.action.setTag(null);
        this.agentName.setTag(null);
        this.avatar.setTag(null);
        this.fileName.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
        this.time.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Must run after mCallback10 exists, because the first executeBindings attaches it. It
        // also replaces the all-ones start value of mDirtyFlags with bit 10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 alone gives a full refresh because every mask in executeBindings includes
                // 0x400. For example, 0x400 & 0x601 is non-zero, so time is read and set.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id leaves
        // state untouched and returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewHolder View) {
        this.mView = View;
        synchronized(this) {
            // Bit 8 is in none of the masks tested by executeBindings, so a new holder changes no
            // view. The click handler reads mView at click time instead.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is in every mask, so a new view model makes the next pass re-read all eight
            // LiveData and move each observer registration to the new objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot 0 is time through slot 7, which is type. An unknown slot returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelLabelVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState>) object, fieldId);
            case 3 :
                return onChangeViewModelAgent((androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.agent.Agent>) object, fieldId);
            case 4 :
                return onChangeViewModelNameVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTime, int fieldId) {
        // Only BR._all, the id a whole-value change carries, marks bit 0 and returns true so the
        // base class schedules a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModelTime, applied to bit 1; each handler below owns the next bit
     * up to 0x80.
     */
    private boolean onChangeViewModelLabelVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLabelVisibility, int fieldId) {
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
    private boolean onChangeViewModelAgent(androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.agent.Agent> ViewModelAgent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNameVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAvatarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.lifecycle.LiveData<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelTimeGet = null;
        int viewModelLabelVisibilityViewVisible = 0;
        com.jivosite.sdk.model.repository.media.MediaItemState viewModelStateGet = null;
        com.jivosite.sdk.model.pojo.agent.Agent viewModelAgentGet = null;
        int viewModelNameVisibilityViewVisible = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.Boolean viewModelNameVisibilityGet = null;
        java.lang.Boolean viewModelLabelVisibilityGet = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLabelVisibility = null;
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.repository.media.MediaItemState> viewModelState = null;
        androidx.lifecycle.LiveData<com.jivosite.sdk.model.pojo.agent.Agent> viewModelAgent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNameVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAvatarVisibility = null;
        java.lang.Boolean viewModelAvatarVisibilityGet = null;
        int viewModelAvatarVisibilityViewVisible = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelType = null;
        java.lang.String viewModelTypeGet = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel viewModel = mViewModel;

        // 0x6ff covers bits 0–7 plus 9 and 10, so a pass with only bit 8 (holder) set skips every
        // read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block runs when its own bit or bit 9 or 10 is set. For example, dirtyFlags 0x1
            // from a time change matches 0x601 but no other mask, so only time is read and only
            // setTime runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    // Points slot 0 at this LiveData, replacing any earlier one. With a null view
                    // model the argument is null and the slot stops observing.
                    updateLiveDataRegistration(0, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        viewModelTimeGet = viewModelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelVisibility
                        viewModelLabelVisibility = viewModel.getLabelVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelLabelVisibility);


                    // A missing view model or LiveData leaves the Boolean null, and safeUnbox
                    // turns null into false. The label is then GONE; only true shows it.
                    if (viewModelLabelVisibility != null) {
                        // read viewModel.labelVisibility.getValue()
                        viewModelLabelVisibilityGet = viewModelLabelVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.labelVisibility.getValue())
                    viewModelLabelVisibilityViewVisible = ViewDataBinding.safeUnbox(viewModelLabelVisibilityGet)
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // The state is read once and feeds two views below, the action status and the
                    // file name.
                    updateLiveDataRegistration(2, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateGet = viewModelState.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agent
                        viewModelAgent = viewModel.getAgent();
                    }
                    updateLiveDataRegistration(3, viewModelAgent);


                    if (viewModelAgent != null) {
                        // read viewModel.agent.getValue()
                        viewModelAgentGet = viewModelAgent.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameVisibility
                        viewModelNameVisibility = viewModel.getNameVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelNameVisibility);


                    // As with the label, a null or false value hides agentName with GONE rather
                    // than INVISIBLE, so it takes no space.
                    if (viewModelNameVisibility != null) {
                        // read viewModel.nameVisibility.getValue()
                        viewModelNameVisibilityGet = viewModelNameVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.nameVisibility.getValue())
                    viewModelNameVisibilityViewVisible = ViewDataBinding.safeUnbox(viewModelNameVisibilityGet)
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(5, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarVisibility
                        viewModelAvatarVisibility = viewModel.getAvatarVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelAvatarVisibility);


                    // Same null-to-GONE rule, applied to the avatar.
                    if (viewModelAvatarVisibility != null) {
                        // read viewModel.avatarVisibility.getValue()
                        viewModelAvatarVisibilityGet = viewModelAvatarVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.avatarVisibility.getValue())
                    viewModelAvatarVisibilityViewVisible = ViewDataBinding.safeUnbox(viewModelAvatarVisibilityGet)
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    // The type string goes to setFileIcon; it is null when there is no view model
                    // or the LiveData holds no value.
                    updateLiveDataRegistration(7, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.getValue()
                        viewModelTypeGet = viewModelType.getValue();
                    }
            }
        }
        // Only a full invalidation sets the click listener, so it is attached on the first pass
        // after construction, not on view-model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.action.setOnClickListener(mCallback10);
        }
        // Both adapters get the same state snapshot. A null state is passed on as null.
        if ((dirtyFlags & 0x604L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setMediaStatus(this.action, viewModelStateGet);
            com.jivosite.sdk.support.binding.AdaptersKt.setFileName(this.fileName, viewModelStateGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setAgentName(this.agentName, viewModelNameGet);
        }
        // Visibility has its own bit, separate from the name text, so a name change does not touch
        // visibility.
        if ((dirtyFlags & 0x610L) != 0) {

            this.agentName.setVisibility(viewModelNameVisibilityViewVisible);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.avatar.setVisibility(viewModelAvatarVisibilityViewVisible);
        }
        // Avatar loading depends only on bit 3, not on bit 6, so a hidden avatar still gets
        // loadAvatar calls when the agent changes.
        if ((dirtyFlags & 0x608L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.loadAvatar(this.avatar, viewModelAgentGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.label.setVisibility(viewModelLabelVisibilityViewVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setFileIcon(this.picture, viewModelTypeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setTime(this.time, viewModelTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.jivosite.sdk.ui.chat.items.message.file.agent.AgentFileItemViewHolder view = mView;



        // mView is copied to a local first, so the holder checked is the one called. With no
        // holder set, the click does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.onDownload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.labelVisibility
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.agent
        flag 4 (0x10L): viewModel.nameVisibility
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.avatarVisibility
        flag 7 (0x80L): viewModel.type
        flag 8 (0x100L): view
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
