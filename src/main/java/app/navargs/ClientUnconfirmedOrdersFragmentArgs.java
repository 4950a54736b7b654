package app.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The arguments of the unconfirmed orders screen (the class Safe Args makes from the navigation
 * graph): the order category that ClientOrdersFragmentDirections hands on.
 */
public class ClientUnconfirmedOrdersFragmentArgs implements NavArgs {
    @Nullable
    private final String category;

    private ClientUnconfirmedOrdersFragmentArgs(@Nullable String category) {
        this.category = category;
    }

    @NonNull
    public static ClientUnconfirmedOrdersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(ClientUnconfirmedOrdersFragmentArgs.class.getClassLoader());
        return new ClientUnconfirmedOrdersFragmentArgs(bundle.getString("category"));
    }

    @Nullable
    public String getCategory() {
        return category;
    }
}
