/*
 * Binds an input form layout rooted in a ConstraintLayout with eleven required children, including
 * a TextInputLayout and a FixedTextInputEditText. inflate passes a null parent, while
 * inflateWithParent inflates without attaching and then adds the view itself when asked. Both end
 * in bind. bind resolves the IDs in a fixed order, throws a NullPointerException naming the first
 * missing view, and only then constructs the binding, so every public field is non-null on a
 * returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class InputFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextInputLayout inputLayout;
    /**
     * Filled from the view with ID contentLayout.
     */
    public final ConstraintLayout deleteGroup;
    public final FrameLayout frame;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    /**
     * The view at editText must be a FixedTextInputEditText or a subclass, since bind casts to
     * that exact class.
     */
    public final FixedTextInputEditText editText;
    /**
     * Distinct from frame: the two FrameLayouts come from the IDs container and frame
     * respectively.
     */
    public final FrameLayout container;
    public final Toolbar toolbar;
    /**
     * Filled from the view with ID toolbarTitle.
     */
    public final TextView titleText;
    /**
     * Filled from the view with ID subtitleText.
     */
    public final TextView subtitleText;
    public final ConstraintLayout footer;

    /**
     * Fields are paired with arguments only by position. frame and container are both FrameLayout
     * and the two icons both ImageView, so swapping either pair would still compile.
     */
    private InputFormBinding(
            ConstraintLayout rootLayout,
            TextInputLayout inputLayout,
            ConstraintLayout deleteGroup,
            FrameLayout frame,
            ImageView leadingIcon,
            ImageView trailingIcon,
            FixedTextInputEditText editText,
            FrameLayout container,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText,
            ConstraintLayout footer
    ) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.deleteGroup = deleteGroup;
        this.frame = frame;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.editText = editText;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no parent layout params and the root stays
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the form's own root. A non-null parent
        // still supplies its layout params.
        View v = inflater.inflate(ResourceIdsFirst.inputForm, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(v);
        }
        // The inflated view, not parent, is bound, so getRoot is the form's ConstraintLayout.
        return bind(v);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View root) {
        // Local names follow the IDs. The constructor call at the end decides which field each
        // found view lands in.
        int idInput = ResourceIds.inputLayout;
        int idContent = ResourceIds.contentLayout;
        int idFrame = ResourceIds.frame;
        int idLeadingIcon = ResourceIds.leadingIcon;
        int idTrailingIcon = ResourceIds.trailingIcon;
        int idEditText = ResourceIds.editText;
        int idContainer = ResourceIds.container;
        int idToolbar = ResourceIds.toolbar;
        int idTitle = ResourceIds.toolbarTitle;
        int idSubtitle = ResourceIds.subtitleText;
        int idFooter = ResourceIds.footer;

        // Lookups stop at the first missing view, and getResourceName converts its int ID into a
        // readable name for the message.
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, idInput);
        if (inputLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idInput));

        // The contentLayout view is stored as deleteGroup and must be a ConstraintLayout.
        ConstraintLayout deleteGroup = (ConstraintLayout) ViewBindings.findChildViewById(root, idContent);
        if (deleteGroup == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idContent));

        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(root, idFrame);
        if (frame == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFrame));

        // The leadingIcon and trailingIcon IDs fill the leadingIcon and trailingIcon fields in
        // that order.
        ImageView leading = (ImageView) ViewBindings.findChildViewById(root, idLeadingIcon);
        if (leading == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLeadingIcon));

        ImageView trailing = (ImageView) ViewBindings.findChildViewById(root, idTrailingIcon);
        if (trailing == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTrailingIcon));

        FixedTextInputEditText editText = (FixedTextInputEditText) ViewBindings.findChildViewById(root, idEditText);
        if (editText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idEditText));

        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, idContainer);
        if (container == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idContainer));

        // The toolbar ID is also required by HeaderBarBinding2, DetailScreenBinding2 and
        // ListScreenBinding5.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, idToolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idToolbar));

        TextView title = (TextView) ViewBindings.findChildViewById(root, idTitle);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitle));

        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, idSubtitle);
        if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSubtitle));

        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(root, idFooter);
        if (footer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFooter));

        // The root cast runs only after all eleven lookups succeed. A non-ConstraintLayout root
        // therefore throws ClassCastException here, not a missing-view error.
        return new InputFormBinding(
                (ConstraintLayout) root,
                inputLayout,
                deleteGroup,
                frame,
                leading,
                trailing,
                editText,
                container,
                toolbar,
                title,
                subtitle,
                footer
        );
    }

    /**
     * Returns the root bind received, typed as ConstraintLayout.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootLayout; }
}
