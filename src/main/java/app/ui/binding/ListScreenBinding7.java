/*
 * Binds a list screen made of a recycler view, an image, two texts, two progress bars, a toolbar
 * and an inner container, all below a ConstraintLayout root. inflate builds the layout from
 * resources, optionally attaches it to a parent, and passes the root to bind. bind looks up the
 * eight children in order and throws with the first missing id's name; otherwise it builds the
 * binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class ListScreenBinding7 implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final TextView textView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ProgressBar secondProgressBar;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView secondTextView;

	@NonNull
	public final ConstraintLayout containerLayout;

	/**
	 * Only bind calls this, after checking each view for null; it stores the references without
	 * further checks.
	 */
	private ListScreenBinding7(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
			@NonNull ImageView imageView, @NonNull TextView textView, @NonNull ProgressBar progressBar,
			@NonNull ProgressBar secondProgressBar, @NonNull Toolbar toolbar, @NonNull TextView secondTextView,
			@NonNull ConstraintLayout containerLayout) {
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.imageView = imageView;
		this.textView = textView;
		this.progressBar = progressBar;
		this.secondProgressBar = secondProgressBar;
		this.toolbar = toolbar;
		this.secondTextView = secondTextView;
		this.containerLayout = containerLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Overload for a standalone root: it passes a null parent and false, so the view is created
	 * without parent layout parameters and is not attached anywhere.
	 */
	@NonNull
	public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A null parent is only usable with attachToParent false, since the true branch calls
	 * parent.addView.
	 */
	@NonNull
	public static ListScreenBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, parent only supplies layout parameters; the optional attach
		// happens on the next lines.
		View root = inflater.inflate(ResourceIdsFirst.listScreen7, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListScreenBinding7 bind(@NonNull View view) {
		// id always holds the id being looked up, so the message at the end names the first child
		// that was not found; for example, a missing toolbar leaves id at listToolbar.
		int id = ResourceIds.listRecyclerView;
		RecyclerView recyclerView = ViewBindings.findChildViewById(view, ResourceIds.listRecyclerView);
		if (recyclerView != null) {
			id = ResourceIds.listImageView;
			ImageView imageView = ViewBindings.findChildViewById(view, ResourceIds.listImageView);
			if (imageView != null) {
				id = ResourceIds.listTextView;
				TextView textView = ViewBindings.findChildViewById(view, ResourceIds.listTextView);
				if (textView != null) {
					id = ResourceIds.listProgressBar;
					ProgressBar progressBar = ViewBindings.findChildViewById(view, ResourceIds.listProgressBar);
					if (progressBar != null) {
						id = ResourceIds.listSecondProgressBar;
						ProgressBar secondProgressBar = ViewBindings.findChildViewById(view, ResourceIds.listSecondProgressBar);
						if (secondProgressBar != null) {
							id = ResourceIds.listToolbar;
							Toolbar toolbar = ViewBindings.findChildViewById(view, ResourceIds.listToolbar);
							if (toolbar != null) {
								id = ResourceIds.listSecondTextView;
								TextView secondTextView = ViewBindings.findChildViewById(view, ResourceIds.listSecondTextView);
								if (secondTextView != null) {
									id = ResourceIds.listContainerLayout;
									// containerLayout is a ConstraintLayout below the root, found
									// by id, and so is a different view from rootLayout.
									ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, ResourceIds.listContainerLayout);
									if (containerLayout != null) {
										// Reached only when all eight lookups succeed; the root
										// must be a ConstraintLayout or this cast throws
										// ClassCastException.
										return new ListScreenBinding7((ConstraintLayout) view, recyclerView,imageView, textView, progressBar, secondProgressBar, toolbar, secondTextView, containerLayout);
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName converts the numeric id in id to its readable name for the message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
