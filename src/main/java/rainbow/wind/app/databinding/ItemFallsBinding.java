/*
 * Gives typed access to the views of the item_falls layout and to one bindable variable, mItem, of
 * type ArticleDetailItemData. The static inflate and bind overloads resolve through
 * DataBindingUtil with R.layout.item_falls, or through the ViewDataBinding bind helper with that
 * id. They fall back to the default DataBindingComponent. The constructor assigns the nine final
 * view fields once. setItem is abstract, so storing the item and scheduling a rebind are left to a
 * subclass, while getItem simply returns whatever was last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.binder.model.land.ArticleDetailItemData;
import rainbow.wind.widget.CoverImageView;
import rainbow.wind.widget.ImageGridView;

public abstract class ItemFallsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentComment;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvEndorseCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRainbowValue;

  @Bindable
  protected ArticleDetailItemData mItem;

  protected ItemFallsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentComment, ImageGridView imageGridView, CoverImageView ivCover,
      ImageView ivReport, TextView tvComment, TextView tvCommentCount, TextView tvEndorseCount,
      TextView tvLikeCount, TextView tvRainbowValue) {
    // The view parameters are in alphabetical order of field name, and a subclass must cast its
    // found views to match.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentComment = contentComment;
    this.imageGridView = imageGridView;
    this.ivCover = ivCover;
    this.ivReport = ivReport;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvEndorseCount = tvEndorseCount;
    this.tvLikeCount = tvLikeCount;
    this.tvRainbowValue = tvRainbowValue;
  }

  public abstract void setItem(@Nullable ArticleDetailItemData item);

  @Nullable
  public ArticleDetailItemData getItem() {
    // Returns the stored reference, which is null before any setItem call.
    return mItem;
  }

  @NonNull
  public static ItemFallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding for R.layout.item_falls.
    return (ItemFallsBinding) DataBindingUtil.<ItemFallsBinding>inflate(inflater, R.layout.item_falls, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached view, so the caller must add it to a container.
    return (ItemFallsBinding) DataBindingUtil.<ItemFallsBinding>inflate(inflater, R.layout.item_falls, null, false, component);
  }

  public static ItemFallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFallsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view inflated from item_falls yields a binding that can be cast to this type.
    return (ItemFallsBinding)bind(component, view, R.layout.item_falls);
  }
}
