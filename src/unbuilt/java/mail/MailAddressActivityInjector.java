package mail;

import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity;

/** The application graph's injection of MailAddressActivity (its Hilt base casts the component to this). */
public interface MailAddressActivityInjector {
    void injectMailAddress(MailAddressActivity instance);
}
