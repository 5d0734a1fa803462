/*
 * Binds the item_feedback layout, exposing its three views as final fields and one bindable
 * variable, mItem, of type FeedBackItemData. The static inflate and bind overloads reach
 * DataBindingUtil with R.layout.item_feedback, or the ViewDataBinding bind helper with that id.
 * They use the default DataBindingComponent when none is given. setItem is abstract, so storing
 * the item and triggering a rebind happen in a subclass, and getItem returns the stored value.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.binder.model.FeedBackItemData;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagContent;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final LinearLayout viewRoot;

  @Bindable
  protected FeedBackItemData mItem;

  protected ItemFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagContent, TextView tvTagName, LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagContent = tvTagContent;
    this.tvTagName = tvTagName;
    this.viewRoot = viewRoot;
  }

  public abstract void setItem(@Nullable FeedBackItemData item);

  @Nullable
  public FeedBackItemData getItem() {
    // Returns the last stored item, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding returned for R.layout.item_feedback is of this type.
    return (ItemFeedbackBinding) DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached view that the caller must add to a container.
    return (ItemFeedbackBinding) DataBindingUtil.<ItemFeedbackBinding>inflate(inflater, R.layout.item_feedback, null, false, component);
  }

  public static ItemFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_feedback for this cast to succeed.
    return (ItemFeedbackBinding)bind(component, view, R.layout.item_feedback);
  }
}
