/*
 * Multitype list binder whose item views are inflated through data binding and held in a
 * DataBindingViewHolder. onCreateViewHolder inflates getLayoutRes() and wraps the root; the holder
 * then reads the binding back from that root view. onBindViewHolder passes the holder, its binding
 * and the item to the subclass hook, then installs a click listener that forwards to an optional
 * OnItemClickListener.
 */
package rainbow.wind.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevik.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public abstract class DataBindingItemBinder<T,D extends ViewDataBinding> extends ItemViewBinder<T,DataBindingViewHolder<D>> {

    private OnItemClickListener<T, D> onItemClickListener;

    @NotNull
    @Override
    public DataBindingViewHolder<D> onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        D binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false);
        DataBindingViewHolder<D> viewHolder = new DataBindingViewHolder<>(binding.getRoot());
        //执行pendingBuild代码
        viewHolder.getDataBinding().executePendingBindings();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull DataBindingViewHolder<D> holder, @NotNull T item) {
        onBindViewHolder(holder, holder.getDataBinding(), item);
        // A new listener is set on every bind so the lambda captures the current item; the
        // listener field is read at click time, so setting it later still takes effect.
        holder.itemView.setOnClickListener((v) -> {
            if (onItemClickListener == null) return;
            onItemClickListener.onItemClick(holder, item);
        });
    }

    protected abstract int getLayoutRes();
    /**
     * 绑定数据，和ViewDataBinding中的variable交互
     * @param holder 当前item的holder
     * @param binding 当前item的DataBinding类
     * @param data item的值
     */
    protected abstract void onBindViewHolder(@NotNull DataBindingViewHolder<D> holder,
                                             @NotNull D binding,
                                             @NotNull T data);

    public OnItemClickListener<T, D> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T, D> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T, D extends ViewDataBinding> {
        void onItemClick(DataBindingViewHolder<D> holder, T data);
    }

}
