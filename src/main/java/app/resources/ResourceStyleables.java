package app.resources;

public abstract class ResourceStyleables {
	/**
	 * Each array stays in ascending order. Inserting or reordering entries shifts what every
	 * INDEX_ position reads.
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
	 * Positions into the arrays above. The range 0 to 6 needs seven entries, which only ATTRS_J
	 * has.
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
}
