/*
 * Setting row data tagged TYPE_SETTING_MENU_ITEM, with a split flag that starts true and can be
 * cleared in a construction chain.
 */
package rainbow.wind.binder.model;

import rainbow.wind.binder.BindFactory;

public class SettingMenuItemData extends AbsBindViewData  {
    public int icon;
    public String title;
    public String subtitle;
    public String action;
    public boolean split = true;

    public SettingMenuItemData(int icon, String title, String subtitle, String action) {
        // Chains to the no-argument constructor, which sets the type tag.
        this();
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    public SettingMenuItemData() {
        super(BindFactory.TYPE_SETTING_MENU_ITEM);
    }

    /**
     * Returns this, so it can follow construction, e.g. new SettingMenuItemData(...).hideSplit().
     */
    public SettingMenuItemData hideSplit (){
        split=false;
        return this;
    }



}
