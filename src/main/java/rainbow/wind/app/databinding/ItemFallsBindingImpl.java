/*
 * Concrete binding for item_falls that finds nine id-bearing views plus an unnamed TextView in one
 * mapBindings pass. It then binds one value: the title of the current item into that TextView.
 * setItem stores the item, sets flag 0x1, notifies BR.item listeners and schedules a rebind.
 * invalidateAll sets flag 0x2. executeBindings snapshots and clears the flags under this object's
 * lock, then refreshes the title when either bit is set. Other setVariable ids are rejected.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ItemFallsBindingImpl extends ItemFallsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is not in this map. It is the title TextView, which has no id entry, and
        // mapBindings fills it from that view's binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_cover), 2);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.content_comment), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_comment), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.image_grid_view), 5);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_endorse_count), 6);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_rainbow_value), 7);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_comment_count), 8);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_like_count), 9);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_report), 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFallsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFallsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // contentComment comes from slot 3 and ivReport from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (rainbow.wind.widget.ImageGridView) bindings[5]
            , (rainbow.wind.widget.CoverImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags that marked slots 0 and 1 for mapBindings are cleared once the views are
        // captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Because the title check masks with 0x3, setting it
                // alone still refreshes the title.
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
        // Only BR.item is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((rainbow.wind.binder.model.land.ArticleDetailItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable rainbow.wind.binder.model.land.ArticleDetailItemData Item) {
        // The reference is stored before the flag is set, so a pass that sees flag 0x1 also sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.item are told first, and then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and this always returns
        // false.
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
        rainbow.wind.binder.model.land.ArticleDetailItemData item = mItem;
        java.lang.String itemTitle = null;

        // 0x3 covers both the item flag and the full-rebind flag. For example, after setItem alone
        // dirtyFlags is 0x1, 0x1 & 0x3 equals 1, and the title is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and that null is what gets passed to setText
                // below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Uses the same mask as the read above, so the text is written only in passes where the
        // title was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
