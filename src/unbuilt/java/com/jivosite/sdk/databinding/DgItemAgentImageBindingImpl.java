/*
 * Keeps an agent image chat row in step with its view model. Four LiveData values (time, media
 * state, agent and avatar visibility) each own one dirty bit and one observer slot, and the holder
 * and the view model own two more bits. The setters and the LiveData callbacks only set bits under
 * the lock and ask for a rebind. executeBindings later takes and clears the bits, re-reads only
 * the sources whose bits are set, and writes them to the avatar, the image loader layout and the
 * time view. A click on the image reaches _internalCallbackOnClick, which passes it to the current
 * holder.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.jivosite.sdk.AppResources;
import com.jivosite.sdk.BR;
import com.jivosite.sdk.generated.callback.OnClickListener;
import com.jivosite.sdk.model.pojo.agent.Agent;
import com.jivosite.sdk.model.repository.media.MediaItemState;
import com.jivosite.sdk.support.binding.AdaptersKt;
import com.jivosite.sdk.ui.chat.items.message.image.agent.AgentImageItemViewHolder;
import com.jivosite.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;
import com.jivosite.sdk.ui.chat.items.message.media.MediaItemViewHolder;

public class DgItemAgentImageBindingImpl extends DgItemAgentImageBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id and stored at array slots 5 to 8. Slots 1 to
        // 4 hold the tagged views and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.cardView, 5);
        sViewsWithIds.put(AppResources.ViewIds.placeholder, 6);
        sViewsWithIds.put(AppResources.ViewIds.progress, 7);
        sViewsWithIds.put(AppResources.ViewIds.error, 8);
    }

    private final FrameLayout rootView;
    private final View.OnClickListener clickCallback9;
    /**
     * Bits of pending work: 1 time, 2 state, 4 agent, 8 avatar visibility, 16 holder, 32 view
     * model, 64 full rebind. It starts at -1, but invalidateAll in the constructor replaces that
     * with 64.
     */
    private long mDirtyFlags = -1L;

    public DgItemAgentImageBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Nine slots cover the root, the four tagged views and the four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DgItemAgentImageBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // 4 is the number of LiveData observer slots, matching local field ids 0 to 3 in
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 4, (AppCompatImageView) bindings[1],
                (MaterialCardView) bindings[5],
                (TextView) bindings[8], (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[2], (AppCompatImageView) bindings[6],
                (ProgressBar) bindings[7], (TextView) bindings[4]);

        // Clears the tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.layout2.setTag(null);

        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);

        this.time.setTag(null);

        setRootTag(root);
        // listeners
        this.clickCallback9 = new OnClickListener(this, 1);
        // Sets only bit 64, which every mask in executeBindings includes, so the first pass binds
        // all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including one set by a setter, means executeBindings has not yet
            // consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers any bits that were pending.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.view == variableId) {
            // A variable set by id comes through here. Ids this layout does not declare return
            // false, and a value of the wrong type fails at the cast.
            setView((AgentImageItemViewHolder) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AgentImageItemViewModel) variable);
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
        // Local field ids match the slots passed to updateLiveDataRegistration. An unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((LiveData<Long>) object, fieldId);
            case 1:
                return onChangeViewModelState((LiveData<MediaItemState>) object, fieldId);
            case 2:
                return onChangeViewModelAgent((LiveData<Agent>) object, fieldId);
            case 3:
                return onChangeViewModelAvatarVisibility((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTime(
            final LiveData<Long> liveData,
            final int fieldId
    ) {
        // LiveData changes arrive as BR._all. Any other id returns false and leaves the flags
        // alone, so no rebind is scheduled. Returning true after setting the bit lets the
        // framework schedule one.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelState(
            final LiveData<MediaItemState> liveData,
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

    private boolean onChangeViewModelAvatarVisibility(
            final LiveData<Boolean> liveData,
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

    @Override
    public void setView(final AgentImageItemViewHolder view) {
        this.mView = view;
        synchronized (this) {
            // Bit 16 appears in no mask of executeBindings, so a new holder updates no view. The
            // holder is read only when the image is clicked.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final AgentImageItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in the time, state, agent and avatar masks, so a new view model
            // re-registers all four LiveData and refreshes those views. The click listener,
            // guarded by 0x40 alone, is not touched.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AgentImageItemViewModel viewModel = this.mViewModel;
        int avatarVisibility = 0;
        Long viewModelTimeGetValue = null;
        MediaItemState viewModelStateGetValue = null;
        Agent viewModelAgentGetValue = null;

        // 0x6f is bits 1, 2, 4, 8, 32 and 64: every LiveData bit plus the view model and full
        // rebind bits. A pass caused only by bit 16 skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Long> viewModelTime = null;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
                // Points observer slot 0 at the current time LiveData. With no view model, null is
                // passed, which drops the observer on any previous source.
                updateLiveDataRegistration(0, viewModelTime);

                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<MediaItemState> viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Agent> viewModelAgent = null;
                if (viewModel != null) {
                    // read viewModel.agent
                    viewModelAgent = viewModel.getAgent();
                }
                updateLiveDataRegistration(2, viewModelAgent);

                if (viewModelAgent != null) {
                    // read viewModel.agent.getValue()
                    viewModelAgentGetValue = viewModelAgent.getValue();
                }
            }
            // 0x68 is avatar visibility (8), view model (32) or full rebind (64).
            long avatarVisibilityFlags = dirtyFlags & 0x68L;
            if (avatarVisibilityFlags != 0) {
                LiveData<Boolean> viewModelAvatarVisibility = null;
                if (viewModel != null) {
                    // read viewModel.avatarVisibility
                    viewModelAvatarVisibility = viewModel.getAvatarVisibility();
                }
                updateLiveDataRegistration(3, viewModelAvatarVisibility);

                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // so the avatar becomes GONE in those cases. Only true keeps avatarVisibility at
                // 0, which is View.VISIBLE.
                boolean avatarVisible = ViewDataBinding.safeUnbox(
                        viewModelAvatarVisibility != null ? viewModelAvatarVisibility.getValue() : null);
                if (avatarVisibilityFlags != 0) {
                    if (avatarVisible) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (!avatarVisible) {
                    avatarVisibility = View.GONE;
                }
            }
        }
        // Each view is written only when its own mask matches. For example, a time change gives
        // bit 1: 1 & 0x61 is nonzero, while 1 & 0x68, 0x64, 0x40 and 0x62 are zero, so only the
        // time view is set.
        if ((dirtyFlags & 0x68L) != 0) {
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            AdaptersKt.loadAvatar(this.avatar, viewModelAgentGetValue);
        }
        // Only a full rebind (bit 64) attaches the listener; later passes leave it in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.image.setOnClickListener(this.clickCallback9);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The loader receives the media state, which is null when there is no view model or no
            // value yet.
            AdaptersKt.agentImageLoader(this.layout2, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AdaptersKt.setTime(this.time, viewModelTimeGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg0) {
        // localize variables for thread safety
        final MediaItemViewHolder view = this.mView;
        // With no holder set, the click is dropped. sourceId is not checked because this binding
        // creates a single callback.
        if (view != null) {
            view.show();
        }
    }
}
