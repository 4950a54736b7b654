package app.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The arguments of the unconfirmed order's detail screen (the class Safe Args makes from the navigation graph): the order
 * category and the order id (0 when none is given).
 */
public class UnconfirmedOrderDetailsFragmentArgs implements NavArgs {
    @Nullable
    private final String category;

    private final int orderId;

    private UnconfirmedOrderDetailsFragmentArgs(@Nullable String category, int orderId) {
        this.category = category;
        this.orderId = orderId;
    }

    @NonNull
    public static UnconfirmedOrderDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(UnconfirmedOrderDetailsFragmentArgs.class.getClassLoader());
        return new UnconfirmedOrderDetailsFragmentArgs(bundle.getString("category"), bundle.getInt("order_id", 0));
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    public int getOrderId() {
        return orderId;
    }
}
