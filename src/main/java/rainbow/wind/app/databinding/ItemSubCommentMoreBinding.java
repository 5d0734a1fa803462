/*
 * Exposes the one text view of item_sub_comment_more as tvCommentMore and provides factories to
 * inflate the layout or attach to an existing tree. All inflate overloads end in
 * DataBindingUtil.inflate with R.layout.item_sub_comment_more, and the shorter ones supply the
 * default binding component. Both bind overloads look up the binding by the same layout id. No
 * variables are declared here, so the binding only gives typed access to the view.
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

public abstract class ItemSubCommentMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentMore;

  protected ItemSubCommentMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommentMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentMore = tvCommentMore;
  }

  @NonNull
  public static ItemSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only provides
    // layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemSubCommentMoreBinding) DataBindingUtil.<ItemSubCommentMoreBinding>inflate(inflater, R.layout.item_sub_comment_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemSubCommentMoreBinding) DataBindingUtil.<ItemSubCommentMoreBinding>inflate(inflater, R.layout.item_sub_comment_more, null, false, component);
  }

  public static ItemSubCommentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubCommentMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemSubCommentMoreBinding)bind(component, view, R.layout.item_sub_comment_more);
  }
}
