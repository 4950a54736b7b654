package orderdetail;

import com.garvenor.dornet.ui.client.orders.detail.OrderDetail;

/** The application graph's injection of OrderDetail (its Hilt base casts the component to this). */
public interface OrderDetailInjector {
    void injectOrderDetail(OrderDetail instance);
}
