package payment;

import com.garvenor.dornet.ui.client.docs.pays.MyPaysActivity;

/** The application graph's injection of MyPaysActivity (its Hilt base casts the component to this). */
public interface PaymentInjector {
    void injectMyPays(MyPaysActivity instance);
}
