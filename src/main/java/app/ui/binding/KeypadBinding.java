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
 * Binds the keypad layout: nine buttons, two text views and an inner ConstraintLayout under a
 * FrameLayout root. All twelve children are required, and every public field is non-null after
 * bind returns.
 */
public final class KeypadBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootFrame;

	@NonNull
	public final MaterialButton buttonOne;

	@NonNull
	public final MaterialButton buttonTwo;

	@NonNull
	public final MaterialButton buttonThree;

	@NonNull
	public final MaterialButton buttonFour;

	@NonNull
	public final MaterialButton buttonFive;

	@NonNull
	public final MaterialButton buttonSix;

	@NonNull
	public final MaterialButton buttonSeven;

	@NonNull
	public final MaterialButton buttonEight;

	@NonNull
	public final MaterialButton buttonNine;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final ConstraintLayout contentLayout;

	private KeypadBinding(@NonNull FrameLayout rootFrame, @NonNull MaterialButton buttonOne,
			@NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree,
			@NonNull MaterialButton buttonFour, @NonNull MaterialButton buttonFive,
			@NonNull MaterialButton buttonSix, @NonNull MaterialButton buttonSeven,
			@NonNull MaterialButton buttonEight, @NonNull MaterialButton buttonNine,
			@NonNull TextView firstText, @NonNull TextView secondText,
			@NonNull ConstraintLayout contentLayout) {
		this.rootFrame = rootFrame;
		this.buttonOne = buttonOne;
		this.buttonTwo = buttonTwo;
		this.buttonThree = buttonThree;
		this.buttonFour = buttonFour;
		this.buttonFive = buttonFive;
		this.buttonSix = buttonSix;
		this.buttonSeven = buttonSeven;
		this.buttonEight = buttonEight;
		this.buttonNine = buttonNine;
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
	 * Inflates with attachToRoot false so the returned view is the FrameLayout root expected by
	 * bind, and adds it to parent only on request. attachToParent true requires a non-null parent,
	 * since addView is called on it directly.
	 */
	@NonNull
	public static KeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(ResourceIdsFirst.keypad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Resolves the buttons in ascending order, then the two texts, then contentLayout. When
	 * several are missing, only the first in this order is reported. view must be the layout root,
	 * because it is cast to FrameLayout once all lookups succeed.
	 */
	@NonNull
	public static KeypadBinding bind(@NonNull View view) {
		// id is updated before each lookup so the exception message names the view that was not
		// found.
		int id = ResourceIds.keypadButtonOne;
		MaterialButton buttonOne = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonOne);
		if (buttonOne != null) {
			id = ResourceIds.keypadButtonTwo;
			MaterialButton buttonTwo = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonTwo);
			if (buttonTwo != null) {
				id = ResourceIds.keypadButtonThree;
				MaterialButton buttonThree = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonThree);
				if (buttonThree != null) {
					id = ResourceIds.keypadButtonFour;
					MaterialButton buttonFour = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonFour);
					if (buttonFour != null) {
						id = ResourceIds.keypadButtonFive;
						MaterialButton buttonFive = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonFive);
						if (buttonFive != null) {
							id = ResourceIds.keypadButtonSix;
							MaterialButton buttonSix = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonSix);
							if (buttonSix != null) {
								id = ResourceIds.keypadButtonSeven;
								MaterialButton buttonSeven = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonSeven);
								if (buttonSeven != null) {
									id = ResourceIds.keypadButtonEight;
									MaterialButton buttonEight = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonEight);
									if (buttonEight != null) {
										id = ResourceIds.keypadButtonNine;
										MaterialButton buttonNine = ViewBindings.findChildViewById(view, ResourceIds.keypadButtonNine);
										if (buttonNine != null) {
											id = ResourceIds.keypadFirstText;
											TextView firstText = ViewBindings.findChildViewById(view, ResourceIds.keypadFirstText);
											if (firstText != null) {
												id = ResourceIds.keypadSecondText;
												TextView secondText = ViewBindings.findChildViewById(view, ResourceIds.keypadSecondText);
												if (secondText != null) {
													id = ResourceIds.keypadContentLayout;
													ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, ResourceIds.keypadContentLayout);
													if (contentLayout != null) {
														// The FrameLayout cast happens only here, after
														// every child was found.
														return new KeypadBinding((FrameLayout) view, buttonOne,buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, firstText, secondText, contentLayout);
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
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
