/*
 * Holds typed references to the two TextViews of the item_amity_value layout, tvPoint and tvTitle,
 * which a subclass constructor supplies. Every inflate overload ends in DataBindingUtil.inflate
 * with that layout id, and every bind overload ends in the base class bind with it. The shorter
 * forms only add the default component or a null, unattached parent.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;

public abstract class ItemAmityValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  protected ItemAmityValueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvPoint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, and root serves only to build its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemAmityValueBinding) DataBindingUtil.<ItemAmityValueBinding>inflate(inflater, R.layout.item_amity_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmityValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the layout root's layout_* attributes are not applied and the view
    // is left detached.
    return (ItemAmityValueBinding) DataBindingUtil.<ItemAmityValueBinding>inflate(inflater, R.layout.item_amity_value, null, false, component);
  }

  public static ItemAmityValueBinding bind(@NonNull View view) {
    // Works on a view already inflated from item_amity_value, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAmityValueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemAmityValueBinding)bind(component, view, R.layout.item_amity_value);
  }
}
