/*
 * Gives typed access to four views of the activity_contact_us layout: a top bar, a text field, a
 * text-count label and a submit button. The protected constructor stores the views the subclass
 * found. The static inflate and bind overloads all resolve against activity_contact_us, using
 * DataBindingUtil's default component when none is passed.
 */
package rainbow.wind.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.widget.YUITopBarLayout;

import rainbow.wind.app.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editText;

  @NonNull
  public final YUITopBarLayout topBar;

  @NonNull
  public final TextView tvTextCount;

  /**
   * No included layouts here, so unlike bindings with includes no contained binding is registered.
   */
  protected ActivityContactUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editText, YUITopBarLayout topBar, TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.topBar = topBar;
    this.tvTextCount = tvTextCount;
  }

  /**
   * Delegates to the four-argument form with the default component; root supplies layout params
   * and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityContactUsBinding) DataBindingUtil.<ActivityContactUsBinding>inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityContactUsBinding) DataBindingUtil.<ActivityContactUsBinding>inflate(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid for a view inflated from activity_contact_us; the result wraps that view rather
   * than inflating a new one.
   */
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
