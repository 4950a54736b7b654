/*
 * Keeps three raw identifiers and one plurals identifier that is read from R at class
 * initialization.
 */
package app.resources;

import com.garvenor.dornet.R;

public abstract class ResourceIdsThird {
	public static int
		ID_a = 0x7f120001,
		ID_b = 0x7f120003,
		ID_c = 0x7f120004;
	public static int item_count_plural = R.plurals.item_count_plural;
}
