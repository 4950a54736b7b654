package review2;

import reviewui.ReviewDialog;

/** The application graph's injection of ReviewDialog (its Hilt base casts the component to this). */
public interface ReviewInjector {
    void injectReviewDialog(ReviewDialog instance);
}
