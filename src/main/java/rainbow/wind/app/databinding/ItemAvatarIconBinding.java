/*
 * Holds typed references to the item_avatar_icon layout's AvatarView ivAvatar and ImageView
 * ivChecked, set once by a subclass constructor. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and every bind overload ends in the base class bind
 * with it. The shorter forms only add the default component or a null, unattached parent.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.widget.AvatarView;

public abstract class ItemAvatarIconBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivChecked;

  protected ItemAvatarIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivAvatar, ImageView ivChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivChecked = ivChecked;
  }

  @NonNull
  public static ItemAvatarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return (ItemAvatarIconBinding) DataBindingUtil.<ItemAvatarIconBinding>inflate(inflater, R.layout.item_avatar_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's layout_* attributes are ignored and nothing is
    // attached.
    return (ItemAvatarIconBinding) DataBindingUtil.<ItemAvatarIconBinding>inflate(inflater, R.layout.item_avatar_icon, null, false, component);
  }

  public static ItemAvatarIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvatarIconBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Hands an already inflated item_avatar_icon view and the component to the base class, then
    // narrows the result to this type.
    return (ItemAvatarIconBinding)bind(component, view, R.layout.item_avatar_icon);
  }
}
