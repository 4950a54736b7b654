/*
 * Binds a keypad-style layout with nine buttons, two texts and an inner ConstraintLayout under a
 * FrameLayout root. inflate builds the layout from resources and hands the root to bind; bind can
 * also be called directly on an existing root. bind looks up the twelve children in a fixed order
 * and stops at the first missing one, throwing with its resource name. The private constructor
 * only stores the references, so every public field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * Implements ViewBinding, so generic screen code can get the root FrameLayout through getRoot.
 */
public final class KeypadBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootFrame;

	@NonNull
	public final MaterialButton buttonRetrySmsTimer;

	@NonNull
	public final MaterialButton buttonRetryCallTimer;

	@NonNull
	public final MaterialButton buttonRetryTgTimer;

	@NonNull
	public final MaterialButton buttonRetryCall;

	@NonNull
	public final MaterialButton buttonRetryTg;

	@NonNull
	public final MaterialButton buttonRetrySms;

	@NonNull
	public final MaterialButton buttonUseTg;

	@NonNull
	public final MaterialButton buttonUseSms;

	@NonNull
	public final MaterialButton buttonUseCall;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Only bind calls this, after it has checked every argument for null; the fields keep the same
	 * order as the parameters.
	 */
	private KeypadBinding(@NonNull FrameLayout rootFrame, @NonNull MaterialButton buttonRetrySmsTimer,
			@NonNull MaterialButton buttonRetryCallTimer, @NonNull MaterialButton buttonRetryTgTimer,
			@NonNull MaterialButton buttonRetryCall, @NonNull MaterialButton buttonRetryTg,
			@NonNull MaterialButton buttonRetrySms, @NonNull MaterialButton buttonUseTg,
			@NonNull MaterialButton buttonUseSms, @NonNull MaterialButton buttonUseCall,
			@NonNull TextView firstText, @NonNull TextView secondText,
			@NonNull ConstraintLayout contentLayout) {
		this.rootFrame = rootFrame;
		this.buttonRetrySmsTimer = buttonRetrySmsTimer;
		this.buttonRetryCallTimer = buttonRetryCallTimer;
		this.buttonRetryTgTimer = buttonRetryTgTimer;
		this.buttonRetryCall = buttonRetryCall;
		this.buttonRetryTg = buttonRetryTg;
		this.buttonRetrySms = buttonRetrySms;
		this.buttonUseTg = buttonUseTg;
		this.buttonUseSms = buttonUseSms;
		this.buttonUseCall = buttonUseCall;
		this.firstText = firstText;
		this.secondText = secondText;
		this.contentLayout = contentLayout;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootFrame;
	}

	/**
	 * When attachToParent is true, parent must not be null, because it is dereferenced to add the
	 * view.
	 */
	@NonNull
	public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent with attachToRoot false gives the root layout parameters from
		// parent without attaching it; the attach step follows only when requested.
		View root = inflater.inflate(ResourceIdsFirst.keypad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static KeypadBinding bind(@NonNull View view) {
		// Each id is assigned before its lookup, so at the throw it names the first missing view.
		// If keypadButtonOne through keypadButtonFive resolve and keypadButtonSix does not, the
		// message names keypadButtonSix.
		int id = ResourceIds.keypadButtonOne;
		// Fields follow the id order: keypadButtonOne to Three fill the three timer buttons, Four
		// to Six the three retry buttons, and Seven to Nine the three use buttons.
		MaterialButton buttonRetrySmsTimer = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonOne);
		if (buttonRetrySmsTimer != null) {
			id = ResourceIds.keypadButtonTwo;
			MaterialButton buttonRetryCallTimer = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonTwo);
			if (buttonRetryCallTimer != null) {
				id = ResourceIds.keypadButtonThree;
				MaterialButton buttonRetryTgTimer = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonThree);
				if (buttonRetryTgTimer != null) {
					id = ResourceIds.keypadButtonFour;
					MaterialButton buttonRetryCall = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonFour);
					if (buttonRetryCall != null) {
						id = ResourceIds.keypadButtonFive;
						MaterialButton buttonRetryTg = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonFive);
						if (buttonRetryTg != null) {
							id = ResourceIds.keypadButtonSix;
							MaterialButton buttonRetrySms = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonSix);
							if (buttonRetrySms != null) {
								id = ResourceIds.keypadButtonSeven;
								MaterialButton buttonUseTg = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonSeven);
								if (buttonUseTg != null) {
									id = ResourceIds.keypadButtonEight;
									MaterialButton buttonUseSms = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonEight);
									if (buttonUseSms != null) {
										id = ResourceIds.keypadButtonNine;
										MaterialButton buttonUseCall = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonNine);
										if (buttonUseCall != null) {
											id = ResourceIds.keypadFirstText;
											TextView firstText = ViewBindings.findChildViewById(view, ResourceIds.keypadFirstText);
											if (firstText != null) {
												id = ResourceIds.keypadSecondText;
												TextView secondText = ViewBindings.findChildViewById(view, ResourceIds.keypadSecondText);
												if (secondText != null) {
													id = ResourceIds.keypadContentLayout;
													// contentLayout is a descendant found by id, not the
													// root, so the layout needs a ConstraintLayout with
													// this id below the FrameLayout.
													ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, ResourceIds.keypadContentLayout);
													if (contentLayout != null) {
														// The root is cast to FrameLayout only after all
														// twelve lookups succeed, so a missing child is
														// reported before a wrong root type.
														return new KeypadBinding((FrameLayout) view, buttonRetrySmsTimer,buttonRetryCallTimer, buttonRetryTgTimer, buttonRetryCall, buttonRetryTg, buttonRetrySms, buttonUseTg, buttonUseSms, buttonUseCall, firstText, secondText, contentLayout);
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
		// getResourceName turns the numeric id held in id into a readable resource name for the
		// message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
