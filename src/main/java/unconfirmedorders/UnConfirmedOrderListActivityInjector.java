package unconfirmedorders;

import com.garvenor.dornet.ui.client.orders.uncomfirmed.UnConfirmedOrderListActivity;

/** The application graph's injection of UnConfirmedOrderListActivity (its Hilt base casts the component to this). */
public interface UnConfirmedOrderListActivityInjector {
    void injectUnConfirmedOrderListActivity(UnConfirmedOrderListActivity instance);
}
