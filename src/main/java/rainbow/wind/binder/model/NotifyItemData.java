/*
 * Notification row data tagged TYPE_NOTIFICATION_ITEM; title and subtitle are CharSequence, so
 * styled text such as a Spanny fits.
 */
package rainbow.wind.binder.model;

import rainbow.wind.binder.BindFactory;

public class NotifyItemData extends AbsBindViewData {

    public CharSequence title;
    public CharSequence subtitle;
    /*图片*/
    public String image;
    public String date;

    //圆圈内 文本
    public String imageText;

    // 0 无
    public int score;


    public NotifyItemData() {
        super(BindFactory.TYPE_NOTIFICATION_ITEM);
    }
}
