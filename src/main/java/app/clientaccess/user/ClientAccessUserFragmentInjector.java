package app.clientaccess.user;

/**
 * Hilt_ClientAccessUserFragment casts its component to this to inject a ClientAccessUserFragment.
 */
public interface ClientAccessUserFragmentInjector {
    void injectClientAccessUserFragment(ClientAccessUserFragment instance);
}
