/*
 * Declares the close image and the open text view of the item_message_tip layout, plus the factory
 * methods that build a binding for it. The inflate overloads route to DataBindingUtil.inflate with
 * R.layout.item_message_tip. The bind overloads route to ViewDataBinding.bind with that id.
 * Overloads without a DataBindingComponent fall back to DataBindingUtil's default component.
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

public abstract class ItemMessageTipBinding extends ViewDataBinding {
  /**
   * ivClose and tvOpen are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpen;

  protected ItemMessageTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvOpen) {
    // _localFieldCount is how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemMessageTipBinding) DataBindingUtil.<ItemMessageTipBinding>inflate(inflater, R.layout.item_message_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ItemMessageTipBinding) DataBindingUtil.<ItemMessageTipBinding>inflate(inflater, R.layout.item_message_tip, null, false, component);
  }

  public static ItemMessageTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id decides which binding class the library creates for the given view.
    return (ItemMessageTipBinding)bind(component, view, R.layout.item_message_tip);
  }
}
