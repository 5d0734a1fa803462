/*
 * Exposes the settings screen's RecyclerView and YUITopBarLayout as final fields and provides
 * static factories for layout activity_setting. Every inflate overload leads to
 * DataBindingUtil.inflate with that layout id, while bind wraps a view hierarchy already inflated
 * from it. Overloads that lack a DataBindingComponent use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YUITopBarLayout topBar;

  /**
   * Subclasses pass in the views they found; the parent constructor stores the root and the field
   * count.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, YUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySettingBinding) DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation with a null parent and no attaching, so the caller places the root view.
    return (ActivitySettingBinding) DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Recovers a binding for a view hierarchy that was inflated from activity_setting by some
    // other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
