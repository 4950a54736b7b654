package app.dao;

import io.reactivex.Single;

import java.util.List;

import app.model.PhotoEntity;

/**
 * Photos of one point (modelId and type); reads return a Single instead of the content itself.
 */
public interface PhotoDao {

    Single<List<PhotoEntity>> findPhotosById(String modelId, String type);

    void insert(PhotoEntity photo);
}
