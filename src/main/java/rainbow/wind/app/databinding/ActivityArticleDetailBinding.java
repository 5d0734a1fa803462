/*
 * Gives typed access to the views of the activity_article_detail layout: a top bar, a refresh
 * layout, an image browser and the included bottom reply bar, which has a binding of its own. The
 * static inflate methods create the layout and its binding together. The bind methods wrap a view
 * that has already been inflated. Both go through DataBindingUtil, which picks the concrete
 * subclass for the layout id.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;
import rainbow.wind.widget.CommentImageBrowser;
import rainbow.wind.widget.refresh.YUIRefreshLayout;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomReplyBinding bottomReplay;

  @NonNull
  public final CommentImageBrowser commentImageBrowser;

  @NonNull
  public final YUIRefreshLayout refreshLayout;

  @NonNull
  public final YUITopBarLayout topBar;

  protected ActivityArticleDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomReplyBinding bottomReplay, CommentImageBrowser commentImageBrowser,
      YUIRefreshLayout refreshLayout, YUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomReplay = bottomReplay;
    // Makes this binding the container of the included one, so rebind requests from the bottom bar
    // are handled through this binding.
    setContainedBinding(this.bottomReplay);
    this.commentImageBrowser = commentImageBrowser;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is whatever was set with
    // DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params for the new root view; with true,
    // the view is also added to root.
    return (ActivityArticleDetailBinding) DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view comes back unattached and gets no layout params from a
    // parent.
    return (ActivityArticleDetailBinding) DataBindingUtil.<ActivityArticleDetailBinding>inflate(inflater, R.layout.activity_article_detail, null, false, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for this layout id from an already inflated view and casts it to this
    // type.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
