// Stand-in for jzxiang TimePickerDialog 1.0.1 (com.jzxiang.pickerview.data.Type): which wheels the
// picker shows. Only the two kinds the app asks for are declared.
package com.jzxiang.pickerview.data;

public enum Type {
    /** month, day, hour and minute wheels */
    MONTH_DAY_HOUR_MIN,
    /** hour and minute wheels */
    HOURS_MINS
}
