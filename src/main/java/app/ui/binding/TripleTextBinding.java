/*
 * Binds a LinearLayout holding three texts. inflate builds the layout from resources and hands the
 * root to bind, which finds the texts in order and throws, naming the first missing id, if any is
 * absent; otherwise the private constructor stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class TripleTextBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	private TripleTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView firstText,
			@NonNull TextView secondText, @NonNull TextView thirdText) {
		this.rootLayout = rootLayout;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	/**
	 * When attachToParent is true, parent must not be null, because it is dereferenced to add the
	 * view.
	 */
	@NonNull
	public static TripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(ResourceIdsFirst.tripleText, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TripleTextBinding bind(@NonNull View view) {
		int id = ResourceIds.tripleFirstText;
		TextView firstText = ViewBindings.findChildViewById(view, ResourceIds.tripleFirstText);
		if (firstText != null) {
			id = ResourceIds.tripleSecondText;
			TextView secondText = ViewBindings.findChildViewById(view, ResourceIds.tripleSecondText);
			if (secondText != null) {
				// The third text is found with checkLabel, the id CheckItemBinding uses for its
				// label, so both layouts depend on that id.
				id = ResourceIds.checkLabel;
				TextView thirdText = ViewBindings.findChildViewById(view, ResourceIds.checkLabel);
				if (thirdText != null) {
					// The root is cast to LinearLayout only after all three lookups succeed.
					return new TripleTextBinding((LinearLayout) view, firstText, secondText, thirdText);
				}
			}
		}
		// id names whichever of the three lookups failed first, converted to a readable name by
		// getResourceName.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
