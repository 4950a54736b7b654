/*
 * Binds a header-card layout whose root is a LinearLayout, including a toolbar section that is
 * itself an included layout with its own binding. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up each required child in order and breaks to an error at the
 * first miss. For the included part, bind delegates to CardHeaderBinding.bind, so failures there
 * surface from that call. The finished binding keeps final references to the root, the plain views
 * and the nested binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class HeaderCardBinding implements ViewBinding {
    /**
     * Exposed by getRoot already typed as LinearLayout.
     */
    private final LinearLayout root;

    public final @NonNull CardView headerCard;

    public final @NonNull FrameLayout contentFrame;

    public final @NonNull ImageView iconOne;

    public final @NonNull ImageView iconThree;

    public final @NonNull ImageView iconFour;

    public final @NonNull ImageView iconTwo;

    /**
     * A nested binding over the included layout rather than a plain view, so that layout's own
     * children are reached through this object.
     */
    public final @NonNull CardHeaderBinding toolbarInclude;

    public final @NonNull Toolbar toolbar;

    public final @NonNull TextView titleText;

    private HeaderCardBinding(@NonNull LinearLayout root, @NonNull CardView headerCard,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull FrameLayout contentFrame,
            @NonNull CardHeaderBinding toolbarInclude, @NonNull Toolbar toolbar,
            @NonNull TextView titleText) {
        this.root = root;
        this.headerCard = headerCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.contentFrame = contentFrame;
        this.toolbarInclude = toolbarInclude;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attachToParent false. The inflater then has no parent to build
     * layout params from, and addView is never reached on null.
     */
    public static @NonNull HeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call throws NullPointerException.
     */
    public static @NonNull HeaderCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's own root, which is the view
        // bind must receive.
        View root = inflater.inflate(ResourceIdsFirst.headerCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull HeaderCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = ResourceIds.headerCard;
            CardView headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = ResourceIds.headerIconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ResourceIds.headerIconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ResourceIds.headerIconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ResourceIds.headerIconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = ResourceIds.headerContentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ResourceIds.toolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            // The include is first found as a plain View and then handed to
            // CardHeaderBinding.bind. That call checks its own required children and may throw
            // with one of their ids instead of an id from this layout.
            CardHeaderBinding binding_toolbarInclude = CardHeaderBinding.bind(toolbarInclude);

            // These lookups search the whole subtree under rootView, so toolbar and toolbarTitle
            // may resolve to views inside the included layout.
            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbarTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout. This happens
            // only after all child lookups and the nested bind have succeeded.
            return new HeaderCardBinding((LinearLayout) rootView, headerCard, iconOne, iconTwo,
                    iconThree, iconFour, contentFrame, binding_toolbarInclude, toolbar, titleText);
        }
        // Reached only by break, when id holds the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
