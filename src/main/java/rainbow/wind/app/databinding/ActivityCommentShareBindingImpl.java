/*
 * Builds the comment-share binding from a ten-slot array that mapBindings fills by view id, with
 * slot 0 holding the root layout. No variables or observed fields exist: onFieldChange has no
 * cases and always returns false. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the only state, and a pass writes nothing to the views.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCommentShareBindingImpl extends ActivityCommentShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so only the id table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow this order; for example bottom_bar goes to slot 9, which the
        // constructor casts to LinearLayout and passes first as bottomBar.
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.topBar), 1);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_avatar), 2);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_nickname), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_content), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.iv_cover), 5);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_comment), 6);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.image_grid_view), 7);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.tv_endorse_count), 8);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.bottom_bar), 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCommentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because there is nothing to observe; a view of the wrong class at one
        // of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (rainbow.wind.widget.ImageGridView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.solnevik.widget.YUITopBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once, so the first scheduled pass clears the flags and
        // hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
