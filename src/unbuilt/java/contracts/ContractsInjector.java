package contracts;

import com.garvenor.dornet.ui.client.docs.acts.requestact.RequestActActivity;

/** The application graph's injection of RequestActActivity (its Hilt base casts the component to this). */
public interface ContractsInjector {
    void injectRequestAct(RequestActActivity instance);
}
