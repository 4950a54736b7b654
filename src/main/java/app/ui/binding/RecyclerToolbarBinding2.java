/*
 * Binds a list screen rooted at a ConstraintLayout to a RecyclerView, a title, a ProgressBar, a
 * toolbar and a text view stored as emptyText. inflate builds the tree and hands it to bind, which
 * looks up the five views in order and throws on the first missing ID. The constructor only stores
 * them. Showing or hiding the progress bar or the empty text is not done here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * View binding for {@code recycler_toolbar.xml}.
 */
public final class RecyclerToolbarBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Filled from recyclerList. titleText comes from recyclerTitleText.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * Filled from the ID infoText, the same ID DetailScreenBinding3 stores as footerText.
     */
    public final TextView emptyText;

    private RecyclerToolbarBinding2(ConstraintLayout root, RecyclerView recyclerView, TextView titleText, ProgressBar progressBar,
            Toolbar toolbar, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With both progressBar and toolbar missing, the exception names progressBar, because lookups
     * stop at the first failure. ProgressBar is a superclass of SeekBar and RatingBar, so either
     * of those under that ID passes the cast.
     */
    public static RecyclerToolbarBinding2 bind(View view) {
        int id = R.id.recyclerList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.recyclerTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.infoText;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The ConstraintLayout cast comes only after all five descendants were found.
        return new RecyclerToolbarBinding2((ConstraintLayout) view, recyclerView, titleText, progressBar, toolbar, emptyText);
    }

    /**
     * Delegates with a null parent and no attaching, returning the detached root.
     */
    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so its return value stays the ConstraintLayout that bind casts.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.recycler_toolbar2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
