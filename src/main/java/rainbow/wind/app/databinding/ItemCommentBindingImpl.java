/*
 * Concrete binding for item_comment that collects its fourteen id-bearing views in one mapBindings
 * pass and passes them to the superclass constructor. No values are bound. The dirty-flag cycle
 * only records that a rebind was requested and clears the flag when executeBindings runs. Every
 * access to mDirtyFlags happens inside a lock on this object.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 14 in sequence. With slot 0 reserved for the root, that gives the
        // fifteen slots requested from mapBindings.
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_avatar), 1);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_nickname), 2);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_up), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_time), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_score), 5);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_more), 6);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_comment_content), 7);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.image_grid_view), 8);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.view_sub_comment), 9);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.view_share), 10);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_share_count), 11);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.view_like), 12);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_like), 13);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_like_count), 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters rather than the slots. For example,
        // imageGridView is read from slot 8 and ivAvatar from slot 1. A cast that does not match
        // the view found at a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (rainbow.wind.widget.ImageGridView) bindings[8]
            , (rainbow.wind.widget.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (rainbow.wind.widget.SubCommentView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings relied on is cleared. setRootTag then tags the root with this
        // binding so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything stale with the single flag, and requestRebind schedules the
                // update pass.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The local field count is 0, so no observed field can report a change and the answer is
        // always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock so no concurrent request
            // is lost. Nothing is applied to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
