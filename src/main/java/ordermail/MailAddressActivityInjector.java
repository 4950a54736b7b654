package ordermail;

import com.garvenor.dornet.ui.client.orders.mail.MailAddressActivity;

/** Injects the mail addresses screen (MailAddressActivityBase calls it on the generated component). */
public interface MailAddressActivityInjector {
    void injectMailAddressActivity(MailAddressActivity activity);
}
