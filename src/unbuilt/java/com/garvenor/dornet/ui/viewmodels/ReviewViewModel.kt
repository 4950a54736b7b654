package com.garvenor.dornet.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.room.EmptyResultSetException
import screens.ReviewScreen

class ReviewViewModel(private val reviewInteractor: app.review3.ReviewSource) : ViewModel() {

    // Fields
    private val disposables = fa.b_2()

    //LiveData
    val onError by lazy {
        androidx.lifecycle.MutableLiveData<ViewState>()
    }

    val onDataLoaded by lazy {
        androidx.lifecycle.MutableLiveData<ViewState>()
    }

    fun loadReviews() {
        disposables.c(reviewInteractor.getReviews()
            .q(va.a_2.b())
            .l(ea.a_2.a())
            .o(
                { result -> publishReviews(result) },
                { error -> postReviewError(error) }))
    }

    private fun publishReviews(result: ArrayList<Review2>?) {
        result?.let {
            // An empty list posts nothing. ReviewListState holds this list itself, not a copy.
            if (it.isNotEmpty()) {
                onDataLoaded.postValue(ReviewState.ReviewListState(it))
            }
        }
    }

    private fun postReviewError(error: Throwable?) {
        // Room throws EmptyResultSetException when a query expecting a row finds none. That case
        // is treated as no reviews, so neither LiveData is posted.
        if (error !is EmptyResultSetException) {
            onError.postValue(ReviewState.ErrorState2(error?.message))
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object ReviewState {
        private var tag: String = ReviewScreen::class.java.simpleName

        class ReviewListState(val reviewList: ArrayList<Review2>) : ViewState()
        class ErrorState2(private val message: String?) : ViewState()
    }
}
