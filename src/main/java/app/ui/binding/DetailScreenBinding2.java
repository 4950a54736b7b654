/*
 * Binds the detail screen layout. inflateWithParent inflates it and optionally adds it to a
 * parent, then bind resolves twenty-six required child views by resource ID. bind passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Lookups run in a fixed
 * order, and the first missing view throws a NullPointerException naming its resource, so a
 * returned binding has every field set. Several fields are filled from IDs whose names differ from
 * the field names. Which view lands in which field is decided only by argument order in the
 * constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import app.resources.ResourceIds;
import app.resources.ResourceIdsFirst;

public final class DetailScreenBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialButton primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Filled from the view with ID detailContent.
     */
    public final ConstraintLayout lytServices;
    /**
     * Filled from the view with ID detailsLayout.
     */
    public final ConstraintLayout lytAddServices;
    /**
     * Filled from the view with ID actionsLayout, which must be a LinearLayout.
     */
    public final LinearLayout constraintServices;
    public final TextView labelText;
    public final MaterialButton secondaryButton;
    /**
     * Filled from the view with ID topDivider.
     */
    public final MaterialDivider dividerPrimary;
    /**
     * Filled from the view with ID bottomDivider.
     */
    public final MaterialDivider dividerAdd;
    public final TextView valueText;
    /**
     * Filled from the view with ID trailingIcon.
     */
    public final ImageView imageView;
    /**
     * Filled from the view with ID leftPanel.
     */
    public final LinearLayout constraintAddServices;
    public final LinearLayout centerPanel;
    public final LinearLayout rightPanel;
    /**
     * Filled from the view with ID detailList.
     */
    public final RecyclerView photoList;
    /**
     * A ProgressBar despite its name, filled from the view with ID progressBar.
     */
    public final ProgressBar progressLayout;
    public final ConstraintLayout loadingLayout;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView countText;
    public final MaterialCardView cardView;
    /**
     * Filled from the view with ID footerText.
     */
    public final TextView titleStatus;
    public final Toolbar toolbar;
    /**
     * Filled from the view with ID toolbarTitle, the same ID HeaderBarBinding2 stores as
     * subtitleText and InputFormBinding as titleText.
     */
    public final TextView heroText;
    public final ConstraintLayout footer;

    /**
     * Parameters are matched to arguments purely by position. Nine are TextView, five
     * ConstraintLayout and four LinearLayout, so swapping two of the same type still compiles but
     * binds the wrong views to those fields.
     */
    private DetailScreenBinding2(
            ConstraintLayout rootLayout,
            MaterialButton primaryButton,
            TextView titleText,
            TextView subtitleText,
            ConstraintLayout lytServices,
            ConstraintLayout lytAddServices,
            LinearLayout constraintServices,
            TextView labelText,
            MaterialButton secondaryButton,
            MaterialDivider dividerPrimary,
            MaterialDivider dividerAdd,
            TextView valueText,
            ImageView imageView,
            LinearLayout constraintAddServices,
            LinearLayout centerPanel,
            LinearLayout rightPanel,
            RecyclerView photoList,
            ProgressBar progressLayout,
            ConstraintLayout loadingLayout,
            TextView statusText,
            TextView dateText,
            TextView countText,
            MaterialCardView cardView,
            TextView titleStatus,
            Toolbar toolbar,
            TextView heroText,
            ConstraintLayout footer
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lytServices = lytServices;
        this.lytAddServices = lytAddServices;
        this.constraintServices = constraintServices;
        this.labelText = labelText;
        this.secondaryButton = secondaryButton;
        this.dividerPrimary = dividerPrimary;
        this.dividerAdd = dividerAdd;
        this.valueText = valueText;
        this.imageView = imageView;
        this.constraintAddServices = constraintAddServices;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.photoList = photoList;
        this.progressLayout = progressLayout;
        this.loadingLayout = loadingLayout;
        this.statusText = statusText;
        this.dateText = dateText;
        this.countText = countText;
        this.cardView = cardView;
        this.titleStatus = titleStatus;
        this.toolbar = toolbar;
        this.heroText = heroText;
        this.footer = footer;
    }

    @NonNull
    public static DetailScreenBinding2 inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root. Any non-null parent
        // only contributes layout params here.
        View v = inflater.inflate(ResourceIdsFirst.detailScreen2, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(v);
        }
        // Binding the inflated view, not parent, keeps getRoot pointing at this layout's
        // ConstraintLayout.
        return bind(v);
    }

    @NonNull
    public static DetailScreenBinding2 bind(@NonNull View root) {
        // The local ID names follow the layout IDs. The field each found view is stored in is
        // fixed by its place in the constructor call at the end of this method.
        int idPrimaryButton = ResourceIds.primaryButton;
        int idTitle = ResourceIds.detailTitle;
        int idSubtitle = ResourceIds.detailSubtitle;
        int idContentLayout = ResourceIds.detailContent;
        int idDetailsLayout = ResourceIds.detailsLayout;
        int idActionsLayout = ResourceIds.actionsLayout;
        int idLabelText = ResourceIds.labelText;
        int idSecondaryButton = ResourceIds.secondaryButton;
        int idTopDivider = ResourceIds.topDivider;
        int idBottomDivider = ResourceIds.bottomDivider;
        int idValueText = ResourceIds.valueText;
        int idImageView = ResourceIds.trailingIcon;
        int idLeftPanel = ResourceIds.leftPanel;
        int idCenterPanel = ResourceIds.centerPanel;
        int idRightPanel = ResourceIds.rightPanel;
        int idRecyclerView = ResourceIds.detailList;
        int idProgressBar = ResourceIds.progressBar;
        int idLoadingLayout = ResourceIds.loadingLayout;
        int idStatusText = ResourceIds.statusText;
        int idDateText = ResourceIds.dateText;
        int idCountText = ResourceIds.countText;
        int idCardView = ResourceIds.cardView;
        int idFooterText = ResourceIds.footerText;
        int idToolbar = ResourceIds.toolbar;
        int idHeroText = ResourceIds.toolbarTitle;
        int idFooter = ResourceIds.footer;

        // Each lookup searches all of root's descendants. The chain stops at the first null, so
        // when several views are absent only the earliest in this order is named.
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(root, idPrimaryButton);
        if (primaryButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idPrimaryButton));

        TextView title = (TextView) ViewBindings.findChildViewById(root, idTitle);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTitle));

        TextView subtitle = (TextView) ViewBindings.findChildViewById(root, idSubtitle);
        if (subtitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSubtitle));

        // Stored as lytServices. The cast requires a ConstraintLayout at detailContent.
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, idContentLayout);
        if (content == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idContentLayout));

        ConstraintLayout details = (ConstraintLayout) ViewBindings.findChildViewById(root, idDetailsLayout);
        if (details == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDetailsLayout));

        // Stored as constraintServices. The view at actionsLayout must be a LinearLayout or the
        // cast throws ClassCastException.
        LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(root, idActionsLayout);
        if (actions == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idActionsLayout));

        TextView label = (TextView) ViewBindings.findChildViewById(root, idLabelText);
        if (label == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLabelText));

        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(root, idSecondaryButton);
        if (secondaryButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idSecondaryButton));

        // The top and bottom dividers fill dividerPrimary and dividerAdd respectively.
        MaterialDivider dividerPrimary = (MaterialDivider) ViewBindings.findChildViewById(root, idTopDivider);
        if (dividerPrimary == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idTopDivider));

        MaterialDivider dividerAdd = (MaterialDivider) ViewBindings.findChildViewById(root, idBottomDivider);
        if (dividerAdd == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idBottomDivider));

        TextView valueText = (TextView) ViewBindings.findChildViewById(root, idValueText);
        if (valueText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idValueText));

        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, idImageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idImageView));

        // The leftPanel view is stored as constraintAddServices. The three panels are all
        // LinearLayout, so their order in the constructor call is what keeps them apart.
        LinearLayout constraintAddServices = (LinearLayout) ViewBindings.findChildViewById(root, idLeftPanel);
        if (constraintAddServices == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLeftPanel));

        LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(root, idCenterPanel);
        if (centerPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCenterPanel));

        LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(root, idRightPanel);
        if (rightPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRightPanel));

        // Stored as photoList. It is only checked for presence and type here; nothing in this file
        // sets an adapter or layout manager.
        RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(root, idRecyclerView);
        if (photoList == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idRecyclerView));

        // progressLayout and loadingLayout are separate required views. The search covers all
        // descendants, so the bar may sit inside the loading layout and both lookups still
        // succeed.
        ProgressBar progressLayout = (ProgressBar) ViewBindings.findChildViewById(root, idProgressBar);
        if (progressLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idProgressBar));

        ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, idLoadingLayout);
        if (loadingLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idLoadingLayout));

        // statusText, dateText and countText keep matching local, ID and field names, unlike
        // several lookups above.
        TextView statusText = (TextView) ViewBindings.findChildViewById(root, idStatusText);
        if (statusText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idStatusText));

        TextView dateText = (TextView) ViewBindings.findChildViewById(root, idDateText);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idDateText));

        TextView countText = (TextView) ViewBindings.findChildViewById(root, idCountText);
        if (countText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCountText));

        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, idCardView);
        if (cardView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idCardView));

        // The footerText view ends up in the titleStatus field.
        TextView titleStatus = (TextView) ViewBindings.findChildViewById(root, idFooterText);
        if (titleStatus == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFooterText));

        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, idToolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idToolbar));

        // Stored as heroText.
        TextView heroText = (TextView) ViewBindings.findChildViewById(root, idHeroText);
        if (heroText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idHeroText));

        // footer and loadingLayout are both ConstraintLayout, so only their constructor positions
        // distinguish them.
        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(root, idFooter);
        if (footer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(idFooter));

        // The root cast happens last, after all twenty-six lookups. A root that is not a
        // ConstraintLayout therefore fails with ClassCastException only once every child was
        // found.
        return new DetailScreenBinding2(
                (ConstraintLayout) root,
                primaryButton,
                title,
                subtitle,
                content,
                details,
                actions,
                label,
                secondaryButton,
                dividerPrimary,
                dividerAdd,
                valueText,
                imageView,
                constraintAddServices,
                centerPanel,
                rightPanel,
                photoList,
                progressLayout,
                loadingLayout,
                statusText,
                dateText,
                countText,
                cardView,
                titleStatus,
                toolbar,
                heroText,
                footer
        );
    }

    /**
     * Returns the same root object bind received, typed as ConstraintLayout.
     */
    @NonNull @Override public ConstraintLayout getRoot() { return rootLayout; }
}
