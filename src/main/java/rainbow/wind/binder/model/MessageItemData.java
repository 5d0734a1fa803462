/*
 * Mutable message row data tagged TYPE_MSG_ITEM; fields are public and set after construction, and
 * hasMenu starts false.
 */
package rainbow.wind.binder.model;

import rainbow.wind.binder.BindFactory;

public class MessageItemData extends AbsBindViewData {
    public String icon;
    public String title;
    public String subtitle;
    public String image;
    public String imageText;
    public boolean hasMenu;


    public MessageItemData() {
        super(BindFactory.TYPE_MSG_ITEM);
    }
}
