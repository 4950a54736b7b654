/*
 * Holds typed references to the views of one card layout, so callers can reach each child without
 * doing their own lookups. A caller either calls inflate, which builds the layout from resources
 * and passes the new root to bind, or passes an existing view straight to bind. bind looks up
 * every child by resource id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor. Each field is final and assigned once, so a binding never changes after it is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class CardItemBinding2 implements ViewBinding {

	/**
	 * The top-level card itself; it is private and reachable only through getRoot, while the child
	 * views are public fields.
	 */
	@NonNull
	private final MaterialCardView rootCard;

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@NonNull
	public final TextView fourthText;

	@NonNull
	public final TextView fifthText;

	@NonNull
	public final MaterialDivider divider;

	@NonNull
	public final LinearLayout firstLayout;

	@NonNull
	public final TextView sixthText;

	@NonNull
	public final LinearLayout secondLayout;

	@NonNull
	public final TextView seventhText;

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final LinearLayout thirdLayout;

	@NonNull
	public final TextView eighthText;

	@NonNull
	public final TextView ninthText;

	@NonNull
	public final TextView tenthText;

	@NonNull
	public final TextView eleventhText;

	@NonNull
	public final TextView twelfthText;

	/**
	 * Refers to the same card object as rootCard, because bind fills both from the root view it is
	 * given; it is a second way to reach the root without calling getRoot.
	 */
	@NonNull
	public final MaterialCardView secondCard;

	@NonNull
	public final LinearLayout fourthLayout;

	@NonNull
	public final TextView thirteenthText;

	@NonNull
	public final MaterialCardView thirdCard;

	@NonNull
	public final LinearLayout fifthLayout;

	@NonNull
	public final TextView fourteenthText;

	@NonNull
	public final TextView fifteenthText;

	@NonNull
	public final TextView lastText;

	/**
	 * Private so that instances come only from bind, which has already checked each reference for
	 * null; the constructor performs no checks of its own and just stores each reference.
	 */
	private CardItemBinding2(@NonNull MaterialCardView rootCard, @NonNull TextView firstText,
			@NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
			@NonNull TextView fifthText, @NonNull MaterialDivider divider, @NonNull LinearLayout firstLayout,
			@NonNull TextView sixthText, @NonNull LinearLayout secondLayout, @NonNull TextView seventhText,
			@NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView, @NonNull LinearLayout thirdLayout,
			@NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText,
			@NonNull TextView eleventhText, @NonNull TextView twelfthText, @NonNull MaterialCardView secondCard,
			@NonNull LinearLayout fourthLayout, @NonNull TextView thirteenthText, @NonNull MaterialCardView thirdCard,
			@NonNull LinearLayout fifthLayout, @NonNull TextView fourteenthText, @NonNull TextView fifteenthText,
			@NonNull TextView lastText) {
		this.rootCard = rootCard;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.divider = divider;
		this.firstLayout = firstLayout;
		this.sixthText = sixthText;
		this.secondLayout = secondLayout;
		this.seventhText = seventhText;
		this.containerLayout = containerLayout;
		this.imageView = imageView;
		this.thirdLayout = thirdLayout;
		this.eighthText = eighthText;
		this.ninthText = ninthText;
		this.tenthText = tenthText;
		this.eleventhText = eleventhText;
		this.twelfthText = twelfthText;
		this.secondCard = secondCard;
		this.fourthLayout = fourthLayout;
		this.thirteenthText = thirteenthText;
		this.thirdCard = thirdCard;
		this.fifthLayout = fifthLayout;
		this.fourteenthText = fourteenthText;
		this.fifteenthText = fifteenthText;
		this.lastText = lastText;
	}

	/**
	 * Narrows the interface's View return type to MaterialCardView, so callers need no cast.
	 */
	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootCard;
	}

	/**
	 * parent is dereferenced when attachToParent is true, so a null parent can only be combined
	 * with false.
	 */
	@NonNull
	public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater derive layout parameters from
		// parent without adding the view yet; attaching is done on the next lines, and bind then
		// runs on the same root in both cases.
		View root = inflater.inflate(ResourceIdsFirst.cardItem2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * view must be the card's root: the lookups search only below it, and the root is cast to
	 * MaterialCardView, so a view of another type raises ClassCastException.
	 */
	@NonNull
	public static CardItemBinding2 bind(@NonNull View view) {
		// id is always set to the id about to be looked up, so when a lookup fails and control
		// falls through to the throw, id names the first missing view. For example, if the first
		// three texts resolve but cardFourthText does not, id holds cardFourthText when the
		// exception is built.
		int id = ResourceIds.cardFirstText;
		// findChildViewById searches the root's children and their descendants, not the root
		// itself, and returns null when nothing matches; each null ends the chain at once.
		TextView firstText = ViewBindings.findChildViewById(view, ResourceIds.cardFirstText);
		if (firstText != null) {
			id = ResourceIds.cardSecondText;
			TextView secondText = ViewBindings.findChildViewById(view, ResourceIds.cardSecondText);
			if (secondText != null) {
				id = ResourceIds.cardThirdText;
				TextView thirdText = ViewBindings.findChildViewById(view, ResourceIds.cardThirdText);
				if (thirdText != null) {
					id = ResourceIds.cardFourthText;
					TextView fourthText = ViewBindings.findChildViewById(view, ResourceIds.cardFourthText);
					if (fourthText != null) {
						id = ResourceIds.cardFifthText;
						TextView fifthText = ViewBindings.findChildViewById(view, ResourceIds.cardFifthText);
						if (fifthText != null) {
							id = ResourceIds.cardDivider;
							MaterialDivider divider = ViewBindings.findChildViewById(view, ResourceIds.cardDivider);
							if (divider != null) {
								id = ResourceIds.cardFirstLayout;
								LinearLayout firstLayout = ViewBindings.findChildViewById(view, ResourceIds.cardFirstLayout);
								if (firstLayout != null) {
									id = ResourceIds.cardSixthText;
									TextView sixthText = ViewBindings.findChildViewById(view, ResourceIds.cardSixthText);
									if (sixthText != null) {
										id = ResourceIds.cardSecondLayout;
										LinearLayout secondLayout = ViewBindings.findChildViewById(view, ResourceIds.cardSecondLayout);
										if (secondLayout != null) {
											id = ResourceIds.cardSeventhText;
											TextView seventhText = ViewBindings.findChildViewById(view, ResourceIds.cardSeventhText);
											if (seventhText != null) {
												id = ResourceIds.cardContainerLayout;
												ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, ResourceIds.cardContainerLayout);
												if (containerLayout != null) {
													id = ResourceIds.cardImageView;
													ImageView imageView = ViewBindings.findChildViewById(view, ResourceIds.cardImageView);
													if (imageView != null) {
														id = ResourceIds.cardThirdLayout;
														LinearLayout thirdLayout = ViewBindings.findChildViewById(view, ResourceIds.cardThirdLayout);
														if (thirdLayout != null) {
															id = ResourceIds.cardEighthText;
															TextView eighthText = ViewBindings.findChildViewById(view, ResourceIds.cardEighthText);
															if (eighthText != null) {
																id = ResourceIds.cardNinthText;
																TextView ninthText = ViewBindings.findChildViewById(view, ResourceIds.cardNinthText);
																if (ninthText != null) {
																	id = ResourceIds.cardTenthText;
																	TextView tenthText = ViewBindings.findChildViewById(view, ResourceIds.cardTenthText);
																	if (tenthText != null) {
																		id = ResourceIds.cardEleventhText;
																		TextView eleventhText = ViewBindings.findChildViewById(view, ResourceIds.cardEleventhText);
																		if (eleventhText != null) {
																			id = ResourceIds.cardTwelfthText;
																			TextView twelfthText = ViewBindings.findChildViewById(view, ResourceIds.cardTwelfthText);
																			if (twelfthText != null) {
																				// The root is taken directly rather than looked up,
																				// because the child search never matches the root
																				// itself. This cast runs before the remaining
																				// lookups, so a root of the wrong type fails here
																				// even if later views are also missing.
																				MaterialCardView secondCard = (MaterialCardView) view;
																				id = ResourceIds.cardFourthLayout;
																				LinearLayout fourthLayout = ViewBindings.findChildViewById(view, ResourceIds.cardFourthLayout);
																				if (fourthLayout != null) {
																					id = ResourceIds.cardThirteenthText;
																					TextView thirteenthText = ViewBindings.findChildViewById(view, ResourceIds.cardThirteenthText);
																					if (thirteenthText != null) {
																						id = ResourceIds.cardThirdCard;
																						MaterialCardView thirdCard = ViewBindings.findChildViewById(view, ResourceIds.cardThirdCard);
																						if (thirdCard != null) {
																							id = ResourceIds.cardFifthLayout;
																							LinearLayout fifthLayout = ViewBindings.findChildViewById(view, ResourceIds.cardFifthLayout);
																							if (fifthLayout != null) {
																								id = ResourceIds.cardFourteenthText;
																								TextView fourteenthText = ViewBindings.findChildViewById(view, ResourceIds.cardFourteenthText);
																								if (fourteenthText != null) {
																									id = ResourceIds.cardFifteenthText;
																									TextView fifteenthText = ViewBindings.findChildViewById(view, ResourceIds.cardFifteenthText);
																									if (fifteenthText != null) {
																										id = ResourceIds.cardLastText;
																										TextView lastText = ViewBindings.findChildViewById(view, ResourceIds.cardLastText);
																										if (lastText != null) {
																											// Reached only when all 25 lookups returned
																											// non-null; view is cast again for the first
																											// argument, so rootCard and secondCard are the same
																											// object.
																											return new CardItemBinding2((MaterialCardView) view, firstText,secondText, thirdText, fourthText, fifthText, divider, firstLayout, sixthText, secondLayout, seventhText, containerLayout, imageView, thirdLayout, eighthText, ninthText, tenthText, eleventhText, twelfthText, secondCard, fourthLayout, thirteenthText, thirdCard, fifthLayout, fourteenthText, fifteenthText, lastText);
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
		}
		// Reached when any lookup returns null; getResourceName turns the numeric id held in id
		// into its readable resource name for the message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
