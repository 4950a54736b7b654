/*
 * Binds a search screen: a title, a list, back, add and groups controls, images, a clear text, two
 * progress bars, a text field, a toolbar and several containers under a ConstraintLayout root.
 * inflate builds the layout from resources and hands the root to bind, which looks up eighteen
 * children in a fixed order and throws with the first missing id's name. Several lookups use ids
 * that ListScreenBinding7 and CardItemBinding2 also use, so those ids must exist in this layout as
 * well. Once built, every field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import app.resources.ResourceIdsFirst;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

/**
 * Implements ViewBinding, so generic code can get the root ConstraintLayout through getRoot.
 */
public final class SearchScreenBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final LinearLayout backButton;

	@NonNull
	public final ImageView addButton;

	@NonNull
	public final ConstraintLayout groupsButton;

	@NonNull
	public final ImageView nodata;

	@NonNull
	public final ImageView imageViewThree;

	@NonNull
	public final TextView clearText;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ProgressBar loadMoreProgress;

	@NonNull
	public final EditText editText;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView textViewTwo;

	@NonNull
	public final TextView textViewThree;

	@NonNull
	public final TextView textViewFour;

	@NonNull
	public final ConstraintLayout constraintLayoutTwo;

	@NonNull
	public final ConstraintLayout constraintLayoutThree;

	@NonNull
	public final RelativeLayout relativeLayout;

	/**
	 * Only bind calls this, after checking each view for null; the constructor stores the
	 * references without checks.
	 */
	private SearchScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
			@NonNull RecyclerView recyclerView, @NonNull LinearLayout backButton,
			@NonNull ImageView addButton, @NonNull ConstraintLayout groupsButton,
			@NonNull ImageView nodata, @NonNull ImageView imageViewThree, @NonNull TextView clearText,
			@NonNull ProgressBar progressBar, @NonNull ProgressBar loadMoreProgress,
			@NonNull EditText editText, @NonNull Toolbar toolbar, @NonNull TextView textViewTwo,
			@NonNull TextView textViewThree, @NonNull TextView textViewFour,
			@NonNull ConstraintLayout constraintLayoutTwo, @NonNull ConstraintLayout constraintLayoutThree,
			@NonNull RelativeLayout relativeLayout) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.recyclerView = recyclerView;
		this.backButton = backButton;
		this.addButton = addButton;
		this.groupsButton = groupsButton;
		this.nodata = nodata;
		this.imageViewThree = imageViewThree;
		this.clearText = clearText;
		this.progressBar = progressBar;
		this.loadMoreProgress = loadMoreProgress;
		this.editText = editText;
		this.toolbar = toolbar;
		this.textViewTwo = textViewTwo;
		this.textViewThree = textViewThree;
		this.textViewFour = textViewFour;
		this.constraintLayoutTwo = constraintLayoutTwo;
		this.constraintLayoutThree = constraintLayoutThree;
		this.relativeLayout = relativeLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Overload for a standalone root: a null parent and false mean no parent layout parameters and
	 * no attaching.
	 */
	@NonNull
	public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A null parent is only usable with attachToParent false, since the true branch calls
	 * parent.addView.
	 */
	@NonNull
	public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false, parent only supplies layout parameters; attaching happens
		// afterwards if requested.
		View root = inflater.inflate(ResourceIdsFirst.searchScreen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchScreenBinding bind(@NonNull View view) {
		// id is updated before each lookup, so the exception at the end names the first view that
		// was not found.
		int id = ResourceIds.searchTitleText;
		TextView titleText = ViewBindings.findChildViewById(view, ResourceIds.searchTitleText);
		if (titleText != null) {
			id = ResourceIds.searchRecyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(view, ResourceIds.searchRecyclerView);
			if (recyclerView != null) {
				// The field names differ from the id names: backButton is looked up with
				// searchLinearLayout, and it is typed LinearLayout, so a view of another class
				// under this id fails with ClassCastException at the assignment.
				id = ResourceIds.searchLinearLayout;
				LinearLayout backButton = ViewBindings.findChildViewById(view, ResourceIds.searchLinearLayout);
				if (backButton != null) {
					id = ResourceIds.searchImageViewOne;
					ImageView addButton = ViewBindings.findChildViewById(view, ResourceIds.searchImageViewOne);
					if (addButton != null) {
						id = ResourceIds.searchConstraintLayoutOne;
						ConstraintLayout groupsButton = ViewBindings.findChildViewById(view, ResourceIds.searchConstraintLayoutOne);
						if (groupsButton != null) {
							id = ResourceIds.searchImageViewTwo;
							ImageView nodata = ViewBindings.findChildViewById(view, ResourceIds.searchImageViewTwo);
							if (nodata != null) {
								// From here, several lookups use the ids ListScreenBinding7 uses
								// (listImageView, listTextView, listProgressBar,
								// listSecondProgressBar, listToolbar, listSecondTextView,
								// listContainerLayout), but store the views under other names,
								// such as clearText for listTextView and loadMoreProgress for
								// listSecondProgressBar.
								id = ResourceIds.listImageView;
								ImageView imageViewThree = ViewBindings.findChildViewById(view, ResourceIds.listImageView);
								if (imageViewThree != null) {
									id = ResourceIds.listTextView;
									TextView clearText = ViewBindings.findChildViewById(view, ResourceIds.listTextView);
									if (clearText != null) {
										id = ResourceIds.listProgressBar;
										ProgressBar progressBar = ViewBindings.findChildViewById(view, ResourceIds.listProgressBar);
										if (progressBar != null) {
											id = ResourceIds.listSecondProgressBar;
											ProgressBar loadMoreProgress = ViewBindings.findChildViewById(view, ResourceIds.listSecondProgressBar);
											if (loadMoreProgress != null) {
												id = ResourceIds.searchEditText;
												EditText editText = ViewBindings.findChildViewById(view, ResourceIds.searchEditText);
												if (editText != null) {
													id = ResourceIds.listToolbar;
													Toolbar toolbar = ViewBindings.findChildViewById(view, ResourceIds.listToolbar);
													if (toolbar != null) {
														id = ResourceIds.listSecondTextView;
														TextView textViewTwo = ViewBindings.findChildViewById(view, ResourceIds.listSecondTextView);
														if (textViewTwo != null) {
															id = ResourceIds.searchTextViewThree;
															TextView textViewThree = ViewBindings.findChildViewById(view, ResourceIds.searchTextViewThree);
															if (textViewThree != null) {
																// textViewFour is found with cardLastText, the same
																// id CardItemBinding2 uses for lastText, so a change
																// to that id affects both bindings.
																id = ResourceIds.cardLastText;
																TextView textViewFour = ViewBindings.findChildViewById(view, ResourceIds.cardLastText);
																if (textViewFour != null) {
																	id = ResourceIds.searchConstraintLayoutTwo;
																	ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(view, ResourceIds.searchConstraintLayoutTwo);
																	if (constraintLayoutTwo != null) {
																		id = ResourceIds.listContainerLayout;
																		ConstraintLayout constraintLayoutThree = ViewBindings.findChildViewById(view, ResourceIds.listContainerLayout);
																		if (constraintLayoutThree != null) {
																			id = ResourceIds.searchRelativeLayout;
																			RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, ResourceIds.searchRelativeLayout);
																			if (relativeLayout != null) {
																				// Reached only when all eighteen lookups succeed;
																				// the root itself is cast to ConstraintLayout and
																				// stored as rootLayout.
																				return new SearchScreenBinding((ConstraintLayout) view, titleText,recyclerView, backButton, addButton, groupsButton, nodata, imageViewThree, clearText, progressBar, loadMoreProgress, editText, toolbar, textViewTwo, textViewThree, textViewFour, constraintLayoutTwo, constraintLayoutThree, relativeLayout);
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
		// getResourceName converts the numeric id in id to its readable resource name for the
		// message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
