/*
 * Date helpers for weekday labels, month listings and text formatting. A new Calendar or
 * SimpleDateFormat is created on each call, in the default locale and time zone.
 */
package com.zenrevel.tv.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * 日期转成星期
     */
    public static String dateToWeek(Date date) {
        String[] weekDays = { "日", "一", "二", "三", "四", "五", "六" };
        Calendar cal = Calendar.getInstance();
        
        cal.setTime(date);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 gives indexes 0 to
        // 6, and Sunday maps to "日".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }
    /**
     * 获取日期所在月的所有日期
     */
	public static List<Date> getAllTheDateOftheMonth(Date date) {
		List<Date> list = new ArrayList<Date>();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		
		// Rewinds to day 1 but keeps the time of day, which every returned Date carries.
		c.set(Calendar.DATE, 1);
		
		int startWeek = c.get(Calendar.MONTH);
		// Adds one day at a time until the month changes, so a 29-day February yields 29 entries.
		while(true) {
			if(c.get(Calendar.MONTH) == startWeek){
				list.add(c.getTime());
				c.add(Calendar.DATE, 1);
				continue;
			}
			break;
		}
		return list;
	}
    
    public static String getFormatDate(Date date){
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }
    public static String getFormatTime(Date date){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
    /**
     * A null millSec throws NullPointerException when unboxed for the Date constructor.
     */
    public static String transferLongToDate(String dateFormat, Long millSec){
         SimpleDateFormat sdf= new SimpleDateFormat(dateFormat);
         Date date= new Date(millSec);
         String temp = sdf.format(date);
         return temp;
    }
    
}
