package order2;

import com.garvenor.dornet.ui.client.orders.OrderListActivity;

/** The application graph's injection of OrderListActivity (its Hilt base casts the component to this). */
public interface Order2Injector {
    void injectOrderListActivity(OrderListActivity instance);
}
