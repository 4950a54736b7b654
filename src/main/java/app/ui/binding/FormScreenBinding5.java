/*
 * Binds a form screen rooted at a CoordinatorLayout to thirteen required views: an action button,
 * an image, a list, a title, three FixedTextInputEditText inputs each with its TextInputLayout, a
 * hint and two side layouts. inflate creates the tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind looks the views up one by one in field order and throws on
 * the first missing ID; only then does the constructor store them. Each input and its layout are
 * separate lookups, so both must carry their own ID in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garvenor.dornet.ui.widget.FixedTextInputEditText;

/**
 * View binding for {@code form_screen.xml}.
 */
public final class FormScreenBinding5 implements ViewBinding {
    private final CoordinatorLayout root;

    public final MaterialButton actionButton;
    /**
     * Read from the ID formImage. recyclerView, titleText, leftLayout and rightLayout likewise
     * come from formList, formTitleText, formLeftLayout and formRightLayout rather than from IDs
     * named after the fields.
     */
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * The view under the ID firstInput must be a FixedTextInputEditText or a subclass, or the cast
     * in bind throws ClassCastException. The same holds for secondInput and thirdInput.
     */
    public final FixedTextInputEditText firstInput;
    /**
     * Looked up independently of firstInput, so bind does not check that the input actually sits
     * inside this layout.
     */
    public final TextInputLayout firstInputLayout;
    public final FixedTextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final FixedTextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final TextView hintText;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    private FormScreenBinding5(CoordinatorLayout root, MaterialButton actionButton, ImageView imageView, RecyclerView recyclerView,
            TextView titleText, FixedTextInputEditText firstInput, TextInputLayout firstInputLayout, FixedTextInputEditText secondInput,
            TextInputLayout secondInputLayout, FixedTextInputEditText thirdInput, TextInputLayout thirdInputLayout, TextView hintText,
            LinearLayout leftLayout, LinearLayout rightLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.hintText = hintText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Example: a layout whose second row has secondInput but no secondInputLayout passes seven
     * lookups and throws on the eighth, naming secondInputLayout. All thirteen views must exist
     * before anything is stored, so there is no partial binding.
     */
    public static FormScreenBinding5 bind(View view) {
        int id = R.id.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.formImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.formList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.formTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.firstInput;
        FixedTextInputEditText firstInput = (FixedTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (firstInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.firstInputLayout;
        TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (firstInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.secondInput;
        FixedTextInputEditText secondInput = (FixedTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (secondInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.secondInputLayout;
        TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (secondInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.thirdInput;
        FixedTextInputEditText thirdInput = (FixedTextInputEditText) ViewBindings.findChildViewById(view, id);
        if (thirdInput == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.thirdInputLayout;
        TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (thirdInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.hintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.formLeftLayout;
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.formRightLayout;
        LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast to CoordinatorLayout after all lookups, so a wrong root type surfaces
        // only once every descendant was found.
        return new FormScreenBinding5((CoordinatorLayout) view, actionButton, imageView, recyclerView, titleText, firstInput,
                firstInputLayout, secondInput, secondInputLayout, thirdInput, thirdInputLayout, hintText, leftLayout, rightLayout);
    }

    /**
     * Inflates with attachToRoot false so the result is always the CoordinatorLayout root, even
     * when attaching. addView then attaches it, and a null parent with attachToParent true throws
     * NullPointerException there.
     */
    public static FormScreenBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.form_screen5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
