/*
 * Wraps a camera preview layout in typed references. inflate builds the view tree from a layout
 * resource and hands it to bind. bind looks up the floating button and the preview view by id and
 * fails fast if either is absent. Callers then reach the views through the public final fields and
 * the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class CameraPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final FloatingActionButton floatingButton;

    public final PreviewView previewView;

    private CameraPreviewBinding(ConstraintLayout rootLayout, FloatingActionButton floatingButton,
            PreviewView previewView) {
        this.rootLayout = rootLayout;
        this.floatingButton = floatingButton;
        this.previewView = previewView;
    }

    /**
     * Lookups run in a fixed order, and viewId holds the id of the last lookup tried, so the
     * exception names the first view that came back null. For example, if the button is found but
     * the preview is not, viewId ends as ResourceIds.previewView.
     */
    public static CameraPreviewBinding bind(View view) {
        int viewId = ResourceIds.floatingButton;
        FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(view, viewId);
        if(floatingButton != null) {
            viewId = ResourceIds.previewView;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, viewId);
            if(previewView != null) {
                return new CameraPreviewBinding((ConstraintLayout) view, floatingButton, previewView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsFirst.cameraPreview, parent, false);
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
