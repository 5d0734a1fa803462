/*
 * Fragment base that inflates its layout through data binding and splits start-up into two hooks.
 * onCreateView inflates getLayoutRes() without attaching it to the container, stores the binding
 * and calls initView on its root; onViewCreated then calls loadData with that same view. So
 * initView always runs before loadData, and binding is set for both.
 */
package rainbow.wind.databinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.common.base.IFragmentHost;

import org.jetbrains.annotations.NotNull;

import rainbow.wind.ui.BaseFragment;

public abstract class DataBindingFragment<T extends ViewDataBinding> extends BaseFragment
        implements IFragmentHost {
    public T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        initView(binding.getRoot(), savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == null) return;
        loadData(view, savedInstanceState);
    }

    protected abstract void initView(@NotNull View view, Bundle savedInstanceState);

    protected abstract void loadData(@NotNull View view, Bundle savedInstanceState);

    public T getBinding() {
        return binding;
    }

    @Override
    public abstract int getLayoutRes();

    @Override
    public boolean onBackPressed() {
        // Returns false, so by default the fragment does not consume the back press.
        return false;
    }


}
