/*
 * Wraps the item_divider layout, which exposes a single view field called divider. The static
 * inflate and bind overloads resolve through DataBindingUtil with R.layout.item_divider, or
 * through the ViewDataBinding bind helper with that id. They use the default DataBindingComponent
 * when none is passed. The field is final and is set only by the protected constructor.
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

public abstract class ItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  protected ItemDividerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root. With false, root only contributes layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding returned for R.layout.item_divider is of this type.
    return (ItemDividerBinding) DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attachment, the caller must add the root view to a container itself.
    return (ItemDividerBinding) DataBindingUtil.<ItemDividerBinding>inflate(inflater, R.layout.item_divider, null, false, component);
  }

  public static ItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDividerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_divider for the cast to this type to succeed.
    return (ItemDividerBinding)bind(component, view, R.layout.item_divider);
  }
}
