/*
 * Holds typed references to the two TextViews of the item_auth layout, tvAuthScore and
 * tvAuthTitle, set once by a subclass constructor. The inflate overloads all reach
 * DataBindingUtil.inflate with that layout id, and the bind overloads reach the base class bind
 * with it. The shorter overloads add the default component or a null, unattached parent.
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

public abstract class ItemAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAuthScore;

  @NonNull
  public final TextView tvAuthTitle;

  /**
   * Both views share a type, so the subclass must pass score then title in this order or the two
   * fields swap silently.
   */
  protected ItemAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvAuthScore, TextView tvAuthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAuthScore = tvAuthScore;
    this.tvAuthTitle = tvAuthTitle;
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemAuthBinding) DataBindingUtil.<ItemAuthBinding>inflate(inflater, R.layout.item_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view's layout_* attributes are ignored and the result stays
    // detached.
    return (ItemAuthBinding) DataBindingUtil.<ItemAuthBinding>inflate(inflater, R.layout.item_auth, null, false, component);
  }

  public static ItemAuthBinding bind(@NonNull View view) {
    // Reuses an already inflated item_auth view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemAuthBinding)bind(component, view, R.layout.item_auth);
  }
}
