package filter;

import com.garvenor.dornet.ui.client.orders.filter.FilterActivity;

/** The application graph's injection of FilterActivity (its Hilt base casts the component to this). */
public interface FilterActivityInjector {
    void injectFilterActivity(FilterActivity instance);
}
