/*
 * Holds one moment as seven int fields, copied once from a java.util.Calendar or taken from caller
 * values, and renders it as Japanese-style text. The fields are assigned only in the constructors,
 * so every formatter, lookup and check reads the same fixed snapshot, and an instance does not
 * follow the clock after it is created. The formatting methods pad numbers to two digits through
 * zero. The holiday and anniversary lookups instead build an unpadded month-day key such as "5-5"
 * and compare it against tables picked by the year field. getHolidayAndAnniversaryA merges the two
 * lookups into one display label.
 */
package norledor.battery.free;

import java.util.Calendar;

/**
 * 日付の情報を保持します。
 */
public class DateTime {

	/** 年 */
	private int year;
	/** 月 */
	private int month;
	/** 日 */
	private int date;
	/** 時 */
	private int hour;
	/** 分 */
	private int minute;
	/** 秒 */
	private int second;
	/** 曜日 (JAVA で1が日曜日、2が月曜日) */
	private int dayOfWeek;

	/**
	 * 現在日付を設定します。
	 */
	private DateTime() {
		// Reached only through now(); Calendar.getInstance reads the current instant in the
		// default time zone and locale, so the captured fields depend on the host's settings and
		// stay frozen once copied.
		Calendar cal = Calendar.getInstance();

		this.year = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH) + 1; // 月のデータは1減るので1したところにセットします。
		this.date = cal.get(Calendar.DATE);
		this.hour = cal.get(Calendar.HOUR_OF_DAY);
		this.minute = cal.get(Calendar.MINUTE);
		this.second = cal.get(Calendar.SECOND);
		// The weekday is kept as the raw Calendar constant, which isSunday, isSaturday and both
		// weekday-name methods compare against directly.
		this.dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 指定カレンダーの日付を設定します。
	 */
	public DateTime(Calendar cal) {

		// Copies every field out of the given Calendar at once; only int values are kept, so later
		// changes to that Calendar do not reach this instance. The month gets the same one-based
		// shift as the no-argument constructor, so a Calendar.MONTH of 11 is stored as 12.
		this.year = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH) + 1;
		this.date = cal.get(Calendar.DATE);
		this.hour = cal.get(Calendar.HOUR_OF_DAY);
		this.minute = cal.get(Calendar.MINUTE);
		this.second = cal.get(Calendar.SECOND);
		this.dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 指定日付を設定します。
	 * 現在日付の設定には使用しません。
	 *
	 * @param year 年
	 * @param month 月
	 * @param date 日
	 * @param hour 時
	 * @param minute 分
	 * @param second 秒
	 * @param dayOfWeek 曜日
	 */
	public DateTime(int year, int month, int date, int hour, int minute, int second, int dayOfWeek) {
		// Stores the values unchecked and does not work out the weekday from the date, so the
		// caller must pass a month from 1 to 12 and a matching Calendar day-of-week constant; a
		// dayOfWeek outside 1 to 7 makes the weekday-name methods return an empty string and both
		// weekend checks return false.
		this.year = year;
		this.month = month;
		this.date = date;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.dayOfWeek = dayOfWeek;
	}

	/**
	 * 年文字列(漢字)を返します。
	 *
	 * @return 年(漢字)
	 */
	public String getYearStringA() {
		// The year is not padded, so 2019 gives "2019年" and 999 gives "999年".
		return String.valueOf(year) + "年";
	}

	/**
	 * 元号文字列(漢字)を返します。
	 *
	 * @return 元号(漢字)
	 */
	public String getHeiseiStringA() {
		// The dash placeholder stays whenever getHeisei reports -1, that is for year 1988 and
		// earlier; otherwise the era year is filled in, so 2012 gives "平成24年".
		String ret = "----";

		int heisei = this.getHeisei();

		if (heisei != -1) {
			ret = "平成" + String.valueOf(heisei) + "年";
		}

		return ret;
	}

	/**
	 * 日付文字列(漢字)を返します。
	 *
	 * @return 日付(漢字)
	 */
	public String getDateStringA() {
		// Month and day are left unpadded here, unlike in the toDateTimeString methods, so 6 May
		// gives "5月6日".
		return String.valueOf(month) + "月"
				+ String.valueOf(date) + "日";
	}

	/**
	 * 祝日/記念日(漢字)を返します。
	 * 祝日/記念日の区切りは「・」です。
	 *
	 * @return 祝日/記念日(漢字)
	 */
	public String getHolidayAndAnniversaryA() {
		StringBuilder ret = new StringBuilder();

		// Each lookup returns null when the year has no table or the date has no entry. When both
		// match, the holiday comes first and a middle dot joins them: 5 May 2014 gives
		// "こどもの日・端午の節句", and 24 December 2012 gives "振替休日・クリスマスイブ".
		String holiday = this.getHolidayString();
		String anniversary = this.getAnniversary();

		if (holiday != null && anniversary != null) {
			ret.append(holiday);
			ret.append("・");
			ret.append(anniversary);
		} else {
			if (holiday != null) {
				ret.append(holiday);
			} else {
				if (anniversary != null) {
					ret.append(anniversary);
				} else {
					// With neither label present, an empty string is returned rather than null, so
					// callers can display the result without a null check.
					return "";
				}
			}
		}

		return ret.toString();
	}

	/**
	 * 現在日付を返します。
	 *
	 * @return 現在日付
	 */
	public static DateTime now() {
		// Each call builds a new snapshot of the current time; the returned object does not move
		// forward with the clock.
		return new DateTime();
	}

	/**
	 * 指定日付を返します。
	 *
	 * @param mm ミリ秒
	 * @return 指定日付
	 */
	public static DateTime create(long mm) {
		// The value is read as milliseconds since the epoch and split into fields in the default
		// time zone, so the same number can give a different date or hour on hosts in other zones.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mm);

		return new DateTime(cal);
	}

	public static DateTime create(int year, int month, int date) {
		Calendar cal = Calendar.getInstance();

		// Calendar.set counts months from zero, so the month argument is read that way:
		// create(2019, 4, 6) gives a stored month of 5. set leaves the hour, minute and second at
		// the moment getInstance was called, so those fields show when this method ran.
		cal.set(year, month, date);

		return new DateTime(cal);
	}

	/**
	 * 対象日付の月の日数を返します。
	 *
	 * @param args 未使用
	 * @return 日数
	 */
	public int getMonthCount(int args) {
		// Chooses the leap flag from a fixed list of years, every fourth year from 1972 to 2048;
		// any year not in the list takes the common-year path, so February gives 29 for 2016 and
		// 28 for 2017.
		switch (year) {
		case 1972:
			return getMonthCountH(args, true);
		case 1976:
			return getMonthCountH(args, true);
		case 1980:
			return getMonthCountH(args, true);
		case 1984:
			return getMonthCountH(args, true);
		case 1988:
			return getMonthCountH(args, true);
		case 1992:
			return getMonthCountH(args, true);
		case 1996:
			return getMonthCountH(args, true);
		case 2000:
			return getMonthCountH(args, true);
		case 2004:
			return getMonthCountH(args, true);
		case 2008:
			return getMonthCountH(args, true);
		case 2012:
			return getMonthCountH(args, true);
		case 2016:
			return getMonthCountH(args, true);
		case 2020:
			return getMonthCountH(args, true);
		case 2024:
			return getMonthCountH(args, true);
		case 2028:
			return getMonthCountH(args, true);
		case 2032:
			return getMonthCountH(args, true);
		case 2036:
			return getMonthCountH(args, true);
		case 2040:
			return getMonthCountH(args, true);
		case 2044:
			return getMonthCountH(args, true);
		case 2048:
			return getMonthCountH(args, true);
		default:
			return getMonthCountH(args, false);
		}
	}

	/**
	 * 対象日付の月の日数を返します。
	 *
	 * @param args 未使用
	 * @param leap うるう年かどうか
	 * @return 日数
	 */
	private int getMonthCountH(int args, boolean leap) {
		// Looks only at the stored month field and ignores the day; a month outside 1 to 12,
		// possible through the seven-value constructor, falls out of the switch and gives 0.
		switch (month) {
		case 1:
			return 31;
		case 2:
			if (leap) {
				return 29;
			}
			return 28;
		case 3:
			return 31;
		case 4:
			return 30;
		case 5:
			return 31;
		case 6:
			return 30;
		case 7:
		// July falls through to August's case, so both return 31.
		case 8:
			return 31;
		case 9:
			return 30;
		case 10:
			return 31;
		case 11:
			return 30;
		case 12:
			return 31;
		}

		return 0;
	}

	/**
	 * 対象日付が日曜日かどうかを返します。
	 *
	 * @return true 日曜日
	 * @return false 日曜日以外
	 */
	public boolean isSunday() {
		// Compares the stored constant directly; an instance built with the seven-value
		// constructor answers from whatever number it was given, not from its date.
		if (dayOfWeek == Calendar.SUNDAY) {
			return true;
		}

		return false;
	}

	/**
	 * 対象日付が土曜日かどうかを返します。
	 *
	 * @return true 土曜日
	 * @return false 土曜日以外
	 */
	public boolean isSaturday() {
		// Same raw comparison as isSunday, here against Calendar.SATURDAY.
		if (dayOfWeek == Calendar.SATURDAY) {
			return true;
		}

		return false;
	}

	/**
	 * 対象日付を可変セパレーター付き文字列に変換して返します。
	 *
	 * @param separate セパレータ
	 * @return 日付エリア文字列
	 */
	public String toDateTimeStringA(String separate) {
		// The year is printed unpadded, every other part is padded to two digits, and the
		// separator goes between all six parts: "/" gives "2019/05/06/09/03/07" for 6 May 2019 at
		// 9:03:07. StringBuilder appends a null separator as the text "null".
		StringBuilder ret = new StringBuilder();
		ret.append(this.getYearString());
		ret.append(separate);
		ret.append(zero(getMonth()));
		ret.append(separate);
		ret.append(zero(getDate()));
		ret.append(separate);
		ret.append(zero(getHour()));
		ret.append(separate);
		ret.append(zero(getMinute()));
		ret.append(separate);
		ret.append(zero(getSecond()));

		return ret.toString();
	}

	/**
	 * 対象日付を文字列に変換して返します。
	 *
	 * @return 日付エリア文字列
	 */
	public String toDateTimeStringB() {
		// The full weekday name comes straight after the day with no space, then the time follows:
		// the same moment gives "2019年05月06日月曜日 09時03分07秒" when dayOfWeek is Monday. If dayOfWeek
		// is not a Calendar constant, the weekday simply drops out of the text.
		StringBuilder ret = new StringBuilder();
		ret.append(this.getYearString());
		ret.append("年");
		ret.append(zero(getMonth()));
		ret.append("月");
		ret.append(zero(getDate()));
		ret.append("日");
		ret.append(this.getDayOfWeekString());
		ret.append(" ");
		ret.append(zero(getHour()));
		ret.append("時");
		ret.append(zero(getMinute()));
		ret.append("分");
		ret.append(zero(getSecond()));
		ret.append("秒");

		return ret.toString();
	}

	/**
	 * 対象日付を文字列に変換して返します。
	 *
	 * @return 日付エリア文字列
	 */
	public String toDateTimeStringC() {
		// Combines a slash-separated date with a time that uses kanji suffixes and leaves out the
		// weekday, giving "2019/05/06 09時03分07秒".
		StringBuilder ret = new StringBuilder();
		ret.append(this.getYearString());
		ret.append("/");
		ret.append(zero(getMonth()));
		ret.append("/");
		ret.append(zero(getDate()));
		ret.append(" ");
		ret.append(zero(getHour()));
		ret.append("時");
		ret.append(zero(getMinute()));
		ret.append("分");
		ret.append(zero(getSecond()));
		ret.append("秒");

		return ret.toString();
	}

	/**
	 * 対象日付日付文字列を可変セパレーター付き文字列に変換して返します。
	 *
	 * @param separate セパレータ
	 * @return 日付エリア文字列
	 */
	public String toDateTimeStringD(String separate) {
		// Date only, with no time parts: the separator "-" gives "2019-05-06".
		StringBuilder ret = new StringBuilder();
		ret.append(this.getYearString());
		ret.append(separate);
		ret.append(zero(getMonth()));
		ret.append(separate);
		ret.append(zero(getDate()));

		return ret.toString();
	}

	/**
	 * 対象日付を文字列に変換して返します。
	 *
	 * @return 日付エリア文字列
	 */
	public String toDateTimeStringM() {
		// Fixed-format form of toDateTimeStringA, with "/" in the date, a space, and ":" in the
		// time, giving "2019/05/06 09:03:07".
		StringBuilder ret = new StringBuilder();
		ret.append(this.getYearString());
		ret.append("/");
		ret.append(zero(getMonth()));
		ret.append("/");
		ret.append(zero(getDate()));
		ret.append(" ");
		ret.append(zero(getHour()));
		ret.append(":");
		ret.append(zero(getMinute()));
		ret.append(":");
		ret.append(zero(getSecond()));

		return ret.toString();
	}

	/**
	 * 対象日付を時間付き文字列に変換して返します。
	 *
	 * @return 日付エリア文字列
	 */
	public String toTimeString() {
		// The hour comes from HOUR_OF_DAY in the Calendar-based constructors, so the result runs
		// from "00:00" to "23:59", and 9:03 gives "09:03".
		StringBuilder ret = new StringBuilder();
		ret.append(zero(getHour()));
		ret.append(":");
		ret.append(zero(getMinute()));

		return ret.toString();
	}

	/**
	 * 対象日付を時間付き文字列に変換して返します。
	 *
	 * @return 日付エリア文字列
	 */
	public String toTimeStringA() {
		StringBuilder ret = new StringBuilder();
		// Builds on toTimeString so both share the hour and minute layout; 9:03:07 gives
		// "09:03:07".
		ret.append(this.toTimeString());
		ret.append(":");
		ret.append(zero(getSecond()));

		return ret.toString();
	}

	/**
	 * 対象日付を、平成何年で返します。
	 *
	 * @return 平成何年
	 */
	public int getHeisei() {
		// Subtracting 2000 and adding 12 is the same as subtracting 1988, so 1989 gives 1 and 2012
		// gives 24. No upper bound is applied, so 2020 gives 32.
		int ret = this.getYear() - 2000 + 12;

		if (ret <= 0) {
			// Year 1988 and earlier give zero or less and are changed to -1, which
			// getHeiseiStringA treats as having no era year.
			ret = -1;
		}

		return ret;
	}

	/**
	 * 対象日付を、新元号で何年で返します。
	 *
	 * @return 新元号で何年
	 */
	public int getNewNengou() {
		int year = this.getYear();

		// Year 2019 counts as year 1, so 2020 gives 2. Any earlier year gives -1.
		if (2019 <= year) {
			return year - 2019 + 1;
		}

		return -1;
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString() {
		int year = this.getYear();

		// Only 2012 through 2019 have tables; any other year returns null without looking at the
		// date, and getHolidayAndAnniversaryA relies on that null to leave the holiday out.
		switch (year) {
		case 2012:
			return getHolidayString2012();
		case 2013:
			return getHolidayString2013();
		case 2014:
			return getHolidayString2014();
		case 2015:
			return getHolidayString2015();
		case 2016:
			return getHolidayString2016();
		case 2017:
			return getHolidayString2017();
		case 2018:
			return getHolidayString2018();
		case 2019:
			return getHolidayString2019();
		}

		return null;
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary() {
		int year = this.getYear();

		// Uses the same year dispatch as getHolidayString; outside 2012 to 2019 it returns null
		// for every date.
		switch (year) {
		case 2012:
			return getAnniversary2012();
		case 2013:
			return getAnniversary2013();
		case 2014:
			return getAnniversary2014();
		case 2015:
			return getAnniversary2015();
		case 2016:
			return getAnniversary2016();
		case 2017:
			return getAnniversary2017();
		case 2018:
			return getAnniversary2018();
		case 2019:
			return getAnniversary2019();
		}

		return null;
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2012() {
		// Builds an unpadded month-day key from getMonthString and getDateString, so 3 March
		// becomes "3-3"; padded text such as "03-03" would never match any branch. The branches
		// are tested in order and the first match wins. Across the yearly anniversary tables only
		// the 母の日 and 父の日 dates change; here they are 5-13 and 6-17.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-13")) {
			return "母の日";
		} else if (z.equals("6-17")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2013() {
		// Same fixed entries as the 2012 table; 母の日 and 父の日 fall on 5-12 and 6-16.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-12")) {
			return "母の日";
		} else if (z.equals("6-16")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2014() {
		// Same fixed entries; 母の日 and 父の日 fall on 5-11 and 6-15.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-11")) {
			return "母の日";
		} else if (z.equals("6-15")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2015() {
		// Same fixed entries; 母の日 and 父の日 fall on 5-10 and 6-21.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-10")) {
			return "母の日";
		} else if (z.equals("6-21")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2016() {
		// Same fixed entries; 母の日 and 父の日 fall on 5-8 and 6-19.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-8")) {
			return "母の日";
		} else if (z.equals("6-19")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2017() {
		// Same fixed entries; 母の日 and 父の日 fall on 5-14 and 6-18.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-14")) {
			return "母の日";
		} else if (z.equals("6-18")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2018() {
		// Every key matches the 2012 table, including 5-13 and 6-17 for 母の日 and 父の日.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-13")) {
			return "母の日";
		} else if (z.equals("6-17")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 記念日文字列を返します。
	 *
	 * @return 記念日
	 */
	public String getAnniversary2019() {
		// Every key matches the 2013 table, including 5-12 and 6-16 for 母の日 and 父の日.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("2-14")) {
			return "バレンタインデー";
		} else if (z.equals("3-3")) {
			return "ひな祭り";
		} else if (z.equals("3-14")) {
			return "ホワイトデー";
		} else if (z.equals("4-1")) {
			return "エイプリルフール";
		} else if (z.equals("5-5")) {
			return "端午の節句";
		} else if (z.equals("7-7")) {
			return "七夕";
		} else if (z.equals("8-15")) {
			return "終戦記念日";
		} else if (z.equals("10-31")) {
			return "ハロウィン";
		} else if (z.equals("11-15")) {
			return "七五三";
		} else if (z.equals("12-24")) {
			return "クリスマスイブ";
		} else if (z.equals("12-25")) {
			return "クリスマス";
		} else if (z.equals("12-31")) {
			return "大晦日";
		} else if (z.equals("2-3")) {
			return "節分";
		} else if (z.equals("5-12")) {
			return "母の日";
		} else if (z.equals("6-16")) {
			return "父の日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2012() {
		// Uses the same unpadded key as the anniversary tables. Fixed-date holidays are tested
		// first, then this year's moving holidays, then the substitute days; within this table
		// each key appears once. A key such as 12-24 can also match in the anniversary table, and
		// getHolidayAndAnniversaryA then joins both labels.
		String z = this.getMonthString() + "-" + this.getDateString();

		// 2012年
		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-9")) {
			return "成人の日";
		} else if (z.equals("3-20")) {
			return "春分の日";
		} else if (z.equals("7-16")) {
			return "海の日";
		} else if (z.equals("9-17")) {
			return "敬老の日";
		} else if (z.equals("9-22")) {
			return "秋分の日";
		} else if (z.equals("10-8")) { // 体育の日
			return "体育の日";
		} else if (z.equals("1-2")) {
			return "振替休日";
		} else if (z.equals("4-30")) {
			return "振替休日";
		} else if (z.equals("12-24")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2013() {
		// This year's moving holidays are 1-14, 3-20, 7-15, 9-16, 9-23 and 10-14, and its
		// substitute days are 5-6 and 11-4.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-14")) {
			return "成人の日";
		} else if (z.equals("3-20")) {
			return "春分の日";
		} else if (z.equals("7-15")) {
			return "海の日";
		} else if (z.equals("9-16")) {
			return "敬老の日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-14")) { // 体育の日
			return "体育の日";
		} else if (z.equals("5-6")) {
			return "振替休日";
		} else if (z.equals("11-4")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2014() {
		// This year's moving holidays are 1-13, 3-21, 7-21, 9-15, 9-23 and 10-13, and its
		// substitute days are 5-6 and 11-24.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-13")) {
			return "成人の日";
		} else if (z.equals("3-21")) {
			return "春分の日";
		} else if (z.equals("7-21")) {
			return "海の日";
		} else if (z.equals("9-15")) {
			return "敬老の日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-13")) { // 体育の日
			return "体育の日";
		} else if (z.equals("5-6")) {
			return "振替休日";
		} else if (z.equals("11-24")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2015() {
		// Besides the usual entries, 9-22 maps to 国民の休日, a label no other table uses; the only
		// substitute day is 5-6.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-12")) {
			return "成人の日";
		} else if (z.equals("3-21")) {
			return "春分の日";
		} else if (z.equals("7-20")) {
			return "海の日";
		} else if (z.equals("9-21")) {
			return "敬老の日";
		} else if (z.equals("9-22")) {
			return "国民の休日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-12")) { // 体育の日
			return "体育の日";
		} else if (z.equals("5-6")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2016() {
		// From this table onward 8-11 is listed as 山の日; the 2012 to 2015 tables have no entry for
		// it, so that date gives no holiday in those years. The only substitute day here is 3-21.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("8-11")) {
			return "山の日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-11")) {
			return "成人の日";
		} else if (z.equals("3-20")) {
			return "春分の日";
		} else if (z.equals("7-18")) {
			return "海の日";
		} else if (z.equals("9-19")) {
			return "敬老の日";
		} else if (z.equals("9-22")) {
			return "秋分の日";
		} else if (z.equals("10-10")) { // 体育の日
			return "体育の日";
		} else if (z.equals("3-21")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2017() {
		// Here 1-9 is 成人の日, and the only substitute day is 1-2, the day after 元日.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("8-11")) {
			return "山の日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-9")) {
			return "成人の日";
		} else if (z.equals("3-20")) {
			return "春分の日";
		} else if (z.equals("7-17")) {
			return "海の日";
		} else if (z.equals("9-18")) {
			return "敬老の日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-9")) { // 体育の日
			return "体育の日";
		} else if (z.equals("1-2")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2018() {
		// This table has four substitute days, 2-12, 4-30, 9-24 and 12-24, the most of any year;
		// 12-24 also matches クリスマスイブ, so the merged label holds both.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("8-11")) {
			return "山の日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-8")) {
			return "成人の日";
		} else if (z.equals("3-21")) {
			return "春分の日";
		} else if (z.equals("7-16")) {
			return "海の日";
		} else if (z.equals("9-17")) {
			return "敬老の日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-8")) { // 体育の日
			return "体育の日";
		} else if (z.equals("9-24")) {
			return "振替休日";
		} else if (z.equals("12-24")) {
			return "振替休日";
		} else if (z.equals("2-12")) {
			return "振替休日";
		} else if (z.equals("4-30")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 祝日文字列を返します。
	 *
	 * @return 祝日
	 */
	public String getHolidayString2019() {
		// Adds 8-12 as a substitute day after 山の日, next to 5-6 and 11-4; years after this one have
		// no table, so getHolidayString returns null for them.
		String z = this.getMonthString() + "-" + this.getDateString();

		if (z.equals("1-1")) {
			return "元日";
		} else if (z.equals("2-11")) {
			return "建国記念の日";
		} else if (z.equals("4-29")) {
			return "昭和の日";
		} else if (z.equals("5-3")) {
			return "憲法記念日";
		} else if (z.equals("5-4")) {
			return "みどりの日";
		} else if (z.equals("5-5")) {
			return "こどもの日";
		} else if (z.equals("8-11")) {
			return "山の日";
		} else if (z.equals("11-3")) {
			return "文化の日";
		} else if (z.equals("11-23")) {
			return "勤労感謝の日";
		} else if (z.equals("12-23")) {
			return "天皇誕生日";
		} else if (z.equals("1-14")) {
			return "成人の日";
		} else if (z.equals("3-21")) {
			return "春分の日";
		} else if (z.equals("7-15")) {
			return "海の日";
		} else if (z.equals("9-16")) {
			return "敬老の日";
		} else if (z.equals("9-23")) {
			return "秋分の日";
		} else if (z.equals("10-14")) { // 体育の日
			return "体育の日";
		} else if (z.equals("5-6")) {
			return "振替休日";
		} else if (z.equals("8-12")) {
			return "振替休日";
		} else if (z.equals("11-4")) {
			return "振替休日";
		} else {
			return null;
		}
	}

	/**
	 * 対象日付の西暦を返します。
	 *
	 * @return 西暦
	 */
	public int getYear() {
		return year;
	}

	public String getYearString() {
		// Plain String.valueOf with no padding; the formatters use it for the year part, so every
		// year prints at its natural width.
		return String.valueOf(year);
	}

	/**
	 * 対象日付の月を返します。
	 *
	 * @return 月
	 */
	public int getMonth() {
		return month;
	}

	public String getMonthString() {
		// Kept unpadded so the lookup keys read "5-5" rather than "05-05"; padding here would stop
		// every holiday and anniversary match.
		return String.valueOf(month);
	}

	/**
	 * 対象日付の日を返します。
	 *
	 * @return 日
	 */
	public int getDate() {
		return date;
	}

	public String getDateString() {
		// Unpadded for the same reason as getMonthString, because the day forms the second half of
		// each lookup key.
		return String.valueOf(date);
	}

	/**
	 * 対象日付の時を返します。
	 *
	 * @return 時
	 */
	public int getHour() {
		return hour;
	}

	public String getHourString() {
		return String.valueOf(hour);
	}

	/**
	 * 対象日付の分を返します。
	 *
	 * @return 分
	 */
	public int getMinute() {
		return minute;
	}

	public String getMinuteString() {
		return String.valueOf(minute);
	}

	/**
	 * 対象日付の秒を返します。
	 *
	 * @return 秒
	 */
	public int getSecond() {
		return second;
	}

	public String getSecondString() {
		return String.valueOf(second);
	}

	/**
	 * 曜日数値を返します。
	 *
	 * @return 曜日数値
	 */
	public int getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * 対象日付の曜日文字列(漢字)を返します。
	 *
	 * @return 曜日文字列(漢字)
	 */
	public String getDayOfWeekString() {
		// Starts from an empty string, so a dayOfWeek that matches no Calendar constant gives ""
		// rather than null.
		String ret = "";

		switch (this.dayOfWeek) {
		case Calendar.MONDAY:
			ret = "月曜日";
			break;
		case Calendar.TUESDAY:
			ret = "火曜日";
			break;
		case Calendar.WEDNESDAY:
			ret = "水曜日";
			break;
		case Calendar.THURSDAY:
			ret = "木曜日";
			break;
		case Calendar.FRIDAY:
			ret = "金曜日";
			break;
		case Calendar.SATURDAY:
			ret = "土曜日";
			break;
		case Calendar.SUNDAY:
			ret = "日曜日";
			break;
		}

		return ret;
	}

	/**
	 * 対象日付の曜日文字列(漢字一文字)を返します。
	 *
	 * @return 曜日文字列(漢字一文字)
	 */
	public String getDayOfWeekStringB() {
		// Single-character form of getDayOfWeekString, with the same fallback to an empty string.
		String ret = "";

		switch (this.dayOfWeek) {
		case Calendar.MONDAY:
			ret = "月";
			break;
		case Calendar.TUESDAY:
			ret = "火";
			break;
		case Calendar.WEDNESDAY:
			ret = "水";
			break;
		case Calendar.THURSDAY:
			ret = "木";
			break;
		case Calendar.FRIDAY:
			ret = "金";
			break;
		case Calendar.SATURDAY:
			ret = "土";
			break;
		case Calendar.SUNDAY:
			ret = "日";
			break;
		}

		return ret;
	}

	/**
	 * 数値ゼロ補完をします。
	 *
	 * @param cnt 数値
	 * @return ゼロ補完文字列
	 */
	private String zero(int cnt) {

		// Pads only values below 10 by putting one zero in front, so 7 gives "07" while 10 and 123
		// come back unchanged; for the month, day, hour, minute and second ranges Calendar
		// produces, the result is always two digits.
		if (cnt < 10) {
			return "0" + String.valueOf(cnt);
		}

		return String.valueOf(cnt);
	}
}
