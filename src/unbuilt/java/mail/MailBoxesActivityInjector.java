package mail;

import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity;

/** The application graph's injection of MailBoxesActvity (its Hilt base casts the component to this). */
public interface MailBoxesActivityInjector {
    void injectMailBoxes(MailBoxesActvity instance);
}
