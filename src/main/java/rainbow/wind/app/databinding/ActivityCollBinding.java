/*
 * Gives typed access to the two views with ids in the activity_coll layout, a top bar and a
 * refresh layout, each fixed when the binding is built. inflate creates the view tree and its
 * binding together, with or without a parent. bind builds the binding for a tree that already
 * exists. Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ActivityCollBinding extends ViewDataBinding {
  @NonNull
  public final YUIRefreshLayout refreshLayout;

  @NonNull
  public final YUITopBarLayout topBar;

  protected ActivityCollBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      YUIRefreshLayout refreshLayout, YUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root still supplies layout params to the new
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCollBinding) DataBindingUtil.<ActivityCollBinding>inflate(inflater, R.layout.activity_coll, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the root view comes back detached, with no layout params from a parent.
    return (ActivityCollBinding) DataBindingUtil.<ActivityCollBinding>inflate(inflater, R.layout.activity_coll, null, false, component);
  }

  public static ActivityCollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCollBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for activity_coll from the given inflated view and casts it to this
    // type.
    return (ActivityCollBinding)bind(component, view, R.layout.activity_coll);
  }
}
