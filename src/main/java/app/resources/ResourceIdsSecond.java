/*
 * Keeps two raw resource identifiers as static ints that can be reassigned.
 */
package app.resources;

public abstract class ResourceIdsSecond {
	public static int
		ID_a = 0x7f0f0002,
		ID_b = 0x7f0f0008;
}
