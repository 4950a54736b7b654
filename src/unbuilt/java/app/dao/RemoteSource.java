package app.dao;

import reactive.AsyncResult;

import app.model.PhotoEntity;

/**
 * Remote fetches return AsyncResult instead of the content itself.
 */
public interface RemoteSource {

    AsyncResult fetchUrl(String url, String environmentData);

    void setCallback(PhotoEntity callback);
}
