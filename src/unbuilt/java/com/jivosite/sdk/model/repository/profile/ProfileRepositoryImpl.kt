/*
 * Holds the current client identifier as repository state, seeded from storage.clientId. clear and
 * setId each run a state update on the dispatching thread and afterwards write the resulting id
 * back to storage, while isMe compares a given id with the current one.
 */
package com.jivosite.sdk.model.repository.profile

import com.jivosite.sdk.model.repository.StateRepository
import com.jivosite.sdk.model.storage.SharedStorage
import com.jivosite.sdk.support.async.Schedulers
import com.jivosite.sdk.support.vm.StateLiveData

/**
 * Current client info - identifier and internal state.
 */
internal class ProfileRepositoryImpl(
  schedulers: Schedulers,
  private val storage: SharedStorage
) : ProfileRepository, StateRepository<ProfileState>(schedulers, "Profile", ProfileState(storage.clientId)) {

  override val id: String get() = state.id

  override val observableState: StateLiveData<ProfileState> get() = _stateLive
  override val state: ProfileState get() = _state

  override fun isMe(id: String) = state.id == id

  override fun clear() {
    updateStateInDispatchingThread {
      transform { ProfileState("") }
      doAfter { storage.clientId = it.id }
    }
  }

  override fun setId(id: String) {
    updateStateInDispatchingThread {
      // The check is true only when the new id differs from the current one.
      doBefore { state -> state.id != id }
      transform { state -> state.copy(id = id) }
      doAfter { storage.clientId = it.id }
    }
  }
}
