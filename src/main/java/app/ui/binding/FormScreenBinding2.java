/*
 * Gives typed, non-null references to twenty-six child views of the formScreen2 layout plus its
 * root. These cover a submit button, a RecyclerView, seven FixedTextInputEditText fields, seven
 * input layouts, four ConstraintLayout containers, an icon, text views and a toolbar. inflate
 * builds the tree and passes its root to bind. bind looks up each child by id in the order written
 * and either returns a filled binding or throws, naming the first id it could not find. Field
 * names often differ from the ids they are bound to, so the id constant in bind decides which view
 * a field holds, and several of those constants are also read by the other bindings here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FormScreenBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    /**
     * bind fills this from the header_layout id.
     */
    @NonNull
    public final ConstraintLayout limitLayout;

    /**
     * bind fills this from the items_recycler_view id.
     */
    @NonNull
    public final RecyclerView confirmationList;

    /**
     * bind fills this from the body_layout id.
     */
    @NonNull
    public final ConstraintLayout confirmationLayout;

    @NonNull
    public final FixedTextInputEditText firstEditText;

    @NonNull
    public final FixedTextInputEditText phoneEditText;

    @NonNull
    public final TextInputLayout phoneInputLayoutAdditional;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FixedTextInputEditText phoneEditTextAdditional;

    @NonNull
    public final FixedTextInputEditText fourthEditText;

    @NonNull
    public final FixedTextInputEditText fifthEditText;

    @NonNull
    public final TextInputLayout sixthInputLayout;

    @NonNull
    public final TextInputLayout limitInputLayout2;

    @NonNull
    public final TextInputLayout limitInputLayout3;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * bind fills this from value_edit_text, the id DetailCardBinding uses for its phoneEditText.
     */
    @NonNull
    public final FixedTextInputEditText ninthEditText;

    @NonNull
    public final FixedTextInputEditText tenthEditText;

    /**
     * bind fills this from value_input_layout, the id DetailCardBinding binds to
     * secondInputLayout.
     */
    @NonNull
    public final TextInputLayout eleventhInputLayout;

    @NonNull
    public final TextInputLayout twelfthInputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * bind fills this from toolbar_title, not from a hint_text id.
     */
    @NonNull
    public final TextView hintText;

    /**
     * bind fills this from content_layout, which is looked up among the root's descendants, so it
     * is never the root view itself.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    private FormScreenBinding2(@NonNull ConstraintLayout root, @NonNull MaterialButton submitButton,
            @NonNull TextInputLayout phoneInputLayout, @NonNull ConstraintLayout limitLayout,
            @NonNull RecyclerView confirmationList, @NonNull ConstraintLayout confirmationLayout,
            @NonNull FixedTextInputEditText firstEditText,
            @NonNull FixedTextInputEditText phoneEditText,
            @NonNull TextInputLayout phoneInputLayoutAdditional, @NonNull ImageView iconImage,
            @NonNull FixedTextInputEditText phoneEditTextAdditional,
            @NonNull FixedTextInputEditText fourthEditText,
            @NonNull FixedTextInputEditText fifthEditText,
            @NonNull TextInputLayout sixthInputLayout,
            @NonNull TextInputLayout limitInputLayout2,
            @NonNull TextInputLayout limitInputLayout3,
            @NonNull ConstraintLayout panelLayout,
            @NonNull FixedTextInputEditText ninthEditText,
            @NonNull FixedTextInputEditText tenthEditText,
            @NonNull TextInputLayout eleventhInputLayout,
            @NonNull TextInputLayout twelfthInputLayout, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView captionText,
            @NonNull Toolbar toolbar, @NonNull TextView hintText,
            @NonNull ConstraintLayout footerLayout) {
        this.root = root;
        this.submitButton = submitButton;
        this.phoneInputLayout = phoneInputLayout;
        this.limitLayout = limitLayout;
        this.confirmationList = confirmationList;
        this.confirmationLayout = confirmationLayout;
        this.firstEditText = firstEditText;
        this.phoneEditText = phoneEditText;
        this.phoneInputLayoutAdditional = phoneInputLayoutAdditional;
        this.iconImage = iconImage;
        this.phoneEditTextAdditional = phoneEditTextAdditional;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthInputLayout = sixthInputLayout;
        this.limitInputLayout2 = limitInputLayout2;
        this.limitInputLayout3 = limitInputLayout3;
        this.panelLayout = panelLayout;
        this.ninthEditText = ninthEditText;
        this.tenthEditText = tenthEditText;
        this.eleventhInputLayout = eleventhInputLayout;
        this.twelfthInputLayout = twelfthInputLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root that bind needs, while the
        // parent still supplies layout params when one is given.
        View root = inflater.inflate(ResourceIdsFirst.formScreen2, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding2 bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it holds the one id that was missing
        // and the error below can name it.
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            // The lookup order fixes which id is reported: when several views are absent, the
            // earliest in this sequence wins. If submit_button and toolbar are both missing,
            // submit_button is named.
            id = ResourceIds.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // phoneInputLayout is bound to header_input_layout. The plain input_layout id goes to
            // phoneInputLayoutAdditional further down.
            id = ResourceIds.header_input_layout;
            TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.header_layout;
            // limitLayout comes from header_layout, and confirmationLayout below comes from
            // body_layout.
            ConstraintLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitLayout == null) {
                break missingId;
            }

            id = ResourceIds.items_recycler_view;
            RecyclerView confirmationList = ViewBindings.findChildViewById(rootView, id);
            if (confirmationList == null) {
                break missingId;
            }

            id = ResourceIds.body_layout;
            ConstraintLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmationLayout == null) {
                break missingId;
            }

            id = ResourceIds.first_edit_text;
            FixedTextInputEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ResourceIds.second_edit_text;
            FixedTextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            // phoneInputLayoutAdditional is bound to the input_layout id.
            id = ResourceIds.input_layout;
            TextInputLayout phoneInputLayoutAdditional = ViewBindings.findChildViewById(rootView, id);
            if (phoneInputLayoutAdditional == null) {
                break missingId;
            }

            id = ResourceIds.icon_image;
            // icon_image is the same id constant DetailCardBinding and RecyclerScreenBinding read,
            // so a change to that id in one layout must be matched in each layout these bindings
            // inflate.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.third_edit_text;
            FixedTextInputEditText phoneEditTextAdditional = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditTextAdditional == null) {
                break missingId;
            }

            id = ResourceIds.fourth_edit_text;
            FixedTextInputEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = ResourceIds.fifth_edit_text;
            FixedTextInputEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            id = ResourceIds.sixth_input_layout;
            TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.seventh_input_layout;
            // seventh_input_layout and eighth_input_layout fill limitInputLayout2 and
            // limitInputLayout3, in that order.
            TextInputLayout limitInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (limitInputLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.eighth_input_layout;
            TextInputLayout limitInputLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (limitInputLayout3 == null) {
                break missingId;
            }

            id = ResourceIds.panel_layout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = ResourceIds.value_edit_text;
            FixedTextInputEditText ninthEditText = ViewBindings.findChildViewById(rootView, id);
            if (ninthEditText == null) {
                break missingId;
            }

            id = ResourceIds.tenth_edit_text;
            FixedTextInputEditText tenthEditText = ViewBindings.findChildViewById(rootView, id);
            if (tenthEditText == null) {
                break missingId;
            }

            id = ResourceIds.value_input_layout;
            TextInputLayout eleventhInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (eleventhInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.twelfth_input_layout;
            TextInputLayout twelfthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (twelfthInputLayout == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIds.toolbar_title;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Arguments are matched by position, and most types repeat: seven edit texts, seven
            // input layouts and four containers. A swapped pair still compiles but puts the wrong
            // view in a field. The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FormScreenBinding2((ConstraintLayout) rootView, submitButton, phoneInputLayout,
                    limitLayout, confirmationList, confirmationLayout, firstEditText, phoneEditText,
                    phoneInputLayoutAdditional, iconImage, phoneEditTextAdditional, fourthEditText, fifthEditText,
                    sixthInputLayout, limitInputLayout2, limitInputLayout3, panelLayout,
                    ninthEditText, tenthEditText, eleventhInputLayout, twelfthInputLayout, titleText,
                    messageText, captionText, toolbar, hintText, footerLayout);
        }
        // Reached only through a break. getResourceName yields the package:type/entry form, so a
        // missing caption view gives a message ending in :id/caption_text; an id unknown to the
        // resources throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
