/*
 * Binds a number entry screen with a ConstraintLayout root. The fields are two buttons, three
 * frame containers, an image, an included card wrapped in its own GalleryCardBinding, a NumberPad
 * view, a progress bar, a text view, a toolbar with its title, and a bottom constraint layout.
 * inflate and inflateWithParent build the tree and end in bind, which walks the children in a
 * fixed chain and throws on the first absent one. The root appears twice in the result, as
 * rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garvenor.dornet.uicomonents.NumberPad;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class NumberPadScreenBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatButton button;

    /**
     * Built by passing the view found under ResourceIds.includedCard to GalleryCardBinding.bind,
     * rather than being stored as a raw View.
     */
    public final GalleryCardBinding includedBinding;

    public final NumberPad numberPad;

    /**
     * Same object as the root. bind assigns the root view here rather than looking up a child.
     */
    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    /**
     * Bound from the view with id ResourceIds.titleText.
     */
    public final TextView textViewValidationError;

    public final Toolbar toolbar;

    /**
     * Bound from ResourceIds.toolbarTitle.
     */
    public final TextView subtitleText;

    /**
     * Bound from ResourceIds.bottomLayout.
     */
    public final ConstraintLayout containerTractorPlate;

    /**
     * Bound from ResourceIds.secondContainer, the middle of the three frame containers in lookup
     * order.
     */
    public final FrameLayout containerNumberPlate;

    public final FrameLayout firstContainer;

    public final FrameLayout thirdContainer;

    public final ImageView image;

    public final MaterialButton materialButton;

    private NumberPadScreenBinding(ConstraintLayout rootLayout, AppCompatButton button, MaterialButton materialButton,
            FrameLayout firstContainer, FrameLayout containerNumberPlate, FrameLayout thirdContainer, ImageView image,
            GalleryCardBinding includedBinding, NumberPad numberPad, ConstraintLayout contentLayout, ProgressBar progressBar,
            TextView textViewValidationError, Toolbar toolbar, TextView subtitleText, ConstraintLayout containerTractorPlate) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.materialButton = materialButton;
        this.firstContainer = firstContainer;
        this.containerNumberPlate = containerNumberPlate;
        this.thirdContainer = thirdContainer;
        this.image = image;
        this.includedBinding = includedBinding;
        this.numberPad = numberPad;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.textViewValidationError = textViewValidationError;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.containerTractorPlate = containerTractorPlate;
    }

    /**
     * The lookup order is: button, materialButton, the three containers, image, included card,
     * numberPad, progressBar, the text under titleText, toolbar, its title, and the bottom layout.
     * Each step runs only if the one before found a view, and viewId is set just before it, so the
     * exception names the first gap. For example, if the included card resolves but no NumberPad
     * does, the message uses ResourceIds.numberPad.
     */
    public static NumberPadScreenBinding bind(View view) {
        int viewId = ResourceIds.button;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
        if(button != null) {
            viewId = ResourceIds.materialButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
            if(materialButton != null) {
                viewId = ResourceIds.firstContainer;
                FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if(firstContainer != null) {
                    viewId = ResourceIds.secondContainer;
                    FrameLayout containerNumberPlate = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if(containerNumberPlate != null) {
                        viewId = ResourceIds.thirdContainer;
                        FrameLayout thirdContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if(thirdContainer != null) {
                            viewId = ResourceIds.image;
                            ImageView image = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if(image != null) {
                                viewId = ResourceIds.includedCard;
                                // Kept as a plain View because the included layout is handed whole
                                // to another binding rather than cast.
                                View includedBinding = ViewBindings.findChildViewById(view, viewId);
                                if(includedBinding != null) {
                                    // Runs before the numberPad lookup and before viewId changes.
                                    // Any exception from GalleryCardBinding.bind therefore
                                    // propagates straight out of this method instead of reaching
                                    // the missing-view message below.
                                    GalleryCardBinding galleryCardBinding = GalleryCardBinding.bind(includedBinding);
                                    viewId = ResourceIds.numberPad;
                                    NumberPad numberPad = (NumberPad) ViewBindings.findChildViewById(view, viewId);
                                    if(numberPad != null) {
                                        // Cast here rather than at the end, so a root of another
                                        // type throws ClassCastException before progressBar and
                                        // the later views are checked.
                                        ConstraintLayout contentLayout = (ConstraintLayout) view;
                                        viewId = ResourceIds.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                                        if(progressBar != null) {
                                            viewId = ResourceIds.titleText;
                                            TextView textViewValidationError = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if(textViewValidationError != null) {
                                                viewId = ResourceIds.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, viewId);
                                                if(toolbar != null) {
                                                    viewId = ResourceIds.toolbarTitle;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if(subtitleText != null) {
                                                        viewId = ResourceIds.bottomLayout;
                                                        ConstraintLayout containerTractorPlate = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                        if(containerTractorPlate != null) {
                                                            // contentLayout fills both the root parameter and
                                                            // the content parameter.
                                                            return new NumberPadScreenBinding(contentLayout, button, materialButton, firstContainer, containerNumberPlate, thirdContainer, image, galleryCardBinding, numberPad, contentLayout, progressBar, textViewValidationError, toolbar, subtitleText, containerTractorPlate);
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
            }
        }
        // Reached only through a null lookup. Thirteen different ids can land here, the included
        // card's among them.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates without a parent or attachment, so the root's own layout_ attributes have no parent
     * to produce layout params from.
     */
    public static NumberPadScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is added after inflation and before
     * bind runs.
     */
    public static NumberPadScreenBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.numberPadScreen, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
