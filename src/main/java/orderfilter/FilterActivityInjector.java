package orderfilter;

import com.garvenor.dornet.ui.client.orders.filter.FilterActivity;

/** Injects the order filter screen (FilterActivityBase calls it on the generated component). */
public interface FilterActivityInjector {
    void injectFilterActivity(FilterActivity activity);
}
