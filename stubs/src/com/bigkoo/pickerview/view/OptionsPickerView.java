// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which is not served here.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/** A dialog with one wheel of options; confirming reports the chosen index. */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private List<T> mItems = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> items) {
        mItems = items;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(mBuilder.context);
        String[] names = new String[mItems.size()];
        for (int i = 0; i < names.length; i++) {
            T item = mItems.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setMinValue(0);
        if (names.length > 0) {
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
        }
        picker.setWrapSelectorWheel(false);
        // The builder's centre text colour and content size are applied only from API 29, where
        // NumberPicker gains these setters; on older devices they are ignored, unlike the
        // library's own wheel.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mBuilder.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                    mBuilder.context.getResources().getDisplayMetrics()));
        }
        new AlertDialog.Builder(mBuilder.context)
                .setTitle(mBuilder.title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mBuilder.listener.onOptionsSelect(picker.getValue(), 0, 0, picker);
                    }
                })
                .show();
    }
}
