/*
 * Spacer row data tagged TYPE_SPLIT, defaulting to height 10 and a transparent colour.
 */
package rainbow.wind.binder.model;

import android.graphics.Color;

import rainbow.wind.binder.BindFactory;

public class SplitItemData extends AbsBindViewData {

    public int height = 10;
    public int color = Color.TRANSPARENT;


    public SplitItemData() {
        super(BindFactory.TYPE_SPLIT);
    }
}
