/*
 * Declares the typed view fields for the item_message layout and the static ways to get a binding
 * for it. Every inflate overload ends in DataBindingUtil.inflate with R.layout.item_message. Every
 * bind overload ends in ViewDataBinding.bind with the same id. The library therefore picks the
 * concrete subclass that finds the views, and callers just use the public fields. The overloads
 * that take no DataBindingComponent use DataBindingUtil's default component.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.widget.AvatarView;
import rainbow.wind.widget.CoverImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContent;

  /**
   * itemDel is not a view but the nested binding of the item_swipe_del layout included inside
   * item_message.
   */
  @NonNull
  public final ItemSwipeDelBinding itemDel;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvNickname;

  protected ItemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContent, ItemSwipeDelBinding itemDel, AvatarView ivAvatar,
      CoverImageView ivCover, TextView tvAction, TextView tvCover, TextView tvNickname) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDel = itemDel;
    // This registers itemDel as a child of this binding, so the child's rebind requests go through
    // this one. Without it, the included views would rebind on their own schedule.
    setContainedBinding(this.itemDel);
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvAction = tvAction;
    this.tvCover = tvCover;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemMessageBinding) DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the new view gets no parent layout parameters and is not
    // attached anywhere.
    return (ItemMessageBinding) DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the library choose which binding class to build for an already inflated
    // view.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
