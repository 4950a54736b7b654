package app.clientaccess.user;

/**
 * FragmentBottomSheetFragment casts its component to this to inject an InvoiceFragment.
 */
public interface FragmentInjector {
    void injectFragment(InvoiceFragment fragment);
}
