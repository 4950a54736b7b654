/*
 * Binds the activity_main layout, a ConstraintLayout root with an action button, two images, four
 * linear progress indicators, a linear layout and three texts. bind checks eleven children one
 * after another and throws with the name of the first absent ID. inflate builds the tree and hands
 * it to bind, and the one-argument inflate does the same with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressStepsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    /**
     * imageBottom is read from backImage and imageTop from stepImage.
     */
    public final ImageView imageBottom;

    public final ImageView imageTop;

    /**
     * progressOne, progressTwo, progressBar3 and progressBar4 are the first to fourth indicators
     * (progressStepOne to progressStepFour). Each is looked up and null-checked on its own.
     */
    public final LinearProgressIndicator progressBar3;

    public final LinearProgressIndicator progressBar4;

    public final LinearProgressIndicator progressOne;

    public final LinearProgressIndicator progressTwo;

    /**
     * Read from progressLayout. bind does not check that the four indicators sit inside it.
     */
    public final LinearLayout progressLayout;

    /**
     * textTitle, textBody and textAdditional come from stepTitleText, stepDescriptionText and
     * stepCountText.
     */
    public final TextView textTitle;

    public final TextView textBody;

    public final TextView textAdditional;

    /**
     * Parameters take the indicators in lookup order, third and fourth before first and second.
     * All four share one type, so swapping arguments here would mix up the fields without a
     * compile error.
     */
    private ProgressStepsBinding(ConstraintLayout rootView, MaterialButton actionButton,
            ImageView imageBottom, ImageView imageTop, LinearProgressIndicator progressBar3,
            LinearProgressIndicator progressBar4, LinearProgressIndicator progressOne,
            LinearProgressIndicator progressTwo, LinearLayout progressLayout,
            TextView textTitle, TextView textBody,
            TextView textAdditional) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageBottom = imageBottom;
        this.imageTop = imageTop;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressLayout = progressLayout;
        this.textTitle = textTitle;
        this.textBody = textBody;
        this.textAdditional = textAdditional;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressStepsBinding bind(View rootView) {
        // id is reassigned before each lookup so that, at the throw below, it holds the ID that
        // failed.
        int id = ResourceIds.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.backImage;
            ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBottom != null) {
                id = ResourceIds.stepImage;
                ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageTop != null) {
                    // Steps three and four are looked up before steps one and two. When both
                    // progressStepThree and progressStepOne are absent, the checks stop at
                    // progressStepThree, and that is the ID named in the exception.
                    id = ResourceIds.progressStepThree;
                    LinearProgressIndicator progressBar3 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar3 != null) {
                        id = ResourceIds.progressStepFour;
                        LinearProgressIndicator progressBar4 = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar4 != null) {
                            id = ResourceIds.progressStepOne;
                            LinearProgressIndicator progressOne = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (progressOne != null) {
                                id = ResourceIds.progressStepTwo;
                                LinearProgressIndicator progressTwo = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                                if (progressTwo != null) {
                                    id = ResourceIds.progressLayout;
                                    LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (progressLayout != null) {
                                        id = ResourceIds.stepTitleText;
                                        TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textTitle != null) {
                                            id = ResourceIds.stepDescriptionText;
                                            TextView textBody = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textBody != null) {
                                                id = ResourceIds.stepCountText;
                                                TextView textAdditional = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textAdditional != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all eleven children are found.
                                                    return new ProgressStepsBinding((ConstraintLayout) rootView, actionButton, imageBottom, imageTop, progressBar3, progressBar4, progressOne, progressTwo, progressLayout, textTitle, textBody, textAdditional);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and no attach. With no parent, the inflater does not turn layout_
     * attributes on the root into LayoutParams, leaving that to whichever container later adds the
     * root.
     */
    public static ProgressStepsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressStepsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation is done unattached. The root is added afterwards only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(ResourceIdsFirst.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
