/*
 * Binds a LinearLayout-rooted screen to a ViewPager, an image, a toolbar and a ConstraintLayout
 * content area. Both inflate overloads lead to bind, which resolves the four IDs in order, throws
 * on the first missing one, and then stores the views in final fields. No adapter or toolbar setup
 * happens here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * View binding for {@code pager_toolbar.xml}. Provides
 * pager and toolbar objects.
 */
public final class PagerToolbarBinding implements ViewBinding {
    private final LinearLayout root;

    public final ViewPager pager;
    /**
     * Read from the ID pagerImage.
     */
    public final ImageView imageView;
    public final Toolbar toolbar;
    public final ConstraintLayout contentLayout;

    private PagerToolbarBinding(LinearLayout root, ViewPager pager, ImageView imageView, Toolbar toolbar,
            ConstraintLayout contentLayout) {
        this.root = root;
        this.pager = pager;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The order is pager, pagerImage, toolbar, contentLayout. A layout without the pager view
     * fails on the first lookup, before the other three are checked. The pager ID must hold a
     * ViewPager or subclass; a ViewPager2 under it throws ClassCastException.
     */
    public static PagerToolbarBinding bind(View view) {
        int id = R.id.pager;
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.pagerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new PagerToolbarBinding((LinearLayout) view, pager, imageView, toolbar, contentLayout);
    }

    /**
     * Passes a null parent and false, so the root is returned unattached and gets no layout params
     * from a parent.
     */
    public static PagerToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps attachToRoot false so the inflater returns the LinearLayout root for bind. The view is
     * added to parent afterwards only when requested, and a null parent then throws at addView.
     */
    public static PagerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.pager_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
