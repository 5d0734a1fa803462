/*
 * Holds typed references to the eleven views of the item_article_detail_header layout: an
 * ImageGridView, an AvatarView, two ImageViews and seven TextViews. A subclass constructor
 * supplies all of them, and they are never reassigned. Inflation and binding both resolve to that
 * single layout id: the inflate overloads go through DataBindingUtil.inflate and the bind
 * overloads through the base class bind. The shorter forms fill in the default component or a
 * null, unattached parent.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.widget.AvatarView;
import rainbow.wind.widget.ImageGridView;

public abstract class ItemArticleDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRainbowValue;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Parameters are assigned one to one in the order the subclass passes them. Seven of them share
   * the TextView type, so passing them in another order would mislabel views without any error.
   */
  protected ItemArticleDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageGridView imageGridView, AvatarView ivAvatar, ImageView ivLike, ImageView ivShare,
      TextView tvContent, TextView tvLikeCount, TextView tvNickname, TextView tvRainbowValue,
      TextView tvShareCount, TextView tvTime, TextView tvUserScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGridView = imageGridView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvRainbowValue = tvRainbowValue;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvUserScore = tvUserScore;
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the new view joins root or root
    // only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemArticleDetailHeaderBinding) DataBindingUtil.<ItemArticleDetailHeaderBinding>inflate(inflater, R.layout.item_article_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false means the root view's layout_* attributes are dropped
    // and the view is returned detached.
    return (ItemArticleDetailHeaderBinding) DataBindingUtil.<ItemArticleDetailHeaderBinding>inflate(inflater, R.layout.item_article_detail_header, null, false, component);
  }

  public static ItemArticleDetailHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_article_detail_header rather than creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemArticleDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemArticleDetailHeaderBinding)bind(component, view, R.layout.item_article_detail_header);
  }
}
