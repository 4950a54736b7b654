/*
 * Declares how a component injects dependencies into a ClientAccessAddUserFragment.
 */
package app.clientaccess.user;

import com.garvenor.dornet.ui.mainScreens.client.ClientAccessAddUserFragment;

public interface AddUserFragmentInjector {
    void injectAddUserFragment(ClientAccessAddUserFragment instance);
}
