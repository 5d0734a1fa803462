/*
 * RecyclerView holder that looks up the data binding already attached to its item view.
 */
package rainbow.wind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T dataBinding;

    public DataBindingViewHolder(@NonNull View itemView) {
        super(itemView);
        // Finds a binding only for a view inflated through DataBindingUtil, as
        // DataBindingItemBinder does.
        this.dataBinding = DataBindingUtil.getBinding(itemView);
    }

    public T getDataBinding() {
        return dataBinding;
    }

}
