/*
 * Holds typed references to the item_change_avatar layout's two AvatarPreviewViews, pv1 and pv2,
 * and its TextViews tvDesc and tvTitle, all set once by a subclass constructor. The inflate
 * overloads reach DataBindingUtil.inflate with that layout id, and the bind overloads reach the
 * base class bind with it. The shorter overloads supply the default component or a null,
 * unattached parent.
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
import rainbow.wind.widget.AvatarPreviewView;

public abstract class ItemChangeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final AvatarPreviewView pv1;

  @NonNull
  public final AvatarPreviewView pv2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * pv1 and pv2 share a type, as do tvDesc and tvTitle, so the subclass must keep this parameter
   * order or the pairs swap without any error.
   */
  protected ItemChangeAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AvatarPreviewView pv1, AvatarPreviewView pv2, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pv1 = pv1;
    this.pv2 = pv2;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether root receives the new view or only supplies its layout
    // parameters.
    return (ItemChangeAvatarBinding) DataBindingUtil.<ItemChangeAvatarBinding>inflate(inflater, R.layout.item_change_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root's layout_* attributes are dropped and the view stays detached.
    return (ItemChangeAvatarBinding) DataBindingUtil.<ItemChangeAvatarBinding>inflate(inflater, R.layout.item_change_avatar, null, false, component);
  }

  public static ItemChangeAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChangeAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemChangeAvatarBinding)bind(component, view, R.layout.item_change_avatar);
  }
}
