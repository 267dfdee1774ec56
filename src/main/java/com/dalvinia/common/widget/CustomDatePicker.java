/*
 * Shows a bottom dialog with five NumberPicker columns for choosing a time within the bounds given
 * at construction. Every user change to a column goes through onPicked, which rebuilds the time
 * from all columns, clamps it into range and calls refresh. refresh then limits each column to
 * what the bounds allow, given the columns to its left. The choice lives in selectedTime and
 * reaches ResultHandler as a formatted string when the select button is tapped. The constructor
 * sets no column ranges; show or setIsLoop does.
 */
package com.dalvinia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.dalvinia.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框(底部弹出): 年、月、日、时、分五列, 可选范围为构造时给出的起止时间.
 * 时间格式都是 yyyy-MM-dd HH:mm. 默认只显示年月日.
 */
public class CustomDatePicker {

    /**
     * 点击确定后回调选中的时间 (yyyy-MM-dd HH:mm)
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Called only from the select button; cancel dismisses without calling it.
     */
    private ResultHandler handler;
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Kept between startTime and endTime by clamp; it starts as a copy of startTime.
     */
    private Calendar selectedTime;
    /**
     * Passed to setWrapSelectorWheel on every refresh.
     */
    private boolean canLoop = true;

    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        this.startTime = parse(startDate);
        this.endTime = parse(endDate);
        // A copy, so the selection never shares an object with a bound.
        this.selectedTime = (Calendar) startTime.clone();
        initDialog(context);
        // Hides hour and minute by default, but their picker values still take part in the
        // selected time.
        showSpecificTime(false);
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_dialog_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearPicker = (NumberPicker) dialog.findViewById(R.id.picker_year);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.picker_month);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.picker_day);
        hourPicker = (NumberPicker) dialog.findViewById(R.id.picker_hour);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.picker_minute);
        // Year is unpadded; the other columns are padded to two digits, so 5 shows as 05.
        setFormatter(yearPicker, "%d年");
        setFormatter(monthPicker, "%02d月");
        setFormatter(dayPicker, "%02d日");
        setFormatter(hourPicker, "%02d时");
        setFormatter(minutePicker, "%02d分");

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // setValue calls made in refresh don't fire this listener, so a refresh never
                // re-enters onPicked.
                onPicked();
            }
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats selectedTime, which is already clamped, not the raw picker values.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime()));
                dialog.dismiss();
            }
        });
    }

    private static void setFormatter(NumberPicker picker, final String format) {
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, format, value);
            }
        });
    }

    private static Calendar parse(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing.
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
            return calendar;
        } catch (ParseException e) {
            // Wrapped as IllegalArgumentException, so a malformed start, end or show time fails at
            // once.
            throw new IllegalArgumentException("time must be " + FORMAT + ": " + time, e);
        }
    }

    /**
     * 是否显示时、分两列
     */
    public void showSpecificTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    /**
     * 显示时、分两列; showYear为false时隐藏年、月、日三列 (只选时刻)
     */
    public void showSpecificTimeYear(boolean showYear) {
        // Hour and minute always become visible, whatever showYear is.
        showSpecificTime(true);
        int visibility = showYear ? View.VISIBLE : View.GONE;
        yearPicker.setVisibility(visibility);
        monthPicker.setVisibility(visibility);
        dayPicker.setVisibility(visibility);
    }

    /**
     * 各列是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        canLoop = isLoop;
        // Reapplies the ranges so the new loop setting takes effect immediately.
        refresh();
    }

    /**
     * 以time(yyyy-MM-dd HH:mm)为初始选中时间显示; 超出范围时取最近的边界
     */
    public void show(String time) {
        // A time outside the bounds is replaced by the nearer bound, so one minute past endTime
        // shows as endTime.
        selectedTime = clamp(parse(time));
        refresh();
        dialog.show();
    }

    private void onPicked() {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, including seconds and milliseconds, so they can't skew the
        // before/after checks against the bounds.
        c.clear();
        // Day 1 is set first so that getActualMaximum below reads the length of the chosen month,
        // not of a month rolled over by a too-large day.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, hourPicker.getValue(), minutePicker.getValue());
        // A day beyond the new month's end (e.g. the 31st after picking February) becomes its last day.
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The clamp can move every column: picking a year before the start year jumps to the full
        // start time.
        selectedTime = clamp(c);
        refresh();
    }

    /**
     * Out of range it returns a copy of the bound, so selectedTime never shares an object with
     * startTime or endTime; in range it returns c itself.
     */
    private Calendar clamp(Calendar c) {
        if (c.before(startTime)) {
            return (Calendar) startTime.clone();
        }
        if (c.after(endTime)) {
            return (Calendar) endTime.clone();
        }
        return c;
    }

    /**
     * 按选中时间设置每列的范围和值: 选中值与起止时间的前几列相同时, 本列受起止时间限制
     */
    private void refresh() {
        // atStart and atEnd stay true only while each earlier column equals that bound's column,
        // so a column is limited by a bound only when all columns to its left sit on it. Example:
        // the start bound is month 5, day 6, and the selection is in the start year, month 5, day
        // 20. Months then run 5–12 and days run from 6 to the month's last day. Since 20 differs
        // from 6, hours run 0–23 and minutes 0–59.
        Calendar s = selectedTime;
        boolean atStart = true;
        boolean atEnd = true;

        int year = s.get(Calendar.YEAR);
        setRange(yearPicker, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), year);
        atStart &= year == startTime.get(Calendar.YEAR);
        atEnd &= year == endTime.get(Calendar.YEAR);

        int month = s.get(Calendar.MONTH) + 1;
        setRange(monthPicker, atStart ? startTime.get(Calendar.MONTH) + 1 : 1,
                atEnd ? endTime.get(Calendar.MONTH) + 1 : 12, month);
        atStart &= month == startTime.get(Calendar.MONTH) + 1;
        atEnd &= month == endTime.get(Calendar.MONTH) + 1;

        int day = s.get(Calendar.DAY_OF_MONTH);
        // When the end bound doesn't apply, the last day is the length of the selected month, e.g.
        // 30 for a selection in a 30-day month.
        setRange(dayPicker, atStart ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endTime.get(Calendar.DAY_OF_MONTH) : s.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        atStart &= day == startTime.get(Calendar.DAY_OF_MONTH);
        atEnd &= day == endTime.get(Calendar.DAY_OF_MONTH);

        int hour = s.get(Calendar.HOUR_OF_DAY);
        setRange(hourPicker, atStart ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? endTime.get(Calendar.HOUR_OF_DAY) : 23, hour);
        atStart &= hour == startTime.get(Calendar.HOUR_OF_DAY);
        atEnd &= hour == endTime.get(Calendar.HOUR_OF_DAY);

        setRange(minutePicker, atStart ? startTime.get(Calendar.MINUTE) : 0,
                atEnd ? endTime.get(Calendar.MINUTE) : 59, s.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Keep min <= max while changing both.
        if (min > picker.getMaxValue()) {
            // Going from 1–12 to 20–31 sets the maximum to 31 before the minimum to 20; the other
            // branch suits a narrowing such as 1–31 to 6–30.
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // Set after the range, so the value lies inside it.
        picker.setValue(value);
        // Applied after the range is set, since wrapping is evaluated against the range the picker
        // holds.
        picker.setWrapSelectorWheel(canLoop);
    }
}
