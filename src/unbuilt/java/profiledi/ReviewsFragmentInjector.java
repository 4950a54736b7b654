package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.ReviewsFragment;

/** The application graph's injection of ReviewsFragment (its Hilt base casts the component to this). */
public interface ReviewsFragmentInjector {
    void inject(ReviewsFragment instance);
}
