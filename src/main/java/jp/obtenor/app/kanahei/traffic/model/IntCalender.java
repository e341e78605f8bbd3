/*
 * Pairs an int id with a Calendar; the constructor stores the Calendar reference as given, so
 * later changes to that object show through here.
 */
package jp.obtenor.app.kanahei.traffic.model;

import java.util.Calendar;

/**
 * id と Calender の組
 *
 */
public class IntCalender {

	public int id;
	public Calendar calendar;

	public IntCalender(int id, Calendar calendar) {
		this.id = id;
		this.calendar = calendar;
	}

}
