// Stand-in for jzxiang TimePickerDialog 1.0.1 (com.jzxiang.pickerview.listener.OnDateSetListener):
// receives the time picked in a TimePickerDialog, in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
