/*
 * Binds a check row whose root layout is also its content container. bind looks up the checkbox
 * and label below the root and casts the root itself to ConstraintLayout; if either lookup fails,
 * it throws with the missing view's resource name. inflate builds the layout from resources first
 * and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class CheckItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatCheckBox checkBox;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView label;

	private CheckItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatCheckBox checkBox,
			@NonNull ConstraintLayout contentLayout, @NonNull TextView label) {
		this.rootLayout = rootLayout;
		this.checkBox = checkBox;
		this.contentLayout = contentLayout;
		this.label = label;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * A null parent is only usable with attachToParent false, since the true branch calls
	 * parent.addView.
	 */
	@NonNull
	public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(ResourceIdsFirst.checkItem, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CheckItemBinding bind(@NonNull View view) {
		int id = ResourceIds.checkBox;
		AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, ResourceIds.checkBox);
		if (checkBox != null) {
			// The root is passed both as rootLayout and as contentLayout, so the two fields refer
			// to the same object; the cast also requires the root to be a ConstraintLayout.
			ConstraintLayout contentLayout = (ConstraintLayout) view;
			id = ResourceIds.checkLabel;
			TextView label = ViewBindings.findChildViewById(view, ResourceIds.checkLabel);
			if (label != null) {
				return new CheckItemBinding(contentLayout, checkBox, contentLayout, label);
			}
		}
		// id holds checkBox or checkLabel, whichever lookup failed first.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
