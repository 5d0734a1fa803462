/*
 * Declares the reply input field, the reply image and the reply text view of layout_bottom_reply,
 * and the factory methods that inflate or bind that layout. The inflate overloads call
 * DataBindingUtil.inflate with R.layout.layout_bottom_reply. The bind overloads call
 * ViewDataBinding.bind with the same id. Passing no DataBindingComponent means the default
 * component from DataBindingUtil is used.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;

public abstract class LayoutBottomReplyBinding extends ViewDataBinding {
  /**
   * The three views are final and set only by the constructor.
   */
  @NonNull
  public final EditText etReplay;

  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final TextView tvReply;

  protected LayoutBottomReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etReplay, ImageView ivReplyImage, TextView tvReply) {
    // _localFieldCount is the number of observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.etReplay = etReplay;
    this.ivReplyImage = ivReplyImage;
    this.tvReply = tvReply;
  }

  @NonNull
  public static LayoutBottomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutBottomReplyBinding) DataBindingUtil.<LayoutBottomReplyBinding>inflate(inflater, R.layout.layout_bottom_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBottomReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated without a parent and is not attached.
    return (LayoutBottomReplyBinding) DataBindingUtil.<LayoutBottomReplyBinding>inflate(inflater, R.layout.layout_bottom_reply, null, false, component);
  }

  public static LayoutBottomReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBottomReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to create for the given view.
    return (LayoutBottomReplyBinding)bind(component, view, R.layout.layout_bottom_reply);
  }
}
