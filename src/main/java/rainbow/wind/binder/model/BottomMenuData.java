/*
 * Text and colour for one bottom menu entry; the colour is a fixed parsed value unless the
 * two-argument constructor sets it.
 */
package rainbow.wind.binder.model;

import android.graphics.Color;

public class BottomMenuData {

    public String text;
    public int color = Color.parseColor("#F85542");

    public BottomMenuData(String text) {
        this.text = text;
    }
    public BottomMenuData(String text ,int textColor) {
        this.text = text;
        this.color = textColor;
    }
}
