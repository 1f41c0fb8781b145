// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): shows the platform DatePickerDialog
// at the start date, limited to the range; the picked day (at 00:00) reaches onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        Calendar shown = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (startDate != null && shown.before(startDate)) {
            shown = (Calendar) startDate.clone();
        }
        if (endDate != null && shown.after(endDate)) {
            shown = (Calendar) endDate.clone();
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (DatePicker view, int year, int month, int day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }
}
