/*
 * Holds the views of layout fragment_amity_value_auth: two RecyclerViews, a YUITopBarLayout and a
 * TextView, each set once through the constructor. Static inflate methods create the hierarchy
 * with DataBindingUtil.inflate. The bind methods attach to a hierarchy already inflated from that
 * layout. Either way the result is the subclass the data binding library creates, cast to this
 * type, and methods without a component argument use DataBindingUtil's default component.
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

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;

public abstract class FragmentAmityValueAuthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAuthList;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvMore;

  /**
   * The parameter order rvAuthList, rvAvatar, topBar, tvMore must match what subclasses pass in.
   */
  protected FragmentAmityValueAuthBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAuthList, RecyclerView rvAvatar, YUITopBarLayout topBar, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAuthList = rvAuthList;
    this.rvAvatar = rvAvatar;
    this.topBar = topBar;
    this.tvMore = tvMore;
  }

  @NonNull
  public static FragmentAmityValueAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmityValueAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the root view is added to root; with false, root only supplies layout
    // parameters.
    return (FragmentAmityValueAuthBinding) DataBindingUtil.<FragmentAmityValueAuthBinding>inflate(inflater, R.layout.fragment_amity_value_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmityValueAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAmityValueAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentAmityValueAuthBinding) DataBindingUtil.<FragmentAmityValueAuthBinding>inflate(inflater, R.layout.fragment_amity_value_auth, null, false, component);
  }

  public static FragmentAmityValueAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAmityValueAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves the binding for view through ViewDataBinding's static bind, using this layout's id.
    return (FragmentAmityValueAuthBinding)bind(component, view, R.layout.fragment_amity_value_auth);
  }
}
