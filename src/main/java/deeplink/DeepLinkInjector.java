package deeplink;

import com.garvenor.dornet.deeplinks.DeepLinkActivity;

/** The application graph's injection of DeepLinkActivity (its Hilt base casts the component to this). */
public interface DeepLinkInjector {
    void injectDeepLinkActivity(DeepLinkActivity instance);
}
