/*
 * Static helpers that convert between dates, times, numbers and strings, plus calendar lists and a
 * great-circle distance. Most converters catch their own exceptions and return null, 0 or an empty
 * string instead of throwing, so a caller cannot tell bad input from a real zero. Methods that use
 * the shared formatters are synchronized on the class. Methods that build a SimpleDateFormat on
 * each call need no lock.
 */
package com.garnorio.club.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DataUtil {

	// One SimpleDateFormat is not safe on two threads at once: the methods that use these are
	// synchronized.
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Same dd-MM-yyyy pattern as timstampFormat; both read and print the day first.
	 */
	private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
	private static SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd/MM");
	private static SimpleDateFormat timstampFormat = new SimpleDateFormat("dd-MM-yyyy");
	private static SimpleDateFormat timstampFormat2 = new SimpleDateFormat("dd-MM");
	/**
	 * hh is the 12-hour clock with an AM/PM marker, so 14:05:09 prints as 02:05:09 followed by the
	 * locale's PM text.
	 */
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
	/**
	 * Degrees-to-radians factor: 180 times RADIOUS equals π.
	 */
	private static final double RADIOUS = (Math.PI / 180);

	/**
	 * Method that converts the String to Date Format
	 * @param dStr
	 * @return
	 */
	public static synchronized Date getDate(String dStr)
	{
		Date date;
		// A string that DataValidator.isNull accepts, or text that fails to parse, yields null.
		// The formatter is lenient, so day 32 of month 1 rolls over to day 1 of month 2. Parsing
		// reads only a leading match and ignores any trailing text.
		if (DataValidator.isNull(dStr))
		{
			date = null;
		}
		else
		{
			date = null;
			try
			{
				date = dateFormat.parse(dStr);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * Method that converts the String to Date Format
	 * @param dStr
	 * @return
	 */
	public static synchronized Date getDate2(String dStr)
	{
		Date date;
		// Same as getDate but reads the dd-MM-yyyy form.
		if (DataValidator.isNull(dStr))
		{
			date = null;
		}
		else
		{
			date = null;
			try
			{
				date = dateFormat2.parse(dStr);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * Method that converts the Double to
	 * Round off double
	 * @param Rval
	 * @param Rpl
	 * @return
	 */
	public static Double Round(Double Rval, int Rpl)
	{
		// Scales by 10^Rpl, rounds half up to a whole number and scales back: Round(3.14159, 2)
		// goes 314.159 to 314 to 3.14. A null Rval throws NullPointerException when unboxed.
		double p = Math.pow(10d, Rpl);
		double tmp = Math.round(Rval*p);
		return  tmp/p;
	}

	/**
	 * Method getString
	 * @param date
	 * @return
	 */
	public static synchronized String getString(Date date) {
		String s = null;
		try {
			// format(null) throws NullPointerException, and the empty catch turns it into a null
			// result; the formatters below behave the same way.
			s = dateFormat.format(date);
		}
		catch (Exception e) {}

		return s;
	}

	/**
	 * Method getStringFormat
	 * @param date
	 * @return
	 */
	public static synchronized String getStringFormat (Date date) {
		String s = null;
		try {
			s = dateFormat2.format(date);
		}
		catch (Exception e) {}
		return s;
	}

	/**
	 * Method getTimeStampString
	 * @param date
	 * @return
	 */
	public static synchronized String getTimestampString(Date date) {
		String s = null;
		try {
			s = timstampFormat.format(date);
		}
		catch (Exception e) {}

		return s;
	}

	/**
	 * Method getDateLong
	 * @param l
	 * @return
	 */
	public static synchronized String getDateLong(Long l){
		String s = null;
		try {
			// A null Long throws on unboxing inside the try, which gives null. The day comes from
			// the default time zone, so one instant can print as different days in different
			// zones.
			Date date =new Date(l);
			s = dateFormat2.format(date);
		}
		catch (Exception e) {}

		return s;
	}

	/**
	 * Method getTimestampLong
	 * @param l
	 * @return
	 */
	public static synchronized String getTimestampLong(Long l){
		String s = null;
		try {
			Date date =new Date(l);
			s = timstampFormat.format(date);
		}
		catch (Exception e) {}

		return s;
	}


	/**
	 * Method getTimestampLongForNotification
	 * @param l
	 * @return
	 */
	public static synchronized String getTimestampLongForNotification(Long l){
		String s = null;
		try {
			Date date =new Date(l);
			// Gives day-month text such as "05-03", the form that
			// NotificationIntentService.todayNotification compares with today.
			s = timstampFormat2.format(date);
		}
		catch (Exception e) {}

		return s;
	}

	/**
	 * Method getTimeString
	 * @param date
	 * @return
	 */
	public static synchronized String getTimeString(Time date)
	{
		String s = null;
		try
		{
			// Time extends Date, so the shared 12-hour formatter prints it and ignores the date
			// part.
			s = timeFormat.format(date);
		}
		catch (Exception e) {}

		return s;
	}



	public static synchronized String getTimeString(Date date)
	{
		String s = null;
		try
		{
			s = timeFormat.format(date);
		}
		catch (Exception e) {}
		return s;
	}

	/**
	 * Method getDayMonth
	 * @param date
	 * @return
	 */
	public static synchronized String getDayMonth(Date date)
	{
		String s = null;
		// Null is checked before formatting, unlike the other formatters, which rely on the catch.
		if (date != null)
		{
			try
			{
				s = dayMonthFormat.format(date);
			}
			catch (Exception e) {}
		}

		return s;
	}

	/**
	 * Method getInteger
	 * @param str
	 * @return
	 */
	public static int getInteger(String str) {
		int i = 0;
		try {
			// Null, blank, non-numeric or out-of-range text gives 0, which looks the same as a
			// parsed "0".
			i = Integer.parseInt(str);
		}
		catch (Exception e) {}

		return i;
	}

	/**
	 * Method getIntegerObj
	 * @param str
	 * @return
	 */
	public static Integer getIntegerObj(String str) {
		// getInteger already returns 0 for bad text, so this boxes 0 rather than returning null.
		Integer i = getInteger(str);
		if (i == null) {
			i = null;
		}
		return i;
	}

	/**
	 * Method getIntValue
	 * @param i
	 * @return
	 */
	public static Integer getIntValue(Object i)
	{
		if(i != null)
		{
			// BigDecimal and BigInteger are narrowed with intValue, so 3.9 becomes 3 and overflow
			// wraps. Long, Double and any other type give 0.
			if(i instanceof BigDecimal)
			{
				return ((BigDecimal)i).intValue();
			}
			else if(i instanceof BigInteger)
			{
				return ((BigInteger)i).intValue();
			}
			else if(i instanceof Integer)
			{
				return ((Integer)i);
			}
		}

		return 0;
	}

	public static Long getLongValue(Object i)
	{
		if(i != null)
		{
			// Same narrowing as getIntValue, but only a Long passes through directly, so an
			// Integer gives 0.
			if(i instanceof BigDecimal)
			{
				return ((BigDecimal)i).longValue();
			}
			else if(i instanceof BigInteger)
			{
				return ((BigInteger)i).longValue();
			}
			else if(i instanceof Long)
			{
				return ((Long)i);
			}
		}

		return 0l;
	}

	/**
	 *
	 * @param str
	 * @return
	 */
	public static int getIntValue(String str)
	{
		Integer i = getInteger(str);
		if(i == null)
		{
			return 0;
		}
		else
		{
			return i;
		}
	}


	public static String getStringValue(Object i)
	{
		// Unlike getString(Object), null maps to an empty string rather than null.
		if(i == null)
		{
			return "";
		}
		else
		{
			return i.toString();
		}
	}

	/**
	 *
	 * @param i
	 * @return
	 */
	public static String getString(int i) {
		String s = null;
		try {
			s = Integer.toString(i);
		}
		catch (Exception e) {}
		return s;
	}

	public static String getString(Integer i) {
		String s = null;
		try {
			// A null Integer resolves to String.valueOf(Object), which returns the four-letter
			// text "null", not a null reference.
			s = String.valueOf(i);

		}
		catch(RuntimeException e) {
		}

		return s;
	}

	/**
	 *
	 * @param str
	 * @return
	 */
	public static String getString(String str) {
		String s = null;
		// Trims the text: "  ab " gives "ab". Null or whitespace-only text gives null.
		if (str != null && str.trim().length() != 0)
		{
			s = str.trim();
		}
		return s;
	}

	/**
	 *
	 * @param dbl
	 * @return
	 */
	public static String getIntegerString(double dbl)
	{
		// The cast truncates toward zero: -2.7 gives "-2", NaN gives "0", and values outside the
		// int range clamp to Integer.MAX_VALUE or MIN_VALUE.
		int i = (int)(dbl);
		return getString(i);
	}

	/**
	 *
	 * @param dbl
	 * @return
	 */
	public static String getLongString(double dbl)
	{
		// Same truncation as getIntegerString but to long, so larger magnitudes survive.
		long i = (long)(dbl);
		return getString(i);
	}

	/**
	 *
	 * @param i
	 * @return
	 */
	public static String getString(long i)
	{
		String s = null;
		try
		{
			s = Long.toString(i);
		}
		catch (Exception e) {}
		return s;
	}

	/**
	 *
	 * @param i
	 * @return
	 */
	public static String getString(Object i)
	{
		String s = null;
		if (i != null)
		{
			try
			{
				s = i.toString();
			}
			catch (Exception e) {}
		}
		return s;
	}

	/**
	 *
	 * @param l
	 * @return
	 */
	public static long getLong(String l)
	{
		long l1 = 0;
		try
		{
			// Long.valueOf throws for null or non-numeric text; the catch turns that into 0.
			l1 = Long.valueOf(l);
		}
		catch (Exception e) {}

		return l1;
	}

	/**
	 *
	 * @param d
	 * @return
	 */
	public static String getString(double d)
	{
		String s = null;
		try
		{
			s = Double.toString(d);
		}
		catch (Exception e) {}

		return s;
	}

	/**
	 *
	 * @param d
	 * @return
	 */
	public static double getDouble(String d)
	{
		double d1 = 0;
		try
		{
			// Double.valueOf trims surrounding whitespace, so " 1.5 " gives 1.5; null or bad text
			// gives 0.
			d1 = Double.valueOf(d);
		}
		catch (Exception e) {}

		return d1;
	}

	/**
	 *
	 * @param d
	 * @param precition
	 * @return
	 */
	public static double getDouble(String d,int precition)
	{
		// precition is never read; the result is exactly getDouble(d).
		return getDouble(d);
	}

	/**
	 *
	 * @param str
	 * @return
	 */
	public static String getModule(String str)
	{
		// Removes only the first occurrence, so "MemberServiceBean" gives "Member". A null str
		// throws NullPointerException.
		String d= str.replaceFirst("ServiceBean", "");
		return d;
	}

	/**
	 *
	 * @param i
	 * @return
	 */
	public static int getInteger( Object i)
	{
		int i1 = 0;
		if ( i != null)
		{
			try
			{
				// A non-Number throws ClassCastException, which the catch turns into 0; a Double
				// of 2.9 gives 2.
				i1 = ((Number)i).intValue();
			}
			catch (Exception e) {}
		}
		return i1;
	}
	public static long getLong( Object i)
	{
		long i1 = 0;
		if ( i != null)
		{
			try
			{
				i1 = ((Number)i).longValue();
			}
			catch (Exception e) {
				// Unlike getInteger(Object), a non-Number here prints a stack trace before
				// returning 0.
				e.printStackTrace();
			}
		}
		return i1;
	}


	/**
	 *
	 * @param i
	 * @return
	 */
	public static double getDouble(Object i)
	{
		double d1 = 0.0d;

		if ( i != null)
		{
			try
			{
				d1 = ((Number)i).doubleValue();
			}
			catch (Exception e) {}
		}
		return d1;
	}

	/**
	 *
	 * @param aEmailAddress
	 * @return
	 */
	public static boolean isValidEmailAddress(String aEmailAddress)
	{
		boolean reVal = false;
		// Only null is rejected; the text's format is never checked.
		if (aEmailAddress != null)
		{
			reVal = true;
		}
		return reVal;
	}

	/**
	 *
	 * @return
	 */
	public static Date getCurrentDate()
	{
		// Midnight at the start of today in the default time zone.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.MINUTE,0);
		today.set(Calendar.SECOND,0);
		today.set(Calendar.HOUR_OF_DAY,0);
		today.set(Calendar.MILLISECOND,0);
		return today.getTime();
	}

	/**
	 *
	 * @param days
	 * @return
	 */
	public static Date getDate(int days)
	{
		Calendar today = Calendar.getInstance();
		today.set(Calendar.MINUTE,0);
		today.set(Calendar.SECOND,0);
		today.set(Calendar.HOUR_OF_DAY,0);
		today.set(Calendar.MILLISECOND,0);
		// The lenient calendar carries overflow: the last day of a month plus 1 becomes the first
		// day of the next, and negative days count backward.
		today.set(Calendar.DATE, today.get(Calendar.DATE) + days);
		return today.getTime();
	}

	/**
	 *
	 * @param date
	 * @param days
	 * @return
	 */
	public static Date getDate(Date date,int days)
	{
		Calendar today = Calendar.getInstance();
		// The time is cleared to midnight before the days are added; a null date throws
		// NullPointerException.
		today.setTime(date);
		today.set(Calendar.MINUTE,0);
		today.set(Calendar.SECOND,0);
		today.set(Calendar.HOUR_OF_DAY,0);
		today.set(Calendar.MILLISECOND,0);
		today.set(Calendar.DATE, today.get(Calendar.DATE) + days);
		return today.getTime();
	}

	/**
	 *
	 * @param date
	 * @return
	 */
	public static Date convertDateFormat(String date)
	{
		return convertDateFormat(date,"dd-MM-yyyy");
	}

	/**
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static Date convertDateFormat(String date,String format)
	{
		Date convertedDate = null;

		if (date != null)
		{
			try
			{
				// A new formatter on each call, so no lock is needed. An invalid pattern throws
				// IllegalArgumentException, which is not caught, while a ParseException gives
				// null.
				SimpleDateFormat targetFormat = new SimpleDateFormat(format);
				convertedDate = targetFormat.parse(date);
			}
			catch (ParseException e)
			{

			}
		}
		return convertedDate;
	}

	/**
	 *
	 * @param date
	 * @return
	 */
	public static String convertDateToString(Date date)
	{
		return convertDateToString(date,"dd-MM-yyyy");
	}

	/**
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String convertDateToString(Date date,String format)
	{
		String convertedDate = null;

		if (date != null)
		{
			SimpleDateFormat targetFormat = new SimpleDateFormat(format);
			convertedDate = targetFormat.format(date);
		}
		return convertedDate;
	}

	/**
	 *
	 * @param date
	 * @param am
	 * @return
	 */
	public static Time convertDateToTime(Date date,boolean am)
	{
		if(date == null)
		{
			return null;
		}
		else
		{
			Calendar cal = new GregorianCalendar();
			cal.setTime(date);
			// A copy: the caller's date stays as it was.
			date = new Date(date.getTime());

			// am=true moves afternoon hours into the morning (15:30 becomes 03:30), and am=false
			// moves morning hours into the afternoon (09:00 becomes 21:00). Hours already on the
			// requested side stay as they are.
			int hourOfDay= cal.get(Calendar.HOUR_OF_DAY);

			if(am){

				if(hourOfDay>11){
					cal.set(Calendar.HOUR_OF_DAY, hourOfDay-12);
					date.setTime(cal.getTimeInMillis());
				}
			}else{
				if(cal.get(Calendar.HOUR_OF_DAY)<12){
					cal.set(Calendar.HOUR_OF_DAY, hourOfDay+12);
					date.setTime(cal.getTimeInMillis());
				}
			}

			// Time wraps the full millisecond value, so the date part is kept as well.
			return new Time(date.getTime());
		}
	}

	/**
	 *
	 * @param flat
	 * @param flng
	 * @param slat
	 * @param slng
	 * @return
	 */
	public static double getDistanseOfTwoPoint(double flat,double flng,double slat,double slng)
	{
		double b = flat * RADIOUS;
		double c = slat * RADIOUS;
		double d = b - c;
		double g = flng * RADIOUS - slng * RADIOUS;
		// Haversine formula: f is the central angle in radians between the two points, which are
		// given in degrees. Two points one degree of latitude apart on one meridian give f = π/180
		// ≈ 0.017453 and a result of about 111.32.
		double f = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(d / 2), 2) + Math.cos(b) * Math.cos(c) * Math.pow(Math.sin(g / 2), 2)));
		return f *6378.137  ;
	}

	/**
	 *
	 * @param timeMillis
	 * @return
	 */
	public static String getMilliSecondToTime(Object timeMillis)
	{
		long i= 0;

		// Only Double, Integer and Long are read; null or any other type counts as 0 and gives
		// "00:00:00".
		if(timeMillis instanceof Double)
		{
			i = ((Double)timeMillis).longValue();
		}

		if(timeMillis instanceof Integer)
		{
			i = ((Integer)timeMillis).longValue();
		}

		if(timeMillis instanceof Long)
		{
			i = ((Long)timeMillis);
		}

		return getMilliSecondToTime(i);
	}

	/**
	 *
	 * @param timeMillis
	 * @return
	 */
	public static String getMilliSecondToTime(long timeMillis)
	{
		// Integer division drops the leftover milliseconds: 90500 gives 90 seconds, which prints
		// as "00:01:30".
		long time = timeMillis/1000;
		return getSecondToTime(time);
	}


	/**
	 *
	 * @param timeMillis
	 * @return
	 */
	public static String getSecondToTime(Object timeMillis)
	{
		long i= 0;

		if(timeMillis instanceof Double)
		{
			i = ((Double)timeMillis).longValue();
		}

		if(timeMillis instanceof Integer)
		{
			i = ((Integer)timeMillis).longValue();
		}

		if(timeMillis instanceof Long)
		{
			i = ((Long)timeMillis);
		}

		return getSecondToTime(i);
	}

	/**
	 *
	 * @param time
	 * @return
	 */
	public static String getSecondToTime(long time)
	{
		// Example: 3725 gives 5 seconds, 2 minutes and 1 hour, padded to "01:02:05". Hours are not
		// capped, so 360000 gives "100:00:00".
		String seconds  = Integer.toString((int)(time % 60));
		String minutes = Integer.toString((int)((time % 3600) / 60));
		String hours = Integer.toString((int)(time / 3600));

		for (int i = 0; i < 2; i++) {
			if (seconds.length() < 2) {
				seconds = "0" + seconds;
			}
			if (minutes.length() < 2) {
				minutes = "0" + minutes;
			}
			if (hours.length() < 2) {
				hours = "0" + hours;
			}
		}

		String  time_f = hours+":"+minutes+":"+seconds;


		return time_f;
	}


	/**
	 *
	 * @param phrase
	 * @return
	 */
	public static String getObjectToString(Object phrase)
	{
		String s = "";

		// The order of tests matters: Timestamp and Time extend Date, so they must be tested
		// before Date or they would take the dd/MM/yyyy path. A Timestamp prints only its day, as
		// dd-MM-yyyy.
		if(phrase instanceof String)
		{
			s = phrase.toString();
		}
		else if(phrase instanceof java.sql.Timestamp)
		{
			s = getTimestampString((java.sql.Timestamp)phrase);
		}
		else if(phrase instanceof java.sql.Time)
		{
			s = getTimeString((java.sql.Time)phrase);
		}
		else if(phrase instanceof Integer)
		{
			s = phrase.toString();
		}
		else if(phrase instanceof Long)
		{
			s = phrase.toString();
		}
		else if(phrase instanceof Date)
		{
			s = getString((Date)phrase);
		}
		else if(phrase instanceof Double)
		{
			// Rounded to two places without padding: 2.5 prints "2.5" and 2.678 prints "2.68".
			s = Round((Double) phrase,2).toString();
		}
		else if(phrase instanceof Float)
		{
			s = phrase.toString();
		}
		else
		{
			try
			{
				if(phrase == null)
				{
					s = "";
				}
				else
				{
					s = phrase.toString();
				}
			}
			catch (Exception e) {}
		}

		return s;
	}

	public static Date getDate(Date date,Time time)
	{
		// Takes the day from date and the hour, minute and second from time; the milliseconds of
		// date are kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(time);
		calendar.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar1.get(Calendar.SECOND));
		calendar.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
		return calendar.getTime();
	}

	public static List getDateListOfCurrentWeek()
	{
		Calendar date =  new GregorianCalendar();
		// Moves to the Sunday of the current week as the calendar's locale defines it; where weeks
		// start on Monday, that is the following Sunday. The list then holds seven midnights
		// starting from that Sunday.
		date.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
		Date firstDateOfWeek = date.getTime();

		List l = new ArrayList();
		int dayOfWeek = date.getActualMaximum(Calendar.DAY_OF_WEEK);
		for (int i = 0; i < dayOfWeek; i++)
		{
			Date d = getDate(firstDateOfWeek,i);
			l.add(d);
		}

		return l;

	}

	public static List getListOfyear()
	{
		Calendar toDay =  Calendar.getInstance();
		int year = toDay.get(Calendar.YEAR);

		List l = new ArrayList();

		// For current year Y, lists the eleven Integers from Y-10 through Y.
		for (int i = year - 10; i < year + 1; i++)
		{
			toDay.set(Calendar.YEAR,i);
			l.add(toDay.get(Calendar.YEAR));
		}

		return l;

	}

	public static List getListOfyear(Integer startYear)
	{
		Calendar toDay =  Calendar.getInstance();
		int year = toDay.get(Calendar.YEAR);

		List l = new ArrayList();

		// A startYear after the current year gives an empty list, and a null startYear throws on
		// unboxing.
		for (int i = startYear; i < year + 1; i++)
		{
			toDay.set(Calendar.YEAR,i);
			l.add(toDay.get(Calendar.YEAR));
		}

		return l;

	}


	public static List getMonthList(boolean isShort)
	{
		String[] months =null;
		if(isShort)
		{
			months	= new DateFormatSymbols().getShortMonths();
		}
		else
		{
			months	= new DateFormatSymbols().getMonths();
		}

		List l = new ArrayList();

		// The symbol arrays hold 13 entries; stopping before the last leaves 12 {index, name}
		// pairs, with index 0 for the first month.
		for (int i = 0; i < months.length-1; i++)
		{

			String month = months[i];
			Object[] ob = {i,month};
			l.add(ob);
		}

		return l;


	}
	public static List getDateListOfCurrentMonth()
	{
		Calendar date =  new GregorianCalendar();
		date.set(Calendar.DAY_OF_MONTH,1);
		Date firstDateOfMonth = date.getTime();
		// Holds one midnight for each day of the current month, 28 to 31 entries.
		int dayOfMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH);

		List l = new ArrayList();

		for (int i = 0; i < dayOfMonth; i++)
		{
			Date d = getDate(firstDateOfMonth,i);
			l.add(d);
		}

		return l;

	}

	public static Date mergeDate(Date date,Time time)
	{
		// Time.valueOf("00:00:00") is local midnight on the epoch day, so negating its
		// milliseconds gives the zone offset. Example in a UTC+2 zone: tzoffset is 7200000 and a
		// Time of 08:00 has millis 21600000, which sum to 28800000, eight hours after date.
		long tzoffset = -Time.valueOf("00:00:00").getTime();
		return new Date (date.getTime() + time.getTime() + tzoffset);
	}

	public static boolean compareDate(Date d1,Date d2)
	{
		return true;

	}

	public static Date getFirstDateOfMonth(Date date)
	{
		// A null date means now; only the day changes, so the time of day is kept.
		Calendar d = Calendar.getInstance();
		if(date != null)
		{
			d.setTime(date);
		}
		d.set(Calendar.DAY_OF_MONTH, 1 );
		return d.getTime();
	}

	public static Date getFirstDateOfYear(Date date)
	{
		Calendar d = Calendar.getInstance();
		if(date != null)
		{
			d.setTime(date);
		}
		d.set(Calendar.DAY_OF_YEAR, 1 );
		return d.getTime();
	}

	public static Date getFirstDateOfWeek(Date date)
	{
		Calendar d = Calendar.getInstance();
		if(date != null)
		{
			d.setTime(date);
		}
		// Same Sunday rule as getDateListOfCurrentWeek; the time of day is kept.
		d.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY );
		return d.getTime();
	}

	public static long getDateDiffInDays(Date date1, Date date2)
	{
		long days = 0;
		long difference =0;
		// Returns 0 unless date2 is after date1; partial days are dropped, so 36 hours gives 1.
		if(date2.after(date1))
		{
			long diff = 0;
			long milliseconds1 = date1.getTime();
			long milliseconds2 = date2.getTime();
			diff = milliseconds2 - milliseconds1;
			days = diff / (24 * 60 * 60 * 1000);
		}

		else
		{
			days = difference;
		}



		return days;
	}

	public static Time getTimeDiff(Time t1,Time t2)
	{
		Time time = null;
		Integer hour = 0;
		Integer minits = 0;
		Integer second = 0;
		Long hourlong =0L;

		if(t1 != null && t2 != null)
		{
			// Example: 10:30:15 minus 08:00:00 is 9015000 ms, which gives hour 2, minits 30 and
			// second 15. If either argument is null the result is null.
			hourlong =  t1.getTime() - t2.getTime();

			hour = (int) (hourlong/(1000*60*60));
			Long minitlong = hourlong%(1000*60*60);
			minits = (int)(minitlong/(60*1000));
			Long secondLong = minitlong%(60*1000);
			second = (int)(secondLong/1000);

			time = new Time(hour,minits,second);
		}
		return time;
	}

	/**
	 *
	 * @param args
	 */
	public static void main(String args[]) {
		// Prints the parsed Date's toString to standard output.
		System.out.println(convertDateFormat("01-08-2016"));
	}
}
