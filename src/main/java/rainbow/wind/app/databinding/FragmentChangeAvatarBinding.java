/*
 * Holds the YUIRefreshLayout and YUITopBarLayout of layout fragment_change_avatar and supplies
 * static factories for it. The inflate overloads create the hierarchy through
 * DataBindingUtil.inflate, and the bind overloads wrap one that already exists. Overloads without
 * a component fall back to DataBindingUtil's default. Each returns the concrete subclass the
 * library creates for the layout.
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

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.refresh.YUIRefreshLayout;

public abstract class FragmentChangeAvatarBinding extends ViewDataBinding {
  @NonNull
  public final YUIRefreshLayout refreshLayout;

  @NonNull
  public final YUITopBarLayout topBar;

  /**
   * The parameter order refreshLayout, topBar must match the subclass's call.
   */
  protected FragmentChangeAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      YUIRefreshLayout refreshLayout, YUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id is fixed, so every binding from this method is for fragment_change_avatar.
    return (FragmentChangeAvatarBinding) DataBindingUtil.<FragmentChangeAvatarBinding>inflate(inflater, R.layout.fragment_change_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and does not attach, so the caller adds the root.
    return (FragmentChangeAvatarBinding) DataBindingUtil.<FragmentChangeAvatarBinding>inflate(inflater, R.layout.fragment_change_avatar, null, false, component);
  }

  public static FragmentChangeAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangeAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For a view hierarchy already inflated from this layout.
    return (FragmentChangeAvatarBinding)bind(component, view, R.layout.fragment_change_avatar);
  }
}
