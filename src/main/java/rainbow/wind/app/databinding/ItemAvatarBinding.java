/*
 * Holds typed references to the item_avatar layout's RecyclerView rvAvatar and TextView
 * tvAvatarTitle, set once by a subclass constructor. The inflate overloads all reach
 * DataBindingUtil.inflate with that layout id, and the bind overloads reach the base class bind
 * with it. The shorter overloads supply the default component or a null, unattached parent.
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
import androidx.recyclerview.widget.RecyclerView;

import rainbow.wind.app.R;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvAvatarTitle;

  /**
   * Only stores the views; nothing here sets an adapter or layout manager on rvAvatar.
   */
  protected ItemAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAvatar, TextView tvAvatarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAvatar = rvAvatar;
    this.tvAvatarTitle = tvAvatarTitle;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemAvatarBinding) DataBindingUtil.<ItemAvatarBinding>inflate(inflater, R.layout.item_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_* attributes are dropped and the view comes back detached.
    return (ItemAvatarBinding) DataBindingUtil.<ItemAvatarBinding>inflate(inflater, R.layout.item_avatar, null, false, component);
  }

  public static ItemAvatarBinding bind(@NonNull View view) {
    // Wraps an existing item_avatar view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemAvatarBinding)bind(component, view, R.layout.item_avatar);
  }
}
