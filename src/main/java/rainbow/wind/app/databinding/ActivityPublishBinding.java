/*
 * Holds typed references to the publish screen's views (an EditText, a PicSelectorView, a
 * YUITopBarLayout and a TextView) and offers static ways to create them from layout
 * activity_publish. Every inflate overload ends in DataBindingUtil.inflate with that layout, and
 * the bind overloads wrap a view already inflated from it. Both return the concrete subclass the
 * data binding library creates, cast to this type. Overloads without a component fill in
 * DataBindingUtil's default one.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.selector.PicSelectorView;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final PicSelectorView picSelectorView;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Takes the views a subclass has already looked up; the local field count tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityPublishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText editText, PicSelectorView picSelectorView, YUITopBarLayout topBar,
      TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.picSelectorView = picSelectorView;
    this.topBar = topBar;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return (ActivityPublishBinding) DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent-derived layout parameters.
    return (ActivityPublishBinding) DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves the binding for a hierarchy already inflated from activity_publish through
    // ViewDataBinding's static bind helper, keyed by the layout id.
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
