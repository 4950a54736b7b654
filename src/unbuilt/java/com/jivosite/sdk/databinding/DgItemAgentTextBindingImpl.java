/*
 * Keeps an agent text message row in step with its view model. Five LiveData values (time, label
 * visibility, agent, name and avatar visibility) each own a dirty bit and an observer slot. The
 * LiveData callbacks and setViewModel only set bits under the lock and request a rebind.
 * executeBindings takes and clears the bits, re-reads the sources whose bits are set, and writes
 * the agent name, avatar, label and time views. The holder is only stored, and the message text,
 * buttons and container are looked up but not bound here.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.BR;
import com.jivosite.sdk.model.pojo.agent.Agent;
import com.jivosite.sdk.support.binding.AdaptersKt;
import com.jivosite.sdk.ui.chat.items.message.general.MessageItemViewModel;
import com.jivosite.sdk.ui.chat.items.message.text.agent.AgentTextItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;

public class DgItemAgentTextBindingImpl extends DgItemAgentTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are located by id into slots 5 to 7. Slots 1 to 4 are the
        // tagged views and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.messageContainer, 5);
        sViewsWithIds.put(AppResources.ViewIds.message, 6);
        sViewsWithIds.put(AppResources.ViewIds.buttons, 7);
    }

    private final ConstraintLayout rootView;
    /**
     * Bits of pending work: 1 time, 2 label visibility, 4 agent, 8 name, 16 avatar visibility, 64
     * view model, 128 full rebind. No code here sets 32. The initial -1 is replaced by 128 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public DgItemAgentTextBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Eight slots: the root, four tagged views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DgItemAgentTextBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // 5 is the number of observer slots, matching local field ids 0 to 4.
        super(bindingComponent, root, 5, (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (ChipGroup) bindings[7],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[4]);

        this.agentName.setTag(null);
        this.avatar.setTag(null);
        this.label.setTag(null);

        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        this.time.setTag(null);

        setRootTag(root);
        // Sets bit 128, which every mask in executeBindings includes, so the first pass binds all
        // five sources.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits, since a full rebind covers them.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.view == variableId) {
            setView((AgentTextItemViewHolder) variable);
        } else if (BR.viewModel == variableId) {
            // Ids this layout does not declare return false. A value of the wrong type fails at
            // the cast.
            setViewModel((AgentTextItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // Ids follow the registration slots in executeBindings: 0 time, 1 label visibility, 2
        // agent, 3 name, 4 avatar visibility.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((LiveData<Long>) object, fieldId);
            case 1:
                return onChangeViewModelLabelVisibility((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAgent((LiveData<Agent>) object, fieldId);
            case 3:
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelAvatarVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTime(
            final LiveData<Long> liveData,
            final int fieldId
    ) {
        // Only BR._all, the id that LiveData changes report, marks the time as dirty. Returning
        // true asks the framework to rebind, while false leaves everything as it was.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelLabelVisibility(
            final LiveData<Boolean> liveData,
            final int fieldId
    ) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelAgent(
            final LiveData<Agent> liveData,
            final int fieldId
    ) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelName(
            final LiveData<String> liveData,
            final int fieldId
    ) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelAvatarVisibility(
            final LiveData<Boolean> liveData,
            final int fieldId
    ) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void setView(final AgentTextItemViewHolder view) {
        // Stores the holder without setting a bit or requesting a rebind. executeBindings never
        // reads it.
        this.mView = view;
    }

    @Override
    public void setViewModel(final AgentTextItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every source mask (0xc1 through 0xd0), so a new view model re-registers
            // all five LiveData and rewrites all bound views.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the bits inside the lock means a change that arrives during this pass schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read through the MessageItemViewModel type, whose getters are used as raw LiveData; this
        // is why each value is cast.
        final MessageItemViewModel viewModel = this.mViewModel;
        Agent viewModelAgentGetValue = null;
        String viewModelNameGetValue = null;
        Long viewModelTimeGetValue = null;
        int labelVisibility = 0;
        int avatarVisibility = 0;

        // 0xdf covers bits 1, 2, 4, 8, 16, 64 and 128. A pass with none of these bits skips all
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Points slot 0 at the current time LiveData. When there is no view model, null
                // removes the observer from the previous source.
                updateLiveDataRegistration(0, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = (Long) viewModelTime.getValue();
                }
            }
            // 0xc2 is label visibility (2), view model (64) or full rebind (128).
            long labelVisibilityFlags = dirtyFlags & 0xc2L;
            if (labelVisibilityFlags != 0) {
                LiveData viewModelLabelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.labelVisibility
                    viewModelLabelVisibility = viewModel.getLabelVisibility();
                }
                updateLiveDataRegistration(1, viewModelLabelVisibility);

                // A missing view model, LiveData or value unboxes to false, so the label is GONE
                // unless the value is true.
                boolean labelVisible = ViewDataBinding.safeUnbox(
                        viewModelLabelVisibility != null ? (Boolean) viewModelLabelVisibility.getValue() : null);
                if (labelVisibilityFlags != 0) {
                    if (labelVisible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                labelVisibility = labelVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelAgent = null;
                if (viewModel != null) {
                    // read viewModel.agent
                    viewModelAgent = viewModel.getAgent();
                }
                updateLiveDataRegistration(2, viewModelAgent);

                if (viewModelAgent != null) {
                    // read viewModel.agent.getValue()
                    viewModelAgentGetValue = (Agent) viewModelAgent.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(3, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = (String) viewModelName.getValue();
                }
            }
            // 0xd0 is avatar visibility (16) together with the view model and full rebind bits.
            long avatarVisibilityFlags = dirtyFlags & 0xd0L;
            if (avatarVisibilityFlags != 0) {
                LiveData viewModelAvatarVisibility = null;
                if (viewModel != null) {
                    // read viewModel.avatarVisibility
                    viewModelAvatarVisibility = viewModel.getAvatarVisibility();
                }
                updateLiveDataRegistration(4, viewModelAvatarVisibility);

                // As with the label, only a true value leaves the avatar VISIBLE.
                boolean avatarVisible = ViewDataBinding.safeUnbox(
                        viewModelAvatarVisibility != null ? (Boolean) viewModelAvatarVisibility.getValue() : null);
                if (avatarVisibilityFlags != 0) {
                    if (avatarVisible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                avatarVisibility = avatarVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written only when its mask matches. For example, a name change alone gives
        // bit 8: 8 & 0xc8 is nonzero, while 8 & 0xd0, 0xc4, 0xc2 and 0xc1 are zero, so only the
        // agent name is set.
        if ((dirtyFlags & 0xc8L) != 0) {
            AdaptersKt.setAgentName(this.agentName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Visibility and image loading both use the avatar view but have separate masks, so a
            // visibility change alone does not reload the image.
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            AdaptersKt.loadAvatar(this.avatar, viewModelAgentGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // setTime receives null when there is no view model or no value yet.
            AdaptersKt.setTime(this.time, viewModelTimeGetValue);
        }
    }
}
