/*
 * Builds a lookup array that maps each network-type constant of q_2 to a case number from 1 to 5,
 * so a switch can index it by ordinal.
 */
package app.jobs.scheduling;

import N0.q_2;

public abstract class NetworkTypeSwitchMap {

	/**
	 * Sized by the enum's constant count at runtime; any slot not assigned below keeps 0.
	 */
	public static final int[] $SwitchMap$N0$q_2 = new int[q_2.values().length];

	// Constants missing from the runtime enum are skipped
	static {
		try {
			$SwitchMap$N0$q_2[q_2.NOT_REQUIRED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$N0$q_2[q_2.CONNECTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$N0$q_2[q_2.UNMETERED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$N0$q_2[q_2.NOT_ROAMING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$N0$q_2[q_2.METERED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
