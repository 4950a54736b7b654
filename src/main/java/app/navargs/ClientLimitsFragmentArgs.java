package app.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The arguments of the limits screen (the class Safe Args makes from the navigation graph): the order
 * category that the orders screen hands on.
 */
public class ClientLimitsFragmentArgs implements NavArgs {
    @Nullable
    private final String category;

    private ClientLimitsFragmentArgs(@Nullable String category) {
        this.category = category;
    }

    @NonNull
    public static ClientLimitsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(ClientLimitsFragmentArgs.class.getClassLoader());
        return new ClientLimitsFragmentArgs(bundle.getString("category"));
    }

    @Nullable
    public String getCategory() {
        return category;
    }
}
