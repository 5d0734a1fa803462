/*
 * Base for list item data, holding a fixed view-type code.
 */
package rainbow.wind.binder.model;

public abstract class AbsBindViewData {
    protected final int type;

    public AbsBindViewData(int type) {
        this.type = type;
    }
}
