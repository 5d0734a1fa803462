/*
 * Gives typed access to the views of the activity_article_share layout: the top bar, a scroll
 * view, the author's avatar, name and score, the article text, an image grid and a bottom bar.
 * Each field is set once, in the constructor, from the inflated tree. The inflate overloads create
 * the layout and its binding in one step, with or without a parent. The bind overloads wrap a view
 * that is already inflated. Every overload without a component argument uses DataBindingUtil's
 * default component.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.ImageGridView;

public abstract class ActivityArticleShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageGridView imageGridView;

  @NonNull
  public final ImageView ivArticleUserAvatar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleScore;

  @NonNull
  public final TextView tvArticleUserName;

  /**
   * Receives the views already found in the inflated tree; the fields stay fixed for the life of
   * the binding.
   */
  protected ActivityArticleShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageGridView imageGridView, ImageView ivArticleUserAvatar,
      ScrollView scrollView, YUITopBarLayout topBar, TextView tvArticleContent,
      TextView tvArticleScore, TextView tvArticleUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.imageGridView = imageGridView;
    this.ivArticleUserAvatar = ivArticleUserAvatar;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleScore = tvArticleScore;
    this.tvArticleUserName = tvArticleUserName;
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityArticleShareBinding) DataBindingUtil.<ActivityArticleShareBinding>inflate(inflater, R.layout.activity_article_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return (ActivityArticleShareBinding) DataBindingUtil.<ActivityArticleShareBinding>inflate(inflater, R.layout.activity_article_share, null, false, component);
  }

  public static ActivityArticleShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArticleShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for this layout from an inflated view and casts it to this type.
    return (ActivityArticleShareBinding)bind(component, view, R.layout.activity_article_share);
  }
}
