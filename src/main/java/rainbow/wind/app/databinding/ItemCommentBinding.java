/*
 * Exposes the fourteen views of the item_comment layout as final public fields. The static inflate
 * overloads use DataBindingUtil.inflate with R.layout.item_comment, and the bind overloads use the
 * ViewDataBinding bind helper with the same id. Both fall back to the default DataBindingComponent
 * when none is given. The protected constructor is the only place the fields are assigned, so a
 * subclass must locate every view before calling it.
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
import rainbow.wind.widget.AvatarView;
import rainbow.wind.widget.ImageGridView;
import rainbow.wind.widget.SubCommentView;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final LinearLayout viewLike;

  @NonNull
  public final LinearLayout viewShare;

  @NonNull
  public final SubCommentView viewSubComment;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass its found views
   * in exactly this order.
   */
  protected ItemCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageGridView imageGridView, AvatarView ivAvatar, ImageView ivLike, ImageView ivMore,
      TextView tvCommentContent, TextView tvLikeCount, TextView tvNickname, TextView tvScore,
      TextView tvShareCount, TextView tvTime, TextView tvUp, LinearLayout viewLike,
      LinearLayout viewShare, SubCommentView viewSubComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGridView = imageGridView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.tvCommentContent = tvCommentContent;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvUp = tvUp;
    this.viewLike = viewLike;
    this.viewShare = viewShare;
    this.viewSubComment = viewSubComment;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // parameters, and a null root leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding that belongs to
    // R.layout.item_comment.
    return (ItemCommentBinding) DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must place binding.getRoot() into a
    // container itself.
    return (ItemCommentBinding) DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view that was inflated from item_comment. The result is cast to this type on that
    // assumption.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
