/*
 * Holds one resource identifier as a static, non-final int.
 */
package app.resources;

public abstract class ResourceIdsFourth {
	public static int
		ID_a = 0x7f130003;
}
