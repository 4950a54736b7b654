/*
 * Fetches a customer's mail addresses and mailboxes through the interactor, using the token and
 * customer id stored in Paper, and publishes each result as a UiState on its own LiveData. Both
 * fetch methods follow the same path: they read the stored credentials, run the request on an IO
 * thread, observe on the main thread, and send success or failure to a handler. Failures from
 * either request share the single onError stream. All subscriptions go into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.garvenor.dornet.ui.viewmodels

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import io.paperdb.Paper
import com.garvenor.dornet.data.api.model.MailAddresses as Address
import com.garvenor.dornet.data.api.model.Mailboxe as Mailbox
import com.garvenor.dornet.domain.mail.MailInteractor

class MailViewModel(private val mailInteractor: MailInteractor) : ViewModel() {
    private val disposables = CompositeDisposable()
    val onError: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>() }
    val addresses: MutableLiveData<UiState> by lazy { createAddressesData() }
    private fun handleAddresses (addresses: List<Address?>?) {
        // Only a null list is dropped. An empty list is still posted, so observers can show an
        // empty state.
        if (addresses != null) {
            Log.i("response: ", addresses.toString())
            this.addresses.postValue(Addresses(addresses))
        }
    }

    private fun handleAddressError (err: Throwable) {
        // Room's empty-result exception is not reported as an error, so onError only sees other
        // failures.
        if (err !is EmptyResultSetException) {
            onError.postValue(Error(err.message))
        }
    }

    private fun createAddressesData(): MutableLiveData<UiState> {
        return MutableLiveData<UiState>()
    }

    fun fetchAddresses () {
        // If either value is missing from storage, a default is used instead of failing, and the
        // request is still made.
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val loadAddresses = mailInteractor
                .getMailAddresses(token, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Once onCleared has disposed the container, any subscription added here is disposed at
        // once, so a fetch made after clearing delivers nothing.
        disposables.add(
                loadAddresses.subscribe(
                        { addresses: List<Address?>? -> handleAddresses(addresses) },
                        { err: Throwable -> handleAddressError(err) }
                )
        )
    }

    /**
     * mailbox
     */
    val mailboxes: MutableLiveData<UiState> by lazy { createMailboxesData() }
    private fun handleMailboxes (mailboxes: List<Mailbox?>?) {
        // The same rule applies as for addresses: only null is ignored, and an empty list is
        // posted.
        if (mailboxes != null) {
            Log.i("response: ", mailboxes.toString())
            this.mailboxes.postValue(Mailboxes(mailboxes))
        }
    }

    private fun handleMailboxError (err: Throwable) {
        if (err !is EmptyResultSetException) {
            onError.postValue(Error(err.message))
        }
    }

    private fun createMailboxesData(): MutableLiveData<UiState> {
        return MutableLiveData<UiState>()
    }

    fun fetchMailboxes () {
        val token = Paper.book().read<String>("token") ?: ""
        val customerId = Paper.book().read<Int>("customerId") ?: 0
        val loadMailboxes = mailInteractor
            .getMailBoxes(token, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(
            loadMailboxes.subscribe(
                { mailboxes: List<Mailbox?>? -> handleMailboxes(mailboxes) },
                { err: Throwable -> handleMailboxError(err) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object{
        class Addresses(val addresses: List<Address?>) : UiState()
        class Mailboxes(val mailboxes: List<Mailbox?>) : UiState()
        class Error(val message: String?) : UiState()
    }
}
