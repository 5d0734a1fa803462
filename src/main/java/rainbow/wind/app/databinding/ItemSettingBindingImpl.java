/*
 * Concrete binding that pushes a SettingItemData into the row. setItem stores the item and sets a
 * dirty bit, and executeBindings later copies title and desc into the text views and sets the more
 * arrow's visibility. Two bits drive it: 0x1 for a new item and 0x2 for invalidate-all, and either
 * one refreshes all three views. Dirty state is swapped out under the instance lock, so a setItem
 * that races with a rebind leaves its bit for the next pass.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both maps are null because every bound view is found through its binding tag. Index 0 is
        // the root, 1 is tvTitle, 2 is ivMore and 3 is tvDesc.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((rainbow.wind.binder.model.mine.SettingItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable rainbow.wind.binder.model.mine.SettingItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty. notifyPropertyChanged then tells listeners on BR.item,
            // and requestRebind schedules executeBindings instead of binding at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        rainbow.wind.binder.model.mine.SettingItemData item = mItem;
        java.lang.String itemDesc = null;
        boolean itemShowMore = false;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers both bits, so either a new item (0x1) or invalidateAll (0x2) refreshes
        // the views. With a null item the defaults stay: setItem(null) sends null to both texts
        // and false to visible for the arrow.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.showMore
                    itemShowMore = item.getShowMore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            rainbow.wind.databinding.BindingAdapter.visible(this.ivMore, itemShowMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
