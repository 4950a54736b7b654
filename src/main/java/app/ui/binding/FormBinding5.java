/*
 * Binds the form layout. inflate creates the view tree from its layout resource, and bind collects
 * the title, subtitle, options container, radio group and text input into final fields. Lookups
 * run in a fixed order, and the first absent child stops the bind with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class FormBinding5 implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout optionsLayout;
    public final RadioGroup choiceGroup;
    public final EditText inputText;

    private FormBinding5(LinearLayout root, TextView titleText, TextView subtitleText,
            LinearLayout optionsLayout, RadioGroup choiceGroup, EditText inputText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsLayout = optionsLayout;
        this.choiceGroup = choiceGroup;
        this.inputText = inputText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent is given to the inflater only for layout parameters. Attaching happens through
     * addView when attachToParent is true, and in that case parent must not be null.
     */
    public static FormBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.form5, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FormBinding5 bind(View rootView) {
        int id;
        // Every lookup writes its ID to id first, so break missingId leaves id on the view that
        // was not found. The throw below then turns that ID into its resource name.
        missingId: {
            id = ResourceIds.form_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ResourceIds.form_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = ResourceIds.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) break missingId;

            id = ResourceIds.choice_group;
            RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) break missingId;

            id = ResourceIds.input_text;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) break missingId;

            // The root must be a LinearLayout. Any other root type throws ClassCastException here,
            // after all five children have been found.
            return new FormBinding5((LinearLayout) rootView, titleText, subtitleText, optionsLayout, choiceGroup, inputText);
        }
        // A required child view was not found
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
