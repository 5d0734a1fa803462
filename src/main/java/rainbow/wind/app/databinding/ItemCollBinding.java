/*
 * Holds typed references to the eight views of the item_coll layout and offers static factories
 * that build them. Every inflate overload ends in DataBindingUtil.inflate with R.layout.item_coll.
 * Both bind overloads pass that layout id to the ViewDataBinding bind helper, so callers get a
 * typed binding without looking up view ids. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are assigned only in the
 * protected constructor, which a subclass calls once it has found the views.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.widget.CoverImageView;
import rainbow.wind.widget.ImageGridView;

public abstract class ItemCollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentComment;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEndorseCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemCollBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentComment, ImageGridView imageGridView, CoverImageView ivCover,
      ImageView ivMore, TextView tvComment, TextView tvEndorseCount, TextView tvTime,
      TextView tvTitle) {
    // _localFieldCount goes to ViewDataBinding unchanged; it sizes the table of observed fields
    // the binding can listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentComment = contentComment;
    this.imageGridView = imageGridView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.tvComment = tvComment;
    this.tvEndorseCount = tvEndorseCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters. A null root leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding that belongs to
    // R.layout.item_coll.
    return (ItemCollBinding) DataBindingUtil.<ItemCollBinding>inflate(inflater, R.layout.item_coll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // container itself.
    return (ItemCollBinding) DataBindingUtil.<ItemCollBinding>inflate(inflater, R.layout.item_coll, null, false, component);
  }

  public static ItemCollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Meant for a view that was inflated from item_coll. The result is cast to this type on the
    // assumption that the layout id matches the view.
    return (ItemCollBinding)bind(component, view, R.layout.item_coll);
  }
}
