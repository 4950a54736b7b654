package ordermail;

import com.garvenor.dornet.ui.client.orders.mail.MailBoxesActvity;

/** Injects the mail boxes screen (MailBoxesActivityBase calls it on the generated component). */
public interface MailBoxesActivityInjector {
    void injectMailBoxesActivity(MailBoxesActvity activity);
}
