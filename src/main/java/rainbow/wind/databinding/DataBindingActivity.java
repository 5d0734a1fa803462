/*
 * Activity base that inflates its layout through data binding and hands the rest of creation to
 * subclasses.
 */
package rainbow.wind.databinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rainbow.wind.ui.BaseActivity;

public abstract class DataBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    public T binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before onCreateProxy runs, because subclasses reach their views
        // through it.
        binding = DataBindingUtil.setContentView(this, getLayoutRes());
        onCreateProxy(savedInstanceState);
    }

    protected abstract void onCreateProxy(@Nullable Bundle savedInstanceState);

    public T getBinding() {
        return binding;
    }

    protected abstract int getLayoutRes();


}
