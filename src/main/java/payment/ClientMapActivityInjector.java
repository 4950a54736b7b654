package payment;

import com.garvenor.dornet.ui.client.map.MapActivity;

/** The application graph's injection of MapActivity (its Hilt base casts the component to this). */
public interface ClientMapActivityInjector {
    void injectClientMapActivity(MapActivity instance);
}
