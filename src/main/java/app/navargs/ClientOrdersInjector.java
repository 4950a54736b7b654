package app.navargs;

import com.garvenor.dornet.ui.mainScreens.client.orders.ClientOrdersFragment;

/** The application graph's injection of ClientOrdersFragment (its Hilt base casts the component to this). */
public interface ClientOrdersInjector {
    void injectClientOrdersFragment(ClientOrdersFragment instance);
}
