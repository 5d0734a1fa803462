/*
 * Declares the icon, title, subtitle and unread views of the vh_msg_menu layout, and the static
 * methods that inflate or bind it. Each inflate overload delegates to DataBindingUtil.inflate with
 * R.layout.vh_msg_menu. Each bind overload delegates to ViewDataBinding.bind with that id.
 * Overloads without a component fall back to DataBindingUtil's default one.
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

public abstract class VhMsgMenuBinding extends ViewDataBinding {
  /**
   * The four views are public and final, set only by the constructor.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unread;

  protected VhMsgMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitle, TextView title, TextView unread) {
    // _localFieldCount is how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.unread = unread;
  }

  @NonNull
  public static VhMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its LayoutInflater meaning: when it is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VhMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (VhMsgMenuBinding) DataBindingUtil.<VhMsgMenuBinding>inflate(inflater, R.layout.vh_msg_menu, root, attachToRoot, component);
  }

  @NonNull
  public static VhMsgMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VhMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout parameters.
    return (VhMsgMenuBinding) DataBindingUtil.<VhMsgMenuBinding>inflate(inflater, R.layout.vh_msg_menu, null, false, component);
  }

  public static VhMsgMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VhMsgMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class that the library builds for the view.
    return (VhMsgMenuBinding)bind(component, view, R.layout.vh_msg_menu);
  }
}
