/*
 * Concrete binding for item_notify. The constructor finds every view in one pass, hands them to
 * the abstract parent, then marks everything dirty so the first frame runs a bind. The layout has
 * no variables of its own, and its only tracked state is the included itemDel binding, observed as
 * local field 0. For that reason invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to that child. mDirtyFlags is read and cleared under the instance lock, so a
 * flag set on another thread is not lost between the read and the reset.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ItemNotifyBindingImpl extends ItemNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root view at index 0, the included item_swipe_del binding at
        // 1, and the seven id-mapped views at 2 through 8. The count must match the 9 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_swipe_del"},
            new int[] {1},
            new int[] {(int) (rainbow.wind.app.R.layout.item_swipe_del)
            });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_title), 2);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_grade), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_time), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_cover), 5);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_cover), 6);
        sViewsWithIds.put((int) (rainbow.wind.R.id.tv_content), 7);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.guideline2), 8);
    }
    @NonNull
    private final com.solnevik.widget.YUISwipeMenu mboundView0;

    public ItemNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed as set up in the
        // static block, for example bindings[8] is guideline2 and bindings[1] is the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included itemDel, which reaches
        // onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (rainbow.wind.app.databinding.ItemSwipeDelBinding) bindings[1]
            , (rainbow.wind.widget.CoverImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.solnevik.widget.YUISwipeMenu) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout marker that
        // mapBindings used with this binding, which is how the static bind later finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and bit 0x1 is kept for changes reported by
                // itemDel.
                mDirtyFlags = 0x2L;
        }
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
        if (itemDel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDel((rainbow.wind.app.databinding.ItemSwipeDelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the child, meaning its whole binding changed, sets bit 0x1 and returns
     * true so a rebind is requested. Any other field id is ignored.
     */
    private boolean onChangeItemDel(rainbow.wind.app.databinding.ItemSwipeDelBinding ItemDel, int fieldId) {
        switch (fieldId) {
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
        // This layout binds no expressions of its own, so running the bindings means flushing the
        // included binding's pending work.
        executeBindingsOn(itemDel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDel
        flag 1 (0x2L): null
        flag mapping end*/
}
