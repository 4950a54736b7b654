/*
 * Finds the name and price TextViews of one service row and keeps them with the row's
 * ConstraintLayout root. The three-argument inflate suits use inside a container: with
 * attachToParent false the caller adds the root later, and with true it is added to parent at
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;

/**
 * Holds one service row of an order: its name and its price.
 */
public final class OrderServiceItemBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull TextView textName;

    public final @NonNull TextView textPrice;

    private OrderServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textName, @NonNull TextView textPrice) {
        this.rootView = rootView;
        this.textName = textName;
        this.textPrice = textPrice;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull OrderServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull OrderServiceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params, so a row built for a
        // LinearLayout gets that container's params before the caller adds it.
        View root = inflater.inflate(R.layout.item_order_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull OrderServiceItemBinding bind(@NonNull View rootView) {
        int id;
        // textName is checked first, so a row missing both views reports textName.
        missingId: {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new OrderServiceItemBinding((ConstraintLayout) rootView, textName, textPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
