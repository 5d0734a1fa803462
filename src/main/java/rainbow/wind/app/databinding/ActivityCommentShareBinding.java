/*
 * Holds typed references to nine views of the activity_comment_share layout: top bar, avatar and
 * cover images, nickname, content, comment and endorse-count texts, an image grid and a bottom
 * bar. There are no included bindings, so the constructor only stores what the subclass passes.
 * The inflate and bind overloads all resolve against activity_comment_share, and those without a
 * component argument use DataBindingUtil's default one.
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

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.ImageGridView;

public abstract class ActivityCommentShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndorseCount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Parameters come in alphabetical field order; the subclass must match each to the right view,
   * and every field is final, so it is set once here.
   */
  protected ActivityCommentShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageGridView imageGridView, ImageView ivAvatar, ImageView ivCover,
      YUITopBarLayout topBar, TextView tvComment, TextView tvContent, TextView tvEndorseCount,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.imageGridView = imageGridView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.topBar = topBar;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvEndorseCount = tvEndorseCount;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ActivityCommentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout params to the inflated view; attachToRoot decides whether
   * the view is also added to root.
   */
  @NonNull
  public static ActivityCommentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCommentShareBinding) DataBindingUtil.<ActivityCommentShareBinding>inflate(inflater, R.layout.activity_comment_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and no attach, so the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityCommentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityCommentShareBinding) DataBindingUtil.<ActivityCommentShareBinding>inflate(inflater, R.layout.activity_comment_share, null, false, component);
  }

  public static ActivityCommentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_comment_share; the returned binding's fields point into that
   * existing view tree.
   */
  public static ActivityCommentShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityCommentShareBinding)bind(component, view, R.layout.activity_comment_share);
  }
}
