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

/**
 * The constructor is private, so every public field is non-null once bind returns.
 */
public final class ProgressStepsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final ImageView backImage;

    public final ImageView stepImage;

    /**
     * progressStepOne through progressStepFour are four separate indicators. Each is looked up and
     * null-checked on its own.
     */
    public final LinearProgressIndicator progressStepOne;

    public final LinearProgressIndicator progressStepTwo;

    public final LinearProgressIndicator progressStepThree;

    public final LinearProgressIndicator progressStepFour;

    public final LinearLayout progressLayout;

    public final TextView stepTitleText;

    public final TextView stepDescriptionText;

    public final TextView stepCountText;

    private ProgressStepsBinding(ConstraintLayout rootView, MaterialButton actionButton,
            ImageView backImage, ImageView stepImage, LinearProgressIndicator progressStepOne,
            LinearProgressIndicator progressStepTwo, LinearProgressIndicator progressStepThree,
            LinearProgressIndicator progressStepFour, LinearLayout progressLayout,
            TextView stepTitleText, TextView stepDescriptionText,
            TextView stepCountText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.backImage = backImage;
        this.stepImage = stepImage;
        this.progressStepOne = progressStepOne;
        this.progressStepTwo = progressStepTwo;
        this.progressStepThree = progressStepThree;
        this.progressStepFour = progressStepFour;
        this.progressLayout = progressLayout;
        this.stepTitleText = stepTitleText;
        this.stepDescriptionText = stepDescriptionText;
        this.stepCountText = stepCountText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks eleven child views in field order, and the first absent one ends the walk. The root
     * must be a ConstraintLayout for the cast at the end.
     */
    public static ProgressStepsBinding bind(View rootView) {
        // id is reassigned before every lookup, so the ID reported below is the one whose check
        // failed.
        int id = ResourceIds.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.backImage;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage != null) {
                id = ResourceIds.stepImage;
                ImageView stepImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (stepImage != null) {
                    id = ResourceIds.progressStepOne;
                    LinearProgressIndicator progressStepOne = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                    if (progressStepOne != null) {
                        id = ResourceIds.progressStepTwo;
                        LinearProgressIndicator progressStepTwo = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                        if (progressStepTwo != null) {
                            id = ResourceIds.progressStepThree;
                            LinearProgressIndicator progressStepThree = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                            if (progressStepThree != null) {
                                id = ResourceIds.progressStepFour;
                                LinearProgressIndicator progressStepFour = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                                if (progressStepFour != null) {
                                    id = ResourceIds.progressLayout;
                                    LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (progressLayout != null) {
                                        id = ResourceIds.stepTitleText;
                                        TextView stepTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (stepTitleText != null) {
                                            id = ResourceIds.stepDescriptionText;
                                            TextView stepDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (stepDescriptionText != null) {
                                                id = ResourceIds.stepCountText;
                                                TextView stepCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (stepCountText != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null.
                                                    return new ProgressStepsBinding((ConstraintLayout) rootView, actionButton, backImage, stepImage, progressStepOne, progressStepTwo, progressStepThree, progressStepFour, progressLayout, stepTitleText, stepDescriptionText, stepCountText);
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
        // getResourceName gives the readable name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root's layout params are not built from any container and the view is
     * not attached.
     */
    public static ProgressStepsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressStepsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. Attaching happens below
        // only on request.
        View root = inflater.inflate(ResourceIdsFirst.activity_main, parent, false);
        // A null parent with attachToParent true throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a failed bind leaves the view in parent.
        return bind(root);
    }
}
