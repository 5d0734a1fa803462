/*
 * Binding for layout item_add_pic, which declares no view fields and reaches the layout only
 * through the root held by ViewDataBinding. Static inflate overloads create the binding with
 * DataBindingUtil.inflate, and bind overloads wrap an existing hierarchy inflated from that
 * layout. When no component is passed, DataBindingUtil's default component is used.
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

public abstract class ItemAddPicBinding extends ViewDataBinding {
  /**
   * With no view fields, callers reach the layout only through getRoot().
   */
  protected ItemAddPicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemAddPicBinding) DataBindingUtil.<ItemAddPicBinding>inflate(inflater, R.layout.item_add_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates the layout detached, with no parent and attachToRoot false.
    return (ItemAddPicBinding) DataBindingUtil.<ItemAddPicBinding>inflate(inflater, R.layout.item_add_pic, null, false, component);
  }

  public static ItemAddPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddPicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an already inflated view by item_add_pic's id.
    return (ItemAddPicBinding)bind(component, view, R.layout.item_add_pic);
  }
}
