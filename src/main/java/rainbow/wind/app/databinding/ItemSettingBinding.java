/*
 * Binds a settings row, item_setting, to a SettingItemData. The fields expose the more arrow and
 * the two text views, and mItem holds the current item that the subclass reads when it rebinds.
 * Data goes in through setItem, which the concrete subclass implements to store the item and
 * schedule a refresh. getItem only returns what was last stored, or null before any set. The
 * static inflate and bind overloads all resolve to DataBindingUtil with R.layout.item_setting and
 * fill in the default component when none is given.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.binder.model.mine.SettingItemData;

public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SettingItemData mItem;

  protected ItemSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * It is abstract because storing the item must also flag it dirty and request a rebind, which
   * the concrete subclass handles.
   */
  public abstract void setItem(@Nullable SettingItemData item);

  @Nullable
  public SettingItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemSettingBinding) DataBindingUtil.<ItemSettingBinding>inflate(inflater, R.layout.item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemSettingBinding) DataBindingUtil.<ItemSettingBinding>inflate(inflater, R.layout.item_setting, null, false, component);
  }

  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
