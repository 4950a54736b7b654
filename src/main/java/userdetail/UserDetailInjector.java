package userdetail;

import com.garvenor.dornet.ui.client.users.detail.UserDetail;

/** The application graph's injection of UserDetail (its Hilt base casts the component to this). */
public interface UserDetailInjector {
    void injectUserDetail(UserDetail instance);
}
