package acts;

import com.garvenor.dornet.ui.client.docs.acts.MyActsActivity;

/** The application graph's injection of MyActsActivity (its Hilt base casts the component to this). */
public interface ActsInjector {
    void injectMyActs(MyActsActivity instance);
}
