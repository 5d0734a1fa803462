package rainbow.wind.binder.model;

public class MessageItemData extends AbsBindViewData {
    public String icon;
    public String title;
    public String subtitle;
    public String image;
    public String imageText;
    public boolean hasMenu;


    public MessageItemData() {
        super(1);
    }
}
