package wallet;

import com.garvenor.dornet.ui.client.docs.DocsActivity;

/** The application graph's injection of DocsActivity (its Hilt base casts the component to this). */
public interface WalletInjector {
    void injectDocs(DocsActivity instance);
}
