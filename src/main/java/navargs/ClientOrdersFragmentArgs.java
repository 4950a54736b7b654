package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The arguments of the client's orders screen (the class Safe Args makes from the navigation graph): the order
 * category that ClientFragmentDirections hands on.
 */
public class ClientOrdersFragmentArgs implements NavArgs {
    @Nullable
    private final String category;

    private ClientOrdersFragmentArgs(@Nullable String category) {
        this.category = category;
    }

    @NonNull
    public static ClientOrdersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(ClientOrdersFragmentArgs.class.getClassLoader());
        return new ClientOrdersFragmentArgs(bundle.getString("category"));
    }

    @Nullable
    public String getCategory() {
        return category;
    }
}
