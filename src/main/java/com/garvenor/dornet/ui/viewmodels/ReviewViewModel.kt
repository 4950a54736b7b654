/*
 * Fetches reviews from the ReviewSource on an IO thread. A non-empty list is posted to
 * onDataLoaded as a ReviewListState, and other failures go to onError as ErrorState2. An
 * EmptyResultSetException is dropped, so an empty result leaves both LiveData untouched, just as
 * an empty list does. The subscription is disposed in onCleared.
 */
package com.garvenor.dornet.ui.viewmodels

import com.garvenor.dornet.data.api.model.Review
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import com.garvenor.dornet.data.api.model.Reviews

class ReviewViewModel(private val reviewInteractor: app.review3.ReviewSource) : ViewModel() {

    // Fields
    private val disposables = CompositeDisposable()

    //LiveData
    val onError by lazy {
        androidx.lifecycle.MutableLiveData<UiState>()
    }

    val onDataLoaded by lazy {
        androidx.lifecycle.MutableLiveData<UiState>()
    }

    fun loadReviews() {
        disposables.add(reviewInteractor.getReviews()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> publishReviews(result) },
                { error -> postReviewError(error) }))
    }

    /**
     * A null or empty list posts nothing. A non-empty list is posted as the same instance, without
     * a copy.
     */
    private fun publishReviews(result: ArrayList<Review>?) {
        result?.let {
            if (it.isNotEmpty()) {
                onDataLoaded.postValue(ReviewState.ReviewListState(it))
            }
        }
    }

    private fun postReviewError(error: Throwable?) {
        // Room's RxJava Single queries emit EmptyResultSetException when no row matches, so this
        // case is not treated as an error to show.
        if (error !is EmptyResultSetException) {
            onError.postValue(ReviewState.ErrorState2(error?.message))
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object ReviewState {
        private var tag: String = "ReviewScreen"

        class ReviewListState(val reviewList: ArrayList<Review>) : UiState()
        class ErrorState2(private val message: String?) : UiState()
    }
}
