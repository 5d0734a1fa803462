/*
 * Gives typed access to the views of fragment_amity_value (a ProgressBar, a YUIRefreshLayout, a
 * YUITopBarLayout and a TextView) through static factories that create or attach the binding. The
 * inflate methods go through DataBindingUtil.inflate with that layout id. The bind methods reuse a
 * hierarchy already inflated from it. When no DataBindingComponent is given, DataBindingUtil's
 * default one is used.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.refresh.YUIRefreshLayout;

public abstract class FragmentAmityValueBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final YUIRefreshLayout refreshLayout;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvValue;

  /**
   * The fields are final and set only here, so a binding's view references never change after
   * construction.
   */
  protected FragmentAmityValueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, YUIRefreshLayout refreshLayout, YUITopBarLayout topBar,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvValue = tvValue;
  }

  @NonNull
  public static FragmentAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentAmityValueBinding) DataBindingUtil.<FragmentAmityValueBinding>inflate(inflater, R.layout.fragment_amity_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmityValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmityValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns the root detached, so the caller must add getRoot() to a parent itself.
    return (FragmentAmityValueBinding) DataBindingUtil.<FragmentAmityValueBinding>inflate(inflater, R.layout.fragment_amity_value, null, false, component);
  }

  public static FragmentAmityValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAmityValueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an already inflated view by this layout's id.
    return (FragmentAmityValueBinding)bind(component, view, R.layout.fragment_amity_value);
  }
}
