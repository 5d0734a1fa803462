/*
 * Gives typed access to the top bar and refresh layout of the activity_notify layout. The subclass
 * passes the found views to the protected constructor. Every inflate overload ends in
 * DataBindingUtil.inflate with activity_notify, bind wraps an existing view from that layout, and
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class ActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final YUIRefreshLayout refreshLayout;

  @NonNull
  public final YUITopBarLayout topBar;

  /**
   * No included layouts, so only the two final view fields are stored.
   */
  protected ActivityNotifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      YUIRefreshLayout refreshLayout, YUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; with attachToRoot true the view is also added to root.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNotifyBinding) DataBindingUtil.<ActivityNotifyBinding>inflate(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and no attach, leaving the caller to place the returned root view.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityNotifyBinding) DataBindingUtil.<ActivityNotifyBinding>inflate(inflater, R.layout.activity_notify, null, false, component);
  }

  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_notify.
   */
  public static ActivityNotifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
