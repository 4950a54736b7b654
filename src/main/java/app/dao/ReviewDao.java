package app.dao;

import io.reactivex.Single;

import java.util.List;

import app.model.ReviewEntity;

public interface ReviewDao {

    /**
     * Page of the reviews of one point (modelId and type) from a row offset; the result is asynchronous.
     */
    Single<List<ReviewEntity>> findReviewsById(String modelId, String type, int offset);

    void insertReview(ReviewEntity review);

}
