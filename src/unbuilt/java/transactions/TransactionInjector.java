package transactions;

import com.garvenor.dornet.ui.client.docs.mydocs.MyDocsActivity;

/** The application graph's injection of MyDocsActivity (its Hilt base casts the component to this). */
public interface TransactionInjector {
    void injectMyDocs(MyDocsActivity instance);
}
