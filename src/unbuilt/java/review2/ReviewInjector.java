package review2;

import app.review2.ReviewDialogFragment;

/** The application graph's injection of ReviewDialogFragment (its Hilt base casts the component to this). */
public interface ReviewInjector {
    void injectReviewDialog(ReviewDialogFragment instance);
}
