/*
 * Exposes the views of the item_notify layout as typed fields and offers static factories that
 * either inflate that layout or attach to one already inflated. Every inflate overload leads to
 * DataBindingUtil.inflate with R.layout.item_notify. The shorter overloads only add
 * DataBindingUtil's default component. The bind overloads find the binding for an existing view
 * tree through the same layout id. The included swipe-delete layout arrives as its own binding,
 * itemDel, which the constructor registers as contained so its rebinds are scheduled through this
 * binding.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.app.R;
import rainbow.wind.widget.CoverImageView;

public abstract class ItemNotifyBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ItemSwipeDelBinding itemDel;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemNotifyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, ItemSwipeDelBinding itemDel, CoverImageView ivCover, TextView tvContent,
      TextView tvCover, TextView tvGrade, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.itemDel = itemDel;
    // Registering itemDel as a contained binding makes this binding its container, so the included
    // layout's pending work is driven from here. It comes after the assignment because it uses the
    // stored reference.
    setContainedBinding(this.itemDel);
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvCover = tvCover;
    this.tvGrade = tvGrade;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemNotifyBinding) DataBindingUtil.<ItemNotifyBinding>inflate(inflater, R.layout.item_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false returns a detached tree, and the caller must add
    // getRoot() to a parent itself.
    return (ItemNotifyBinding) DataBindingUtil.<ItemNotifyBinding>inflate(inflater, R.layout.item_notify, null, false, component);
  }

  public static ItemNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNotifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemNotifyBinding)bind(component, view, R.layout.item_notify);
  }
}
