/*
 * Plain holder for a divider line's colour, height and side margins.
 */
package rainbow.wind.binder.model;

public class DividerData {
    public int color;
    public int height;
    public int marginLeft;
    public int marginRight;

    public DividerData(int color, int height, int marginLeft, int marginRight) {
        this.color = color;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    /**
     * With one margin given, it is used for both sides, so (c, 2, 16) gives 16 left and 16 right.
     */
    public DividerData(int color, int height, int marginLeft) {
        this.color = color;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginLeft;
    }

    /**
     * Both margins stay at the int default of 0.
     */
    public DividerData(int color, int height) {
        this.color = color;
        this.height = height;
    }

}
