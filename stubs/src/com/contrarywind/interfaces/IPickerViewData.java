// Stand-in for Android-PickerView 4.1 (com.contrarywind), which is not served here.
package com.contrarywind.interfaces;

/** An item an options picker can show: the text it shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
