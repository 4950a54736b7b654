package app.dao;

import reactive.AsyncResult;

import app.model.ReviewEntity;

public interface RequestSource {

    /**
     * Page-based fetch filtered by country and state; the result is asynchronous.
     */
    AsyncResult fetchPage(String country, String state, int page);

    void setRequestListener(ReviewEntity listener);

}
