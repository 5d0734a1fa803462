/*
 * Base binding for item_splendid_header_text. It exposes no views as fields and only holds a
 * SplendidHeaderTextData in mItem. Data goes in through setItem, which the concrete subclass
 * implements to store the item and schedule a rebind. getItem reads it back and is null until an
 * item is set. All inflate overloads resolve to DataBindingUtil.inflate with
 * R.layout.item_splendid_header_text, using the default component when none is passed, and bind
 * attaches to an already inflated tree.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.binder.model.land.SplendidHeaderTextData;

public abstract class ItemSplendidHeaderTextBinding extends ViewDataBinding {
  @Bindable
  protected SplendidHeaderTextData mItem;

  /**
   * There are no view parameters because the layout's text view is bound only through an
   * expression and stays private to the subclass.
   */
  protected ItemSplendidHeaderTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SplendidHeaderTextData item);

  @Nullable
  public SplendidHeaderTextData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSplendidHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSplendidHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemSplendidHeaderTextBinding) DataBindingUtil.<ItemSplendidHeaderTextBinding>inflate(inflater, R.layout.item_splendid_header_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplendidHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSplendidHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This inflates the tree detached, so the caller must add the returned root to a parent.
    return (ItemSplendidHeaderTextBinding) DataBindingUtil.<ItemSplendidHeaderTextBinding>inflate(inflater, R.layout.item_splendid_header_text, null, false, component);
  }

  public static ItemSplendidHeaderTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSplendidHeaderTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSplendidHeaderTextBinding)bind(component, view, R.layout.item_splendid_header_text);
  }
}
