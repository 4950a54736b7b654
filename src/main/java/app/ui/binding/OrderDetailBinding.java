/*
 * Looks up nineteen views of one layout and keeps each as a final field beside the
 * ConstraintLayout root: eleven TextViews, an ImageView, a RecyclerView, two LinearLayouts, a
 * nested ConstraintLayout, two MaterialButtons and a FrameLayout. Both inflate methods inflate the
 * layout and end in bind, which can also be called on an existing root. bind checks every view in
 * declaration order and throws a NullPointerException naming the first one absent, so the object
 * exists only when all nineteen were found. The binding sets no text, adapter or listener; it only
 * holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvenor.dornet.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the client's order detail: number, status, vehicle, address, photos, services with prices and the status buttons.
 */
public final class OrderDetailBinding implements ViewBinding {
    /**
     * This is the root passed to bind. It is distinct from constraintAddServices, which is also a
     * ConstraintLayout but is a descendant found by id.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull ImageView buttonBack;

    public final @NonNull TextView textOrderNumber;

    public final @NonNull TextView titleStatus;

    public final @NonNull TextView textStatus;

    public final @NonNull TextView confirmInfo;

    public final @NonNull TextView textDateCreated;

    public final @NonNull TextView textNumplate;

    public final @NonNull TextView textVehicleGroup;

    public final @NonNull TextView textAddress;

    /**
     * This binding sets no adapter on the photos list, so it shows nothing until one is attached
     * elsewhere.
     */
    public final @NonNull RecyclerView recyclerPhotos;

    public final @NonNull TextView servicesHeader;

    /**
     * layoutServices and layoutAddServices are plain LinearLayouts, so row views such as an
     * OrderServiceItemBinding root can be added to them with addView.
     */
    public final @NonNull LinearLayout layoutServices;

    public final @NonNull TextView textServicesPrice;

    public final @NonNull ConstraintLayout constraintAddServices;

    public final @NonNull LinearLayout layoutAddServices;

    public final @NonNull TextView textAddServicesPrice;

    public final @NonNull MaterialButton buttonPrimary;

    public final @NonNull MaterialButton buttonSecondary;

    /**
     * Only a reference is kept. Its visibility stays as the layout declares until a caller changes
     * it.
     */
    public final @NonNull FrameLayout progressLayout;

    /**
     * Takes twenty views by position, and eleven share the TextView type, so a swapped argument
     * here compiles silently and puts text into the wrong view.
     */
    private OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack, @NonNull TextView textOrderNumber, @NonNull TextView titleStatus, @NonNull TextView textStatus, @NonNull TextView confirmInfo, @NonNull TextView textDateCreated, @NonNull TextView textNumplate, @NonNull TextView textVehicleGroup, @NonNull TextView textAddress, @NonNull RecyclerView recyclerPhotos, @NonNull TextView servicesHeader, @NonNull LinearLayout layoutServices, @NonNull TextView textServicesPrice, @NonNull ConstraintLayout constraintAddServices, @NonNull LinearLayout layoutAddServices, @NonNull TextView textAddServicesPrice, @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary, @NonNull FrameLayout progressLayout) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.textOrderNumber = textOrderNumber;
        this.titleStatus = titleStatus;
        this.textStatus = textStatus;
        this.confirmInfo = confirmInfo;
        this.textDateCreated = textDateCreated;
        this.textNumplate = textNumplate;
        this.textVehicleGroup = textVehicleGroup;
        this.textAddress = textAddress;
        this.recyclerPhotos = recyclerPhotos;
        this.servicesHeader = servicesHeader;
        this.layoutServices = layoutServices;
        this.textServicesPrice = textServicesPrice;
        this.constraintAddServices = constraintAddServices;
        this.layoutAddServices = layoutAddServices;
        this.textAddServicesPrice = textAddServicesPrice;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.progressLayout = progressLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller attaches getRoot() itself, for example as an
     * activity's content view.
     */
    public static @NonNull OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params; the addView below does the
        // attaching, and with attachToParent true it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nineteen ids in declaration order, from buttonBack to progressLayout. If
     * textStatus and progressLayout were both absent, the break at textStatus ends the search and
     * the message names textStatus only.
     */
    public static @NonNull OrderDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonBack;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.textOrderNumber;
            TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (textOrderNumber == null) {
                break missingId;
            }

            id = R.id.titleStatus;
            TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
            if (titleStatus == null) {
                break missingId;
            }

            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.confirmInfo;
            TextView confirmInfo = ViewBindings.findChildViewById(rootView, id);
            if (confirmInfo == null) {
                break missingId;
            }

            id = R.id.textDateCreated;
            TextView textDateCreated = ViewBindings.findChildViewById(rootView, id);
            if (textDateCreated == null) {
                break missingId;
            }

            id = R.id.textNumplate;
            TextView textNumplate = ViewBindings.findChildViewById(rootView, id);
            if (textNumplate == null) {
                break missingId;
            }

            id = R.id.textVehicleGroup;
            TextView textVehicleGroup = ViewBindings.findChildViewById(rootView, id);
            if (textVehicleGroup == null) {
                break missingId;
            }

            id = R.id.textAddress;
            TextView textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.recyclerPhotos;
            RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPhotos == null) {
                break missingId;
            }

            id = R.id.servicesHeader;
            TextView servicesHeader = ViewBindings.findChildViewById(rootView, id);
            if (servicesHeader == null) {
                break missingId;
            }

            id = R.id.layoutServices;
            LinearLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
            if (layoutServices == null) {
                break missingId;
            }

            id = R.id.textServicesPrice;
            TextView textServicesPrice = ViewBindings.findChildViewById(rootView, id);
            if (textServicesPrice == null) {
                break missingId;
            }

            // This id must resolve to a ConstraintLayout inside the root. A view of another class
            // under this id throws ClassCastException at the assignment instead of reaching the
            // missing-view message.
            id = R.id.constraintAddServices;
            ConstraintLayout constraintAddServices = ViewBindings.findChildViewById(rootView, id);
            if (constraintAddServices == null) {
                break missingId;
            }

            id = R.id.layoutAddServices;
            LinearLayout layoutAddServices = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddServices == null) {
                break missingId;
            }

            id = R.id.textAddServicesPrice;
            TextView textAddServicesPrice = ViewBindings.findChildViewById(rootView, id);
            if (textAddServicesPrice == null) {
                break missingId;
            }

            id = R.id.buttonPrimary;
            MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.buttonSecondary;
            MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens after all nineteen lookups, so a root of
            // the wrong type is detected only once every child has been found.
            return new OrderDetailBinding((ConstraintLayout) rootView, buttonBack, textOrderNumber, titleStatus, textStatus, confirmInfo, textDateCreated, textNumplate, textVehicleGroup, textAddress, recyclerPhotos, servicesHeader, layoutServices, textServicesPrice, constraintAddServices, layoutAddServices, textAddServicesPrice, buttonPrimary, buttonSecondary, progressLayout);
        }
        // Turns the numeric id of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
