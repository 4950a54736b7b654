/*
 * Gathers style identifiers: five raw hex values, plus three read from the generated R class when
 * this class initializes.
 */
package app.resources;

import com.garvenor.dornet.R;

public abstract class ResourceIdsSixth {
	public static int
		ID_a = 0x7f150154,
		ID_b = 0x7f150157,
		ID_c = 0x7f15015d,
		ID_d = 0x7f15018a,
		ID_e = 0x7f15018e;
	public static int hintTextAppearance = R.style.hintTextAppearance;
	public static int chipText = R.style.chipText;
	public static int filterDialog = R.style.filterDialog;
}
