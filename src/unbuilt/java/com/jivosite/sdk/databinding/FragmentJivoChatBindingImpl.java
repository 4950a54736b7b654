/*
 * Binds the chat screen layout to a chat fragment and its view model. It finds the layout's views,
 * turns seven LiveData values of the view model into the visibility, enabled state and content of
 * those views, and routes six click and long-click events back to the fragment or the view model.
 * State is shared through the long bit mask mDirtyFlags, where each LiveData slot, each of the two
 * variables and a full-invalidation flag own one bit. Setters and change callbacks only set bits
 * and request a rebind; executeBindings later reads and clears the mask and updates only the views
 * whose bits are set. The constructor must end with invalidateAll so the first pass installs the
 * listeners and registers every LiveData observer.
 */
package com.jivosite.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jivosite.sdk.BR;
import com.jivosite.sdk.model.pojo.agent.Agent;
import com.jivosite.sdk.ui.chat.JivoChatFragment;
import com.jivosite.sdk.ui.chat.JivoChatViewModel;

import java.util.List;

public class FragmentJivoChatBindingImpl extends FragmentJivoChatBinding implements com.jivosite.sdk.generated.callback.OnClickListener.Listener, com.jivosite.sdk.generated.callback.OnLongClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings gets null for the include table.
        sIncludes = null;

        // Views reached only by id are stored at indices 11 to 19 of the bindings array; indices 0
        // to 10 hold the views that take bound values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.appbar, 11);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.banner, 12);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.connectionState, 13);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.connectionStateName, 14);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.connectingView, 15);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.attachedFile, 16);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.icon, 17);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.fileName, 18);
        sViewsWithIds.put(com.jivosite.sdk.AppResources.ViewIds.fileSize, 19);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayoutCompat mboundView1;
    /**
     * Text view at bindings index 4 that receives the typing-agents list whenever bit 0x2, 0x100
     * or 0x200 is set.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener is given this binding and a source id, and the switch statements in the two
     * callback methods use that id to tell the views apart.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnLongClickListener mCallback5;
    private final android.view.View.OnLongClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree and returns an array of 20 views, laid out as
     * described for sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentJivoChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the superclass is the number of LiveData slots, matching slots 0 to 6 in
     * onFieldChange and updateLiveDataRegistration; each cast on a bindings entry must agree with
     * the view type in the layout, or construction fails with ClassCastException.
     */
    private FragmentJivoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // Clearing the tags drops the markers mapBindings used to find these views, now that each
        // is held in a field.
        this.cancel.setTag(null);
        this.connectionRetry.setTag(null);
        this.content.setTag(null);
        this.controls.setTag(null);
        this.inputText.setTag(null);
        // The layout at index 1 and the text at index 4 are held only in this class: the first is
        // shown while the chat is unavailable, and the second shows who is typing.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.menuActions.setTag(null);
        this.recyclerView.setTag(null);
        this.sendBtn.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.jivosite.sdk.generated.callback.OnLongClickListener(this, 5);
        mCallback1 = new com.jivosite.sdk.generated.callback.OnLongClickListener(this, 1);
        mCallback4 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.jivosite.sdk.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with the full-invalidation bit, which is the only time
        // listeners are installed unless invalidateAll runs again.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than OR-ing it in. That is enough, because every view branch in
     * executeBindings tests 0x200, so the next pass re-reads all seven values and reinstalls the
     * listeners. Bits in use: 0x1 to 0x40 for LiveData slots 0 to 6, 0x80 for the fragment, 0x100
     * for the view model and 0x200 for everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including 0x80 alone, even though that bit
     * changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the fragment and viewModel variable ids and returns false for any other, so a
     * caller can tell the variable does not belong to this layout; a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((JivoChatFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JivoChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x80, which no branch of executeBindings tests, so the rebind leaves every view as
     * it is. The new fragment takes effect because the click callbacks read mFragment when an
     * event fires.
     */
    @Override
    public void setFragment(JivoChatFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every LiveData mask, so the next pass fetches all seven LiveData objects
     * from the new view model and moves each observer slot onto them. With a null view model every
     * slot is registered with null, and every value reads as null or false.
     */
    @Override
    public void setViewModel(JivoChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId changes; slots are the numbers passed
     * to updateLiveDataRegistration, and each maps to one bit from 0x1 to 0x40. A true result asks
     * for a rebind, while an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanUploadFile((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAgentsTyping((LiveData<List<Agent>>) object, fieldId);
            case 2 :
                return onChangeViewModelAgents((LiveData<List<Agent>>) object, fieldId);
            case 3 :
                return onChangeViewModelCanSend((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCanInputText((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCanAttach((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsUnavailable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all BR._all id, which a LiveData change reports, sets the bit; any other
     * field id is ignored and returns false. Bit 0x1 drives only the visibility of the menu
     * actions button.
     */
    private boolean onChangeViewModelCanUploadFile(LiveData<Boolean> ViewModelCanUploadFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the typing-agents text.
     */
    private boolean onChangeViewModelAgentsTyping(LiveData<List<Agent>> ViewModelAgentsTyping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the toolbar contents built from the agents list.
     */
    private boolean onChangeViewModelAgents(LiveData<List<Agent>> ViewModelAgents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only whether the send button is enabled.
     */
    private boolean onChangeViewModelCanSend(LiveData<Boolean> ViewModelCanSend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the input field state.
     */
    private boolean onChangeViewModelCanInputText(LiveData<Boolean> ViewModelCanInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only whether the menu actions button is enabled.
     */
    private boolean onChangeViewModelCanAttach(LiveData<Boolean> ViewModelCanAttach, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of three views at once: controls, recyclerView and the layout
     * at index 1.
     */
    private boolean onChangeViewModelIsUnavailable(LiveData<Boolean> ViewModelIsUnavailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a change that arrives mid-pass sets fresh bits
     * and schedules another pass instead of being lost. Each LiveData then has a mask of its own
     * bit plus 0x100 and 0x200. For example, a change only in canSend gives dirtyFlags 0x8, which
     * passes the outer 0x37f test and only the 0x308 mask, so sendBtn.setEnabled is the only view
     * call that runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanInputTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanInputTextGetValue = false;
        int viewModelCanUploadFileViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.jivosite.sdk.model.pojo.agent.Agent>> viewModelAgentsTyping = null;
        java.util.List<com.jivosite.sdk.model.pojo.agent.Agent> viewModelAgentsTypingGetValue = null;
        com.jivosite.sdk.ui.chat.JivoChatViewModel viewModel = mViewModel;
        int viewModelIsUnavailableViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsUnavailableViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsUnavailableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUnavailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUnavailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanAttach = null;
        java.lang.Boolean viewModelCanAttachGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanAttachGetValue = false;
        java.lang.Boolean viewModelCanUploadFileGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanUploadFileGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<com.jivosite.sdk.model.pojo.agent.Agent>> viewModelAgents1 = null;
        java.lang.Boolean viewModelCanSendGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSendGetValue = false;
        java.util.List<com.jivosite.sdk.model.pojo.agent.Agent> viewModelAgents1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSend = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanInputText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanUploadFile = null;

        // 0x37f covers every LiveData bit plus 0x100 and 0x200 but leaves out 0x80, so a
        // fragment-only change skips reading the view model.
        if ((dirtyFlags & 0x37fL) != 0) {


            // With a null view model or no value yet, the value stays null and safeUnbox turns it
            // into false, so the menu actions button becomes GONE.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canUploadFile
                        viewModelCanUploadFile = viewModel.getCanUploadFile();
                    }
                    // Registering in slot 0 routes later changes of this LiveData to case 0 of
                    // onFieldChange; passing a different object or null replaces or removes the
                    // earlier observer in that slot.
                    updateLiveDataRegistration(0, viewModelCanUploadFile);


                    if (viewModelCanUploadFile != null) {
                        // read viewModel.canUploadFile.getValue()
                        viewModelCanUploadFileGetValue = viewModelCanUploadFile.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canUploadFile.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanUploadFileGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanUploadFileGetValue);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanUploadFileGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canUploadFile.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanUploadFileViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanUploadFileGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The typing list is not unboxed and is passed on as it is, so it is null when there
            // is no view model or no value yet.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agentsTyping
                        viewModelAgentsTyping = viewModel.getAgentsTyping();
                    }
                    updateLiveDataRegistration(1, viewModelAgentsTyping);


                    if (viewModelAgentsTyping != null) {
                        // read viewModel.agentsTyping.getValue()
                        viewModelAgentsTypingGetValue = viewModelAgentsTyping.getValue();
                    }
            }
            // The agents list is read the same way and may likewise be null.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agents
                        viewModelAgents1 = viewModel.getAgents();
                    }
                    updateLiveDataRegistration(2, viewModelAgents1);


                    if (viewModelAgents1 != null) {
                        // read viewModel.agents.getValue()
                        viewModelAgents1GetValue = viewModelAgents1.getValue();
                    }
            }
            // A missing canSend value unboxes to false, which leaves the send button disabled.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSend
                        viewModelCanSend = viewModel.getCanSend();
                    }
                    updateLiveDataRegistration(3, viewModelCanSend);


                    if (viewModelCanSend != null) {
                        // read viewModel.canSend.getValue()
                        viewModelCanSendGetValue = viewModelCanSend.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSend.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanSendGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSendGetValue);
            }
            // A missing canInputText value unboxes to false before it reaches the input adapter.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canInputText
                        viewModelCanInputText = viewModel.getCanInputText();
                    }
                    updateLiveDataRegistration(4, viewModelCanInputText);


                    if (viewModelCanInputText != null) {
                        // read viewModel.canInputText.getValue()
                        viewModelCanInputTextGetValue = viewModelCanInputText.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canInputText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanInputTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanInputTextGetValue);
            }
            // A missing canAttach value unboxes to false, which disables the menu actions button.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canAttach
                        viewModelCanAttach = viewModel.getCanAttach();
                    }
                    updateLiveDataRegistration(5, viewModelCanAttach);


                    if (viewModelCanAttach != null) {
                        // read viewModel.canAttach.getValue()
                        viewModelCanAttachGetValue = viewModelCanAttach.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canAttach.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanAttachGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAttachGetValue);
            }
            // One unboxed flag yields two opposite visibilities. True gives VISIBLE for the layout
            // at index 1 and INVISIBLE for controls and recyclerView; false, including a missing
            // value, gives the reverse. INVISIBLE rather than GONE keeps their space in the
            // layout.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUnavailable
                        viewModelIsUnavailable = viewModel.isUnavailable();
                    }
                    updateLiveDataRegistration(6, viewModelIsUnavailable);


                    if (viewModelIsUnavailable != null) {
                        // read viewModel.isUnavailable.getValue()
                        viewModelIsUnavailableGetValue = viewModelIsUnavailable.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUnavailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsUnavailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUnavailableGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsUnavailableGetValue) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUnavailable.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsUnavailableViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsUnavailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUnavailable.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelIsUnavailableViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsUnavailableGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are set only on a full invalidation, since the callback objects never change;
        // later passes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cancel.setOnClickListener(mCallback3);
            this.connectionRetry.setOnClickListener(mCallback2);
            this.menuActions.setOnClickListener(mCallback4);
            this.menuActions.setOnLongClickListener(mCallback5);
            this.sendBtn.setOnClickListener(mCallback6);
            this.toolbar.setOnLongClickListener(mCallback1);
        }
        // Controls and recyclerView always share one visibility, and the layout at index 1 always
        // gets the opposite one.
        if ((dirtyFlags & 0x340L) != 0) {

            this.controls.setVisibility(viewModelIsUnavailableViewINVISIBLEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsUnavailableViewVISIBLEViewINVISIBLE);
            this.recyclerView.setVisibility(viewModelIsUnavailableViewINVISIBLEViewVISIBLE);
        }
        // The unboxed flag, false when missing, is handed to the setStateInputText adapter.
        if ((dirtyFlags & 0x310L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setStateInputText(this.inputText, androidxDatabindingViewDataBindingSafeUnboxViewModelCanInputTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.setAgentsTyping(this.mboundView4, viewModelAgentsTypingGetValue);
        }
        // The menu button's enabled state follows canAttach while its visibility follows
        // canUploadFile, so it can be visible and still disabled.
        if ((dirtyFlags & 0x320L) != 0) {

            this.menuActions.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanAttachGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.menuActions.setVisibility(viewModelCanUploadFileViewVISIBLEViewGONE);
        }
        // The send button's enabled state also decides whether source 6 can reach the click
        // callback at all.
        if ((dirtyFlags & 0x308L) != 0) {

            this.sendBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSendGetValue);
        }
        // inflateToolbar receives the agents list as read, possibly null.
        if ((dirtyFlags & 0x304L) != 0) {

            com.jivosite.sdk.support.binding.AdaptersKt.inflateToolbar(this.toolbar, viewModelAgents1GetValue);
        }
    }

    /**
     * Returns the fragment's result, which reports whether the long click was consumed. With no
     * fragment, or a source id other than 1 or 5, it returns false, so the event counts as not
     * consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.jivosite.sdk.ui.chat.JivoChatFragment fragment = mFragment;



        switch(sourceId) {
            // Source 1 is the long-click on the toolbar.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    boolean result = fragment.sendLogs();
                    return result;
                }
                break;
            }
            // Source 5 is a long-click on menu actions; it calls the same fragment method as
            // source 4 but passes true.
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    boolean result = fragment.openMenuActions(true);
                    return result;
                }
                break;
            }
        }
        return false;
    }


    /**
     * Dispatches by source id to the view model (retry, cancel) or to the fragment (menu, send),
     * both read at event time; a null target turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.jivosite.sdk.ui.chat.JivoChatFragment fragment = mFragment;
        // viewModel
        com.jivosite.sdk.ui.chat.JivoChatViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source 2 is the connection retry button.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.retry();
                }
                break;
            }
            // Source 3 is the cancel button.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancel();
                }
                break;
            }
            // Source 4 is a plain click on menu actions, passing false; its result is not used,
            // since click listeners return nothing.
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openMenuActions(false);
                }
                break;
            }
            // Source 6 is the send button.
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.send();
                }
                break;
            }
        }
    }
}
