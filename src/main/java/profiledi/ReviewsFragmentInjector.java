package profiledi;

import com.garvenor.dornet.ui.mainScreens.driver.profile.ReviewsFragment;

/** What the DI graph's component implements to inject ReviewsFragment (its Hilt base casts the component to this). */
public interface ReviewsFragmentInjector {
  void inject(ReviewsFragment target);
}
