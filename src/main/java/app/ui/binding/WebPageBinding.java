/*
 * Binds a web page layout with a ConstraintLayout root to an ImageView and a WebView. The root is
 * exposed both through getRoot and as contentLayout. inflate and inflateWithParent build the tree
 * and hand it to bind, which fails with a message naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class WebPageBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView image;

    public final ConstraintLayout contentLayout;

    public final WebView webView;

    private WebPageBinding(ConstraintLayout rootLayout, ImageView image,
            ConstraintLayout contentLayout, WebView webView) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public static WebPageBinding bind(View view) {
        int viewId = ResourceIds.webImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if(image != null) {
            // Cast after the image is found and before the WebView lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException here. The same object becomes both
            // rootLayout and contentLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            viewId = ResourceIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
            if(webView != null) {
                return new WebPageBinding(constraintLayout, image, constraintLayout, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Inflation itself never attaches, so the
     * view passed to bind is the page's own root.
     */
    public static WebPageBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.webPage, parent, false);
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
