package com.tormenia.saha.model.common.constants.sun;

/** Exception thrown by {@link SunTimes SunTimes} when the sun does not rise or set on the
 * given day.
 */
public class SunTimesException extends Exception {

	/** constructor */
	public SunTimesException(String msg) {
		super(msg);
	}
}
