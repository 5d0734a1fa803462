/*
 * Concrete binding for item_message: it finds the six id views, the root view and the included
 * item_swipe_del binding, and keeps that child in step with itself. The layout has no variables,
 * so executeBindings only clears the dirty bits and runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into itemDel, so one call on
 * the parent covers both. Changes reported by itemDel arrive through onFieldChange as local field
 * 0 and set dirty bit 0x1.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the included binding at 1, and the six id views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 holds one include, item_swipe_del, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_swipe_del"},
            new int[] {1},
            new int[] {(int) (rainbow.wind.app.R.layout.item_swipe_del)
            });
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. The constructor reads the same slots, so the two
        // must change together.
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.item_content), 2);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_avatar), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_nickname), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_action), 5);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_cover), 6);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_cover), 7);
    }
    // views
    @NonNull
    private final com.solnevik.widget.YUISwipeMenu mboundView0;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0, which is used to watch itemDel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (rainbow.wind.app.databinding.ItemSwipeDelBinding) bindings[1]
            , (rainbow.wind.widget.AvatarView) bindings[3]
            , (rainbow.wind.widget.CoverImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept in a private field because the base class exposes no field for it.
        this.mboundView0 = (com.solnevik.widget.YUISwipeMenu) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. It replaces whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too. Otherwise the included views would skip their next rebind.
        itemDel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the child counts as pending here.
        if (itemDel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This gives the child the same lifecycle owner, so anything it observes follows the same
        // lifecycle.
        itemDel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is itemDel, the only field counted in the constructor.
            case 0 :
                return onChangeItemDel((rainbow.wind.app.databinding.ItemSwipeDelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDel(rainbow.wind.app.databinding.ItemSwipeDelBinding ItemDel, int fieldId) {
        switch (fieldId) {
            // BR._all reports a change to the whole child. The method sets bit 0x1 and returns
            // true, which tells the library a rebind is needed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The dirty bits are cleared first. The child's bindings then run in the same pass as the
        // parent's.
        executeBindingsOn(itemDel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDel
        flag 1 (0x2L): null
        flag mapping end*/
}
