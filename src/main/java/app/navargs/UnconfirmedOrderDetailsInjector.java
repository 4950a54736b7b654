package app.navargs;

import com.garvenor.dornet.ui.mainScreens.client.orders.UnconfirmedOrderDetailsFragment;

/** The application graph's injection of UnconfirmedOrderDetailsFragment (its Hilt base casts the component to this). */
public interface UnconfirmedOrderDetailsInjector {
    void injectUnconfirmedOrderDetailsFragment(UnconfirmedOrderDetailsFragment instance);
}
