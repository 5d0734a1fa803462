/*
 * Binds the item_empty_comment layout, which exposes no view fields, so the class exists only to
 * give that layout a typed binding. Every inflate overload goes through DataBindingUtil.inflate
 * with R.layout.item_empty_comment. Every bind overload goes through the ViewDataBinding bind
 * helper with the same id. DataBindingUtil.getDefaultComponent() fills in when no component is
 * given.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;

public abstract class ItemEmptyCommentBinding extends ViewDataBinding {
  protected ItemEmptyCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is forwarded unchanged. There are no views to store, so the constructor
    // does nothing else.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding for R.layout.item_empty_comment.
    return (ItemEmptyCommentBinding) DataBindingUtil.<ItemEmptyCommentBinding>inflate(inflater, R.layout.item_empty_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached view, so the caller must add getRoot() to a parent.
    return (ItemEmptyCommentBinding) DataBindingUtil.<ItemEmptyCommentBinding>inflate(inflater, R.layout.item_empty_comment, null, false, component);
  }

  public static ItemEmptyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmptyCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from item_empty_comment for the cast to succeed.
    return (ItemEmptyCommentBinding)bind(component, view, R.layout.item_empty_comment);
  }
}
