/*
 * Holds typed references to the four required child views of the search-bar layout: an EditText,
 * an icon, an inner ConstraintLayout and a TextView. inflate builds the tree from
 * ResourceIdsFirst.searchBar and passes the root to bind, which looks each child up by id and
 * fills them through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EditText searchInput;

    /**
     * Read from the iconImageThird id.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Found by the panelMain id beneath the root, so it is a child view distinct from the root
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout panelMain;

    /**
     * Read from the labelSecond id, not from an id matching this field's name.
     */
    @NonNull
    public final TextView labelFirst;

    private SearchBarBinding(@NonNull ConstraintLayout root, @NonNull EditText searchInput,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout panelMain,
            @NonNull TextView labelFirst) {
        this.root = root;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.panelMain = panelMain;
        this.labelFirst = labelFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it directly.
     * The inflater gets parent with attachToRoot false, so layout params are generated from it
     * first.
     */
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.searchBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id is assigned before each lookup, so on break it holds the first absent id. For
        // example, if searchInput is found but iconImageThird is not, the message names
        // iconImageThird.
        missingId: {
            id = ResourceIds.searchInput;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ResourceIds.iconImageThird;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.panelMain;
            ConstraintLayout panelMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelMain == null) {
                break missingId;
            }

            id = ResourceIds.labelSecond;
            TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all four lookups have passed.
            return new SearchBarBinding((ConstraintLayout) rootView, searchInput, iconImage,
                    panelMain, labelFirst);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
