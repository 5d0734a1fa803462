/*
 * Binds a FeedBackItemData to a small layout and shows the item's description in tvTagContent.
 * setItem stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Both then ask
 * ViewDataBinding for a rebind. executeBindings later takes and clears the bits and writes the
 * text only when one of them was set. Every read and write of mDirtyFlags holds the instance lock,
 * so a setter on one thread and a rebind on another cannot lose a bit.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts tv_tag_name in slot 2 of the bindings array. Slots 0 and 1 are not listed here, so
        // mapBindings fills them from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_tag_name), 2);
    }

    public ItemFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 3-slot array of the views it
        // found, indexed as described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags were only needed to locate these views, so they are cleared once the views are
        // captured.
        this.tvTagContent.setTag(null);
        this.viewRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced. The first
        // rebind still writes the description, or null if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: a full invalidate drops any earlier bits. The
                // value 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item is the only accepted variable. Any other id leaves the binding untouched and
        // returns false, so the caller can tell nothing was bound.
        if (BR.item == variableId) {
            setItem((rainbow.wind.binder.model.FeedBackItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable rainbow.wind.binder.model.FeedBackItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in, so an invalidate that is already pending is kept. Example: 0x2
            // becomes 0x3, and 0 becomes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rainbow.wind.binder.model.FeedBackItemData item = mItem;
        java.lang.String itemDescription = null;

        // The 0x3 mask covers both bits. For example, 0x1 after setItem or 0x2 after invalidateAll
        // both give a non-zero result, so the description is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When item is null, itemDescription stays null and that null is what the text view
            // receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagContent, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
