package com.tormenia.saha.model.common.constants.moon;

/** Exception thrown by {@link MoonPosition MoonPosition} when no moonrise or moonset
 * occurs between midnights.
 */
public class MoonTimesException extends Exception {

	/** constructor */
	public MoonTimesException() {
		// Default message, used when no detail is given.
		super("Problem calculating moonrise/moonset times");
	}
	/** constructor */
	public MoonTimesException(String msg) {
		super(msg);
	}
}
