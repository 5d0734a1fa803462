/*
 * Declares the single delete text view of the item_swipe_del layout and the static inflate and
 * bind entry points for it. Inside this document, ItemMessageBinding receives an instance as its
 * included itemDel child. Every overload resolves to DataBindingUtil with R.layout.item_swipe_del.
 * The variants without a component use the default one.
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

public abstract class ItemSwipeDelBinding extends ViewDataBinding {
  /**
   * tvSwipeDel is set once in the constructor.
   */
  @NonNull
  public final TextView tvSwipeDel;

  protected ItemSwipeDelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvSwipeDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSwipeDel = tvSwipeDel;
  }

  @NonNull
  public static ItemSwipeDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwipeDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemSwipeDelBinding) DataBindingUtil.<ItemSwipeDelBinding>inflate(inflater, R.layout.item_swipe_del, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwipeDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwipeDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the view is inflated detached.
    return (ItemSwipeDelBinding) DataBindingUtil.<ItemSwipeDelBinding>inflate(inflater, R.layout.item_swipe_del, null, false, component);
  }

  public static ItemSwipeDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSwipeDelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class the library builds for the existing view.
    return (ItemSwipeDelBinding)bind(component, view, R.layout.item_swipe_del);
  }
}
