/*
 * Menu row data tagged TYPE_MENU_ITEM, filled once through the constructor with an int icon, two
 * texts, an unread count and an action string.
 */
package rainbow.wind.binder.model;

import rainbow.wind.binder.BindFactory;

public class MsgMenuItemData extends AbsBindViewData {
    public int icon;
    public String title;
    public String subtitle;
    public int unread;
    public String action;


    public MsgMenuItemData(int icon, String title, String subtitle, int unread, String action) {
        super(BindFactory.TYPE_MENU_ITEM);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.unread = unread;
        this.action = action;
    }

}
