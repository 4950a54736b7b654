/*
 * Gathers color resource ids as public static int fields on an abstract class, so code reads them
 * as ColorIds.name without making an instance. The class declares no methods and only holds these
 * values. The first group stores int literals; the second copies ids from the app's generated
 * R.color class.
 */
package app.resources;

import com.garvenor.dornet.R;

public abstract class ColorIds {
    /**
     * These values are written out as literals and are not linked to R, so if the resource table
     * is regenerated with different ids, these fields keep their old numbers while the R.color
     * copies below follow the new ones. Each name carries a hex string, but the code does not tie
     * the name to the value, so changing one does not change the other.
     */
    public static int color7f060024 = 2131099684;
    public static int color7f060028 = 2131099688;
    public static int color7f06002c = 2131099692;
    public static int color7f060056 = 2131099734;
    public static int color7f06005f = 2131099743;
    public static int color7f060060 = 2131099744;
    public static int color7f060063 = 2131099747;
    public static int color7f060064 = 2131099748;
    public static int color7f060066 = 2131099750;
    public static int color7f06007a = 2131099770;
    public static int color7f0600af = 2131099823;
    public static int color7f0600b0 = 2131099824;
    public static int color7f0600b1 = 2131099825;
    public static int color7f0600b4 = 2131099828;
    public static int color7f0600b5 = 2131099829;
    public static int color7f0600b8 = 2131099832;
    public static int color7f060430 = 2131100720;
    public static int color7f060435 = 2131100725;
    public static int color7f06043f = 2131100735;
    public static int color7f060458 = 2131100760;
    public static int color7f060459 = 2131100761;
    public static int color7f060461 = 2131100769;
    public static int color7f06046a = 2131100778;
    /**
     * From here on, each field takes its value from R.color when ColorIds is first initialized.
     * None of the fields are final, so none is a compile-time constant: readers fetch the field's
     * current value, and any assignment elsewhere changes what every later reader sees.
     */
    public static int activeText = R.color.activeText;
    public static int cardTint = R.color.cardTint;
    public static int clientCardTint = R.color.clientCardTint;
    public static int colorChipBackground = R.color.colorChipBackground;
    public static int colorDefaultText = R.color.colorDefaultText;
    public static int colorDefaultTint = R.color.colorDefaultTint;
    public static int colorDialogBackground = R.color.colorDialogBackground;
    public static int colorO = R.color.colorO;
    public static int colorSelectedText = R.color.colorSelectedText;
    public static int colorSelectedTint = R.color.colorSelectedTint;
    public static int colorStatusActive = R.color.colorStatusActive;
    public static int colorStatusActiveText = R.color.colorStatusActiveText;
    public static int colorStatusMuted = R.color.colorStatusMuted;
    public static int colorStatusMutedText = R.color.colorStatusMutedText;
    public static int dialogButton = R.color.dialogButton;
    public static int dialogButtonText = R.color.dialogButtonText;
    public static int disabledCardBackground = R.color.disabledCardBackground;
    public static int disabledIconTint = R.color.disabledIconTint;
    public static int highlight = R.color.highlight;
    public static int iconTint = R.color.iconTint;
    public static int inactiveText = R.color.inactiveText;
    public static int navigationActive = R.color.navigationActive;
    public static int navigationInactive = R.color.navigationInactive;
    public static int optionCardBackground = R.color.optionCardBackground;
    public static int optionIconTint = R.color.optionIconTint;
    public static int refreshColor = R.color.refreshColor;
    public static int selectedOptionBackground = R.color.selectedOptionBackground;
    public static int snackbarAction = R.color.snackbarAction;
    public static int status0Background = R.color.status0Background;
    public static int status0TextColor = R.color.status0TextColor;
    public static int status1Background = R.color.status1Background;
    public static int status1TextColor = R.color.status1TextColor;
    public static int status2to4Background = R.color.status2to4Background;
    public static int status2to4TextColor = R.color.status2to4TextColor;
    public static int status5to6Background = R.color.status5to6Background;
    public static int status5to6TextColor = R.color.status5to6TextColor;
    public static int swipeRefreshColor = R.color.swipeRefreshColor;
    public static int systemBars = R.color.systemBars;
    public static int tabDefault = R.color.tabDefault;
    public static int tabSelected = R.color.tabSelected;
    public static int tabTextDefault = R.color.tabTextDefault;
    public static int tabTextSelected = R.color.tabTextSelected;
    public static int tireWithoutServices = R.color.tireWithoutServices;
    public static int tireWithServices = R.color.tireWithServices;
    public static int tyreWithoutServices = R.color.tyreWithoutServices;
    public static int tyreWithServices = R.color.tyreWithServices;
}
