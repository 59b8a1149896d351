/*
 * Formats and parses dates, converting between epoch seconds, epoch milliseconds, Date objects and
 * pattern strings, and drives a two-step date-then-time picker. The picker keeps its state in
 * static fields: pickDate records the starting calendar's fields as the earliest allowed moment.
 * Its date listener then fills year, month and day into timeArray and calls pickTime, whose
 * listener adds hour and minute and writes the text view. The int-taking formatters expect
 * seconds, while the longToString family works in milliseconds.
 */
package com.quabeza.paopao.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.quabeza.paopao.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String TAG = "DateUtil";
    private static int mYear; // 当前年份
    private static int mMonth; // 当前月份
    private static int mDay; // 当前日
    private static int mHour; // 当前小时
    private static int mMinute; // 当前分钟
    /**
     * Indexes are year, 1-based month, day, hour and minute. One array is shared by every picker
     * call, so a second picker overwrites the first one's values.
     */
    private static int[] timeArray = new int[5]; // 最终选择的日期

    // 工具类，不允许实例化
    DateUtil() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Seventeen fixed-width digits from the year down to milliseconds; for example, 09:05:03.007
     * ends in 090503007, so these strings sort in time order.
     */
    public static String getNowTime2Save() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
        return sdf.format(new Date());
    }

    public static String getNowTime2Show() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * time is epoch seconds; multiplying by 1000L widens it to long first, so large second counts
     * do not overflow int.
     */
    public static String getOrderDate(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date(time * 1000L));
    }

    public static String getCommentTime(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(time * 1000L));
    }

    public static String getExpenseOrderDate(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(new Date(time * 1000L));
    }

    public static long getLongTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static long toLongTimes(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null;//定义时间类型
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that fails to parse yields 0; a parsed date yields the seconds at local
        // midnight of that day.
        return (date != null ? date.getTime() : 0) / 1000;
    }

    public static int getYear(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return Integer.parseInt(sdf.format(new Date(time * 1000)));
    }

    public static int getMonth(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("M", Locale.CHINA);
        return Integer.parseInt(sdf.format(new Date(time * 1000)));
    }

    public static int getDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.CHINA);
        return Integer.parseInt(sdf.format(new Date(time * 1000)));
    }

    /**
     * 显示日期选择
     *
     * @param calendar 当前日期实例
     * @return 包含选择的日期数组，int[]{年份，月份，日，小时，分钟}
     */
    public static int[] pickDate(final Context context, final AppCompatTextView textView, final Calendar calendar) {
        // 初始化当前日期
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to make the stored minimum 1-based and
        // match timeArray[1].
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // 创建日期选择对话框
        final DatePickerDialog pickerDialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Log.d("onDateSet", "onDateChanged:  时间： " + year + " : " + month +" : "+ dayOfMonth);
                // This local shadows the static mMonth, which is why the checks below use
                // DateUtil.mMonth for the minimum. The dialog's month is 0-based, so 2 becomes 3.
                int mMonth = month+1;
                // A year before the minimum only shows a message; nothing is stored and the time
                // picker is not opened.
                if(year < mYear) {
                    Toast.makeText(context, "不能选择"+mYear+"年之前", Toast.LENGTH_SHORT).show();
                }else {
                    if(year == mYear){
                        if(mMonth < DateUtil.mMonth) {
                            Toast.makeText(context, "不能选择"+DateUtil.mMonth+"月之前", Toast.LENGTH_SHORT).show();
                            return;
                        }else if(mMonth == DateUtil.mMonth){
                            if(dayOfMonth < mDay){
                                Toast.makeText(context, "不能选择"+mDay+"日之前", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    timeArray[0] = year;
                    timeArray[1] = mMonth;
                    timeArray[2] = dayOfMonth;
                    // 继续选择时间
                    timeArray = pickTime(context,calendar,textView);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
        // show() does not wait for the user, so the returned array holds whatever timeArray held
        // at this point; the chosen values appear in it only once the listeners run.
        return timeArray;
    }

    /**
     * 显示时间选择
     *
     * @param context
     * @param textView 需要默认显示文本到的控件
     * @return 包含选择的时间数组，int[]{年份，月份，日，小时，分钟}
     */
    public static int[] pickTime(final Context context, final Calendar calendar, final AppCompatTextView textView) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.d("onTimeSet", "onTimeSet:  时间：" + hourOfDay + ":" + minute+ mHour + ":" + mMinute);

                // The hour and minute limits apply only when the chosen day equals the minimum day
                // stored by pickDate; any later day accepts every time.
                if (mYear == timeArray[0] && mMonth == timeArray[1] && mDay == timeArray[2]) {
                    if (hourOfDay < mHour) {
                        Toast.makeText(context, "不能选择" + mHour + "点之前", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (hourOfDay == mHour){
                        if (minute < mMinute) {
                            Toast.makeText(context, "不能选择" + mHour +"点 " + mMinute +"分之前", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                timeArray[3] = hourOfDay;
                timeArray[4] = minute;
                String min = String.format("%02d", minute);
                // Only the minute is zero-padded, so hour 9 and minute 7 show as 9:07, after the
                // year/month/day part and two spaces.
                textView.setText(timeArray[0] + "/" + timeArray[1] + "/" + timeArray[2] + "  " + hourOfDay + ":" + min);
            }
        }, mHour, mMinute, true);
        timePickerDialog.show();
        return timeArray;
    }

    /**
     * 格式化为至少两位的数字
     */
    public static String timeFormat(int time) {
        // Pads to at least two digits without truncating: 5 gives "05" and 123 gives "123".
        String patern = "00";
        DecimalFormat df = new DecimalFormat(patern);
        return df.format(time);
    }

    /**
     * 把long转成 日期 再把日期转换成字符串
     */
    public static String longToString(long currentTime, String formatType) {
        Date date;
        // Stays null if either conversion throws ParseException.
        String strTime = null;
        try {
            date = longToDate(currentTime, formatType);// long类型转成Date类型
            strTime = dateToString(date, formatType); // date类型转成String
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * 把long转成 日期
     */
    public static Date longToDate(long currentTime, String formatType)
            throws ParseException {
        // Formatting and then reparsing drops every field the pattern lacks; with yyyy-MM-dd, for
        // example, any millisecond time becomes local midnight of its day.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }


    /**
     * 把时间根据时间格式转换为字符串
     */
    public static String dateToString(Date data, String formatType) {
        // No locale is given, so the default locale applies, unlike the Locale.CHINA formatters
        // above.
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            // Unparseable input is logged and gives null instead of an exception.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把符合日期格式的字符串转换为时间戳
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 把日期转换为Long
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * Takes comma-separated lists of range starts and range ends, paired by position, and returns
     * true when the current moment lies inside any range, bounds included. endTime needs at least
     * as many entries as startTime, because endTimes is indexed by the startTimes loop.
     */
    public static boolean isBetweenTime(String startTime, String endTime, String formatType) {
        String[] startTimes;
        if (startTime.contains(",")) {
            startTimes = startTime.split(",");
        } else {
            startTimes = new String[]{startTime};
        }
        String[] endTimes;
        if (endTime.contains(",")) {
            endTimes = endTime.split(",");
        } else {
            endTimes = new String[]{endTime};
        }
        // The current time is cut down to the pattern's precision, so both sides are compared on
        // the same base as the parsed bounds. With HH:mm at 15:30:45, for example, it becomes
        // 15:30 on the epoch day.
        long moment = stringToLong(longToString(System.currentTimeMillis(), formatType), formatType);
        boolean flag = false;
        for (int i = 0; i < startTimes.length; i++) {
            long start = stringToLong(startTimes[i], formatType);
            long end = stringToLong(endTimes[i], formatType);
            // Example with HH:mm, starts 08:00,14:00 and ends 12:00,18:00: at 15:30 the first pair
            // fails and the second matches, so the loop stops with true.
            flag = moment >= start && moment <= end;
            if (flag) {
                break;
            }
        }
        return flag;
    }
}
