/*
 * Binds a detail row layout with a ConstraintLayout root to typed fields: a label and value pair,
 * a divider, an icon, three stacked texts and five further value texts. inflate builds the tree
 * and delegates to bind, which resolves the children in sequence and throws on the first one that
 * is absent. The root view fills two fields, rootLayout and infoLayout, so both point at the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class DetailRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialDivider divider;

    public final ImageView icon;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    /**
     * Not looked up by id. bind assigns the root view itself here, so this is the same object
     * getRoot returns.
     */
    public final ConstraintLayout infoLayout;

    public final TextView firstValueText;

    public final TextView labelText;

    public final TextView secondValueText;

    public final TextView thirdValueText;

    public final TextView fourthValueText;

    /**
     * Bound from ResourceIds.valueText. It is separate from the five numbered value texts.
     */
    public final TextView valueText;

    public final TextView fifthValueText;

    /**
     * The parameter order differs from the field declaration order. labelText and valueText come
     * right after the root, matching the order in which bind looks them up.
     */
    private DetailRowBinding(ConstraintLayout rootLayout, TextView labelText, TextView valueText,
            MaterialDivider divider, ImageView icon, TextView primaryText, TextView secondaryText,
            TextView tertiaryText, ConstraintLayout infoLayout, TextView firstValueText,
            TextView secondValueText, TextView thirdValueText, TextView fourthValueText,
            TextView fifthValueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.infoLayout = infoLayout;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
    }

    /**
     * Lookups run in this order: label, value, divider, icon, the three stacked texts, then the
     * five value texts. viewId tracks the current id, so the exception names the first gap. For
     * example, if every view through tertiaryText resolves but firstValueText does not, the
     * message is built from ResourceIds.firstValueText.
     */
    public static DetailRowBinding bind(View view) {
        int viewId = ResourceIds.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if(labelText != null) {
            viewId = ResourceIds.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if(valueText != null) {
                viewId = ResourceIds.divider;
                MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(view, viewId);
                if(divider != null) {
                    viewId = ResourceIds.detailIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if(icon != null) {
                        viewId = ResourceIds.primaryText;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if(primaryText != null) {
                            viewId = ResourceIds.secondaryText;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if(secondaryText != null) {
                                viewId = ResourceIds.tertiaryText;
                                TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if(tertiaryText != null) {
                                    // The root is cast here, partway through the chain. A root
                                    // that is not a ConstraintLayout therefore throws
                                    // ClassCastException before the value texts are checked, and
                                    // no viewId is set for this step.
                                    ConstraintLayout infoLayout = (ConstraintLayout) view;
                                    viewId = ResourceIds.firstValueText;
                                    TextView firstValueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if(firstValueText != null) {
                                        viewId = ResourceIds.secondValueText;
                                        TextView secondValueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if(secondValueText != null) {
                                            viewId = ResourceIds.thirdValueText;
                                            TextView thirdValueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if(thirdValueText != null) {
                                                viewId = ResourceIds.fourthValueText;
                                                TextView fourthValueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if(fourthValueText != null) {
                                                    viewId = ResourceIds.fifthValueText;
                                                    TextView fifthValueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if(fifthValueText != null) {
                                                        // infoLayout is passed twice, once as the root and
                                                        // once as the info layout field.
                                                        return new DetailRowBinding(infoLayout, labelText, valueText, divider, icon, primaryText, secondaryText, tertiaryText, infoLayout, firstValueText, secondValueText, thirdValueText, fourthValueText, fifthValueText);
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
        // Reachable only when one of the twelve findChildViewById calls returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates the detail row resource with parent supplying layout params but without attaching,
     * so the returned view is the row's own root. The root is added to parent only when
     * attachToParent is true, which then requires a non-null parent. bind runs last.
     */
    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.detailRow, parent, false);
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
