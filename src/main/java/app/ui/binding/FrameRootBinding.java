/*
 * Binds the frame_root layout, whose root is a FrameLayout, to eleven child views held in public
 * final fields. inflate creates the tree and passes it to bind. bind resolves the eleven ids in a
 * fixed order and builds an instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameRootBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so getRoot returns the narrower type. It is set from the cast rootView
     * in bind.
     */
    private final FrameLayout rootLayout;

    public final MaterialButton buttonOne;

    public final MaterialButton buttonTwo;

    public final MaterialButton buttonThree;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final ImageView iconOne;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final ImageView iconTwo;

    private FrameRootBinding(FrameLayout rootLayout, MaterialButton buttonOne,
        MaterialButton buttonTwo, MaterialButton buttonThree, FrameLayout frameOne,
        FrameLayout frameTwo, FrameLayout frameThree, ImageView iconOne, TextView textOne,
        TextView textTwo, TextView textThree, ImageView iconTwo) {
        this.rootLayout = rootLayout;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.iconTwo = iconTwo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The inflater gets parent but attachToRoot false, so it returns the new root with the
     * parent's layout params. The root is added to parent by hand only when attachToParent is
     * true, which then requires a non-null parent.
     */
    public static FrameRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.frame_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView's descendants and casts the match to the local's declared
     * type. A wrong widget class under a correct id therefore fails with ClassCastException, not
     * the missing-view error.
     */
    public static FrameRootBinding bind(View rootView) {
        // The first required view that is missing leaves the block and is reported below.
        int id;
        missingId: {
            // Order matters only for the message. If both button_one and icon_two are absent, the
            // exception names button_one, because the block is left at the first null.
            id = ResourceIds.button_one;
            MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = ResourceIds.button_two;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = ResourceIds.button_three;
            MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = ResourceIds.frame_one;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = ResourceIds.frame_two;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = ResourceIds.frame_three;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = ResourceIds.icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ResourceIds.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = ResourceIds.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ResourceIds.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = ResourceIds.icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all eleven children are found. A root of
            // another class gets past every lookup and fails here with ClassCastException.
            return new FrameRootBinding((FrameLayout) rootView, buttonOne, buttonTwo, buttonThree,
                    frameOne, frameTwo, frameThree, iconOne, textOne, textTwo, textThree,
                    iconTwo);
        }
        // id still holds the value set just before the lookup that broke out. getResourceName
        // turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
