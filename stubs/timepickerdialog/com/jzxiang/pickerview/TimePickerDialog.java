// Stand-in for jzxiang TimePickerDialog 1.0.1 (com.jzxiang.pickerview.TimePickerDialog): a support
// DialogFragment at the bottom of the screen with a title bar (取消 / title / 确定) and one wheel per
// shown field (month, day, hour, minute), kept inside the min/max bounds. 确定 hands the picked time,
// to the minute, to the OnDateSetListener. Only the Builder members the app calls are declared.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * The picker is assembled here from platform NumberPicker wheels inside a plain Dialog, not from
 * the library's own WheelView layout, so its look and scroll feel differ. It always opens on the
 * current time pulled inside min/max, with seconds zeroed.
 */
public class TimePickerDialog extends DialogFragment {

    /** all date fields, biggest first; a Type shows a tail of this list */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private boolean cyclic = true;
    private OnDateSetListener callBack;
    private Type type = Type.HOURS_MINS;
    private long minMillseconds;
    private long maxMillseconds;
    private int wheelItemTextSize = 12;
    private int themeColor = 0xFFE60012;
    private String title = "";

    private Calendar current;
    private NumberPicker[] wheels;

    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View createView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        int pad = dp(12);
        TextView cancel = barText("取消", pad);
        TextView titleView = barText(title, pad);
        titleView.setGravity(Gravity.CENTER);
        TextView sure = barText("确定", pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(getActivity());
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        current = Calendar.getInstance();
        current.setTimeInMillis(clamp(System.currentTimeMillis()));
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        wheels = new NumberPicker[FIELDS.length];
        for (int i = firstField(); i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(getActivity());
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value < 10 ? "0" + value : String.valueOf(value);
                }
            });
            // NumberPicker takes a text size only from API 29. On older devices the wheel digits
            // keep the platform size, and setWheelItemTextSize reaches only the unit labels,
            // whereas the library sizes its wheel items on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize,
                        getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unit = new TextView(getActivity());
            unit.setText(UNITS[i]);
            unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize);
            unit.setTextColor(themeColor);
            wheelRow.addView(unit);
        }
        refreshWheels(firstField());
        root.addView(wheelRow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int firstField() {
        return type == Type.MONTH_DAY_HOUR_MIN ? 1 : 3;
    }

    private long clamp(long millis) {
        if (minMillseconds > 0 && millis < minMillseconds) {
            millis = minMillseconds;
        }
        if (maxMillseconds > 0 && maxMillseconds >= minMillseconds && millis > maxMillseconds) {
            millis = maxMillseconds;
        }
        return millis;
    }

    /** the user turned the wheel of FIELDS[index]; later wheels are re-ranged around the new value */
    private void onWheelChanged(int index, int shownValue) {
        int field = FIELDS[index];
        int value = field == Calendar.MONTH ? shownValue - 1 : shownValue;
        if (field == Calendar.MONTH) {
            // keep the day inside the new month (31 March -> 30 April)
            Calendar probe = (Calendar) current.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(Calendar.MONTH, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(current.get(Calendar.DAY_OF_MONTH),
                    probe.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        current.set(field, value);
        refreshWheels(index + 1);
    }

    /** sets each wheel from index on to the range allowed by min/max and the fields before it */
    private void refreshWheels(int from) {
        Calendar min = null;
        Calendar max = null;
        if (minMillseconds > 0) {
            min = Calendar.getInstance();
            min.setTimeInMillis(minMillseconds);
        }
        if (maxMillseconds > 0 && maxMillseconds >= minMillseconds) {
            max = Calendar.getInstance();
            max.setTimeInMillis(maxMillseconds);
        }
        for (int i = 1; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = atBound(min, i) ? min.get(field) : current.getActualMinimum(field);
            int high = atBound(max, i) ? max.get(field) : current.getActualMaximum(field);
            if (high < low) {
                high = low;
            }
            int value = Math.max(low, Math.min(high, current.get(field)));
            current.set(field, value);
            if (i >= from && wheels[i] != null) {
                int shift = field == Calendar.MONTH ? 1 : 0;
                NumberPicker wheel = wheels[i];
                wheel.setMinValue(0);
                wheel.setMaxValue(high + shift);
                wheel.setMinValue(low + shift);
                wheel.setValue(value + shift);
                wheel.setWrapSelectorWheel(cyclic);
            }
        }
    }

    /** true when every field before FIELDS[index] equals the bound's */
    private boolean atBound(Calendar bound, int index) {
        if (bound == null) {
            return false;
        }
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != current.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private long getCurrentMillSeconds() {
        if (current == null) {
            return clamp(System.currentTimeMillis());
        }
        return current.getTimeInMillis();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.wheelItemTextSize = size;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
