/*
 * Holds dimension resource ids: three int literals and one copied from R.dimen when the class
 * initializes.
 */
package app.resources;

import com.garvenor.dornet.R;

public abstract class DimenIds {
    public static int dimen7f07006a = 2131165290;
    public static int dimen7f070454 = 2131166292;
    public static int dimen7f070455 = 2131166293;
    public static int dimenChipSpacing = R.dimen.dimenChipSpacing;
}
