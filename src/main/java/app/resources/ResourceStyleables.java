/*
 * Supplies attribute arrays and index values for reading styled attributes of views. The raw
 * arrays and indices are literals, while the named fields take their arrays and indices from the
 * generated R class at class initialization. By Android convention, an index selects one slot of a
 * TypedArray obtained with its matching array.
 */
package app.resources;

import com.garvenor.dornet.R;

public abstract class ResourceStyleables {
	/**
	 * These arrays are shared static objects, so any change to an element is seen by every reader.
	 */
	public static int[]
		ATTRS_A = new int[]{
			0x7f0401b8,
			0x7f0401b9,
			0x7f0401ba
		},
		ATTRS_E = new int[]{
			0x7f04041d
		},
		ATTRS_G = new int[]{
			0x7f0403da,
			0x7f0403db
		},
		ATTRS_H = new int[]{
			0x7f040196,
			0x7f0402e1,
			0x7f0403d8,
			0x7f0405b6
		},
		ATTRS_I = new int[]{
			0x7f040477,
			0x7f040478,
			0x7f040479,
			0x7f04047a
		},
		ATTRS_J = new int[]{
			0x7f04038c,
			0x7f04038d,
			0x7f04038e,
			0x7f04038f,
			0x7f040434,
			0x7f040435,
			0x7f040436
		};

	/**
	 * Values repeat because each index addresses its own array; INDEX_K to INDEX_Q run 0 to 6,
	 * which fits a seven-entry array such as ATTRS_J.
	 */
	public static int
		INDEX_B = 0,
		INDEX_C = 1,
		INDEX_D = 2,
		INDEX_F = 0,
		INDEX_K = 0,
		INDEX_L = 1,
		INDEX_M = 2,
		INDEX_N = 3,
		INDEX_O = 4,
		INDEX_P = 5,
		INDEX_Q = 6;
	/**
	 * Each suffixed field holds the position of that attribute within the array named before the
	 * underscore.
	 */
	public static int[] BottomNavigationDestination = R.styleable.BottomNavigationDestination;
	public static int BottomNavigationDestination_icon = R.styleable.BottomNavigationDestination_icon;
	public static int BottomNavigationDestination_labelText = R.styleable.BottomNavigationDestination_labelText;
	public static int BottomNavigationDestination_topMargin = R.styleable.BottomNavigationDestination_topMargin;
	public static int[] ServiceOptionView = R.styleable.ServiceOptionView;
	public static int ServiceOptionView_icon = R.styleable.ServiceOptionView_icon;
	public static int ServiceOptionView_paddingBottom = R.styleable.ServiceOptionView_paddingBottom;
	public static int ServiceOptionView_paddingLeft = R.styleable.ServiceOptionView_paddingLeft;
	public static int ServiceOptionView_paddingRight = R.styleable.ServiceOptionView_paddingRight;
	public static int ServiceOptionView_paddingTop = R.styleable.ServiceOptionView_paddingTop;
	public static int ServiceOptionView_title = R.styleable.ServiceOptionView_title;
	public static int ServiceOptionView_useDefaultStyle = R.styleable.ServiceOptionView_useDefaultStyle;
}
