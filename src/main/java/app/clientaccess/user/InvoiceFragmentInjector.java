package app.clientaccess.user;

/**
 * Hilt_InvoiceFragment casts its component to this to inject an InvoiceFragment.
 */
public interface InvoiceFragmentInjector {
    void injectInvoiceFragment(InvoiceFragment fragment);
}
