// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which is not served here.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A dialog with a date picker kept within the builder's range; confirming reports the date. */
public class TimePickerView {
    private final TimePickerBuilder mBuilder;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void show() {
        final DatePicker picker = new DatePicker(mBuilder.context);
        Calendar date = mBuilder.date;
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (mBuilder.startDate != null) picker.setMinDate(mBuilder.startDate.getTimeInMillis());
        if (mBuilder.endDate != null) picker.setMaxDate(mBuilder.endDate.getTimeInMillis());
        AlertDialog dialog = new AlertDialog.Builder(mBuilder.context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Only the date comes from the platform picker and clear() zeroes the
                        // other fields, so the reported Date is local midnight whatever time the
                        // builder's date held.
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        mBuilder.listener.onTimeSelect(picked.getTime(), picker);
                    }
                })
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(mBuilder.subCalSize);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(mBuilder.subCalSize);
    }
}
