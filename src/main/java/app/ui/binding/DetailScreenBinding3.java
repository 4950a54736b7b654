/*
 * Binds a screen layout rooted at a ConstraintLayout to thirteen required descendants: a toolbar,
 * a RecyclerView and eleven text views. Both inflate overloads end in bind, which resolves the IDs
 * in the order written and stops at the first gap. The constructor then keeps every reference in a
 * final field. The one-argument inflate serves callers with no parent. The three-argument form
 * lets a parent supply layout params and, optionally, receive the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * View binding for {@code detail_screen.xml}.
 */
public final class DetailScreenBinding3 implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView nameText;
    public final TextView codeText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView notesText;
    public final TextView statusText;
    /**
     * Filled from the ID itemsRecycler. The field name does not match the ID.
     */
    public final RecyclerView listServices;
    public final TextView labelOneText;
    public final TextView labelTwoText;
    public final TextView labelThreeText;
    public final TextView labelFourText;
    public final Toolbar toolbar;
    /**
     * Filled from the ID infoText, the same ID RecyclerToolbarBinding2 reads into emptyText.
     */
    public final TextView footerText;

    private DetailScreenBinding3(ConstraintLayout root, TextView nameText, TextView codeText, TextView dateText,
            TextView amountText, TextView notesText, TextView statusText, RecyclerView listServices,
            TextView labelOneText, TextView labelTwoText, TextView labelThreeText, TextView labelFourText,
            Toolbar toolbar, TextView footerText) {
        this.root = root;
        this.nameText = nameText;
        this.codeText = codeText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.notesText = notesText;
        this.statusText = statusText;
        this.listServices = listServices;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Every lookup is required. The first missing descendant throws a NullPointerException naming
     * it, so a layout variant without, for example, listServices cannot be bound by this class.
     */
    public static DetailScreenBinding3 bind(View view) {
        // Example: if the layout has nameText through statusText but lacks itemsRecycler, six
        // lookups succeed and the seventh throws with the resource name of itemsRecycler.
        // labelOneText and the lookups after it are never searched.
        int id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.codeText;
        TextView codeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (codeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.amountText;
        TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.notesText;
        TextView notesText = (TextView) ViewBindings.findChildViewById(view, id);
        if (notesText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.statusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.itemsRecycler;
        RecyclerView listServices = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listServices == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.labelOneText;
        TextView labelOneText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelOneText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.labelTwoText;
        TextView labelTwoText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTwoText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.labelThreeText;
        TextView labelThreeText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelThreeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.labelFourText;
        TextView labelFourText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelFourText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.infoText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast comes last, so every child check finishes before a root that is not a
        // ConstraintLayout raises ClassCastException.
        return new DetailScreenBinding3((ConstraintLayout) view, nameText, codeText, dateText, amountText, notesText,
                statusText, listServices, labelOneText, labelTwoText, labelThreeText, labelFourText, toolbar, footerText);
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is
     * returned unattached.
     */
    public static DetailScreenBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflater call so the returned view is the layout root that
     * bind expects; with true the inflater would return the parent instead. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static DetailScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.detail_screen3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
