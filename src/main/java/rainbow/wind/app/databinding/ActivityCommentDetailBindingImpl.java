/*
 * Fills in the comment-detail binding: a one-time static table tells mapBindings which slot of a
 * six-entry array receives each included binding and each view with an id, and the private
 * constructor hands those slots to the parent. A long of dirty bits records what needs rebinding.
 * invalidateAll and the change callbacks of the two included bindings set bits, requestRebind
 * schedules a pass, and executeBindings clears the bits and runs the included bindings. Lifecycle
 * owner and pending-work checks are forwarded to both includes.
 */
package rainbow.wind.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import rainbow.wind.app.BR;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; setIncludes says that under the root in slot 0 the item_comment
        // include lands in slot 1 and layout_bottom_reply in slot 2, each built from its own
        // layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_comment", "layout_bottom_reply"},
            new int[] {1, 2},
            new int[] {(int) (rainbow.wind.app.R.layout.item_comment),
                (int) (rainbow.wind.app.R.layout.layout_bottom_reply)
            });
        // Views found by id go to slots 3 to 5, so bindings[3] is the top bar, bindings[4] the
        // refresh layout and bindings[5] the image browser, matching the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.topBar), 3);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.refreshLayout), 4);
        sViewsWithIds.put((int) (rainbow.wind.app.R.id.comment_image_browser), 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed included bindings, numbered 0 for
        // headerComment and 1 for bottomReplay in onFieldChange; the arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 2
            , (rainbow.wind.app.databinding.LayoutBottomReplyBinding) bindings[2]
            , (rainbow.wind.widget.CommentImageBrowser) bindings[5]
            , (rainbow.wind.app.databinding.ItemCommentBinding) bindings[1]
            , (rainbow.wind.widget.refresh.YUIRefreshLayout) bindings[4]
            , (com.solnevik.widget.YUITopBarLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapping used on the root, then setRootTag stores this binding
        // on the root view so it can be looked up from the view; invalidateAll then queues the
        // first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full refresh; it replaces, rather than adds to, the
                // all-ones start value, and both includes are invalidated too.
                mDirtyFlags = 0x4L;
        }
        headerComment.invalidateAll();
        bottomReplay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerComment.hasPendingBindings()) {
            return true;
        }
        if (bottomReplay.hasPendingBindings()) {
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
        headerComment.setLifecycleOwner(lifecycleOwner);
        bottomReplay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderComment((rainbow.wind.app.databinding.ItemCommentBinding) object, fieldId);
            case 1 :
                return onChangeBottomReplay((rainbow.wind.app.databinding.LayoutBottomReplyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderComment(rainbow.wind.app.databinding.ItemCommentBinding HeaderComment, int fieldId) {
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
    private boolean onChangeBottomReplay(rainbow.wind.app.databinding.LayoutBottomReplyBinding BottomReplay, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Snapshot and clear happen under one lock, so a bit set by a change callback after
            // the clear survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerComment);
        executeBindingsOn(bottomReplay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerComment
        flag 1 (0x2L): bottomReplay
        flag 2 (0x4L): null
        flag mapping end*/
}
