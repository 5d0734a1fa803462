/*
 * Exposes the two views of the item_pic layout, a square image and a delete icon, as typed fields
 * and provides factories to create or attach the binding. All inflate overloads resolve to
 * DataBindingUtil.inflate with R.layout.item_pic, and those without a component fill in the
 * default one. bind attaches to a view tree that was already inflated from that layout.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.imageview.SquareImageView;

import rainbow.wind.app.R;

public abstract class ItemPicBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final ImageView ivDel;

  protected ItemPicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SquareImageView image, ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDel = ivDel;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemPicBinding) DataBindingUtil.<ItemPicBinding>inflate(inflater, R.layout.item_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the root view is not attached and gets no layout parameters from a
    // container, so the caller adds it later.
    return (ItemPicBinding) DataBindingUtil.<ItemPicBinding>inflate(inflater, R.layout.item_pic, null, false, component);
  }

  public static ItemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // bind looks up the binding class through the item_pic layout id, so the view passed must be
    // the root of a tree inflated from that layout.
    return (ItemPicBinding)bind(component, view, R.layout.item_pic);
  }
}
