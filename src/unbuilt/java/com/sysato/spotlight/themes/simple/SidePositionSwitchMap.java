/*
 * Holds four lookup tables that map a SpotlightSide constant's ordinal to a small case number, so
 * that switch code can index a table with side.ordinal() and branch on fixed integers. The static
 * initializer fills every table once. In all four tables right maps to 1 and left maps to 2. The
 * first two tables map bottom to 3 and top to 4, and the last two swap those.
 */
package com.sysato.spotlight.themes.simple;

import side.SpotlightSide;

/**
 * Ordinal-to-case tables used by switch statements over {@link SpotlightSide}.
 */
public abstract class SidePositionSwitchMap {
	/**
	 * Each table is sized by values().length, so any constant not assigned below keeps the default
	 * value 0.
	 */
	public static final int[] $SwitchMap$side$SpotlightSide = new int[SpotlightSide.values().length];
	public static final int[] $SwitchMap$side$SpotlightSide$;
	public static final int[] $SwitchMap$side$SpotlightSide$$;
	public static final int[] $SwitchMap$side$SpotlightSide$$$;

	static {
		SpotlightSide right = SpotlightSide.right;
		$SwitchMap$side$SpotlightSide[right.ordinal()] = 1;
		SpotlightSide left = SpotlightSide.left;
		$SwitchMap$side$SpotlightSide[left.ordinal()] = 2;
		SpotlightSide bottom = SpotlightSide.bottom;
		$SwitchMap$side$SpotlightSide[bottom.ordinal()] = 3;
		SpotlightSide top = SpotlightSide.top;
		$SwitchMap$side$SpotlightSide[top.ordinal()] = 4;
		$SwitchMap$side$SpotlightSide$ = new int[SpotlightSide.values().length];
		$SwitchMap$side$SpotlightSide$[right.ordinal()] = 1;
		$SwitchMap$side$SpotlightSide$[left.ordinal()] = 2;
		$SwitchMap$side$SpotlightSide$[bottom.ordinal()] = 3;
		$SwitchMap$side$SpotlightSide$[top.ordinal()] = 4;
		$SwitchMap$side$SpotlightSide$$ = new int[SpotlightSide.values().length];
		$SwitchMap$side$SpotlightSide$$[right.ordinal()] = 1;
		$SwitchMap$side$SpotlightSide$$[left.ordinal()] = 2;
		// From this table on the order flips: indexing with top.ordinal() gives 3 here, not the 4
		// that the first two tables give.
		$SwitchMap$side$SpotlightSide$$[top.ordinal()] = 3;
		$SwitchMap$side$SpotlightSide$$[bottom.ordinal()] = 4;
		$SwitchMap$side$SpotlightSide$$$ = new int[SpotlightSide.values().length];
		$SwitchMap$side$SpotlightSide$$$[right.ordinal()] = 1;
		$SwitchMap$side$SpotlightSide$$$[left.ordinal()] = 2;
		$SwitchMap$side$SpotlightSide$$$[top.ordinal()] = 3;
		$SwitchMap$side$SpotlightSide$$$[bottom.ordinal()] = 4;
	}
}
