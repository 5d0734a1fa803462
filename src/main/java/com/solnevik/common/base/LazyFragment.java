/*
 * Defers a fragment's data load until its view exists and the user visibility hint is true, then
 * runs lazyLoad once per view lifetime. onCreateView and setUserVisibleHint both funnel into
 * isCanLoadData, so the load fires on whichever comes last. Hiding an already loaded fragment
 * calls stopLoad, and onDestroyView resets both flags so a recreated view loads again.
 */
package com.solnevik.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    protected boolean isViewInit = false;//视图是否初始化完成

    public boolean isLoad = false;//是否已经触发了懒加载

    protected final String TAG = "LazyLoadFragment";

    private View view;

    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When isViewInit is still true, the earlier inflated view is reused and initView is
        // skipped.
        if(!isViewInit){
            view = inflater.inflate(setContentView(), container, false);
            initView();
        }
        isViewInit = true;
        isCanLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        // setUserVisibleHint can arrive before onCreateView, so nothing loads until the view
        // exists.
        if (!isViewInit) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
            }
            isLoad = true;
        } else {
            if (isLoad) {
                // stopLoad runs on every hidden hint while isLoad stays true, since the flag is
                // not cleared here.
                stopLoad();
            }
        }
    }

    /**
     * 已加载过的Fragment变为不可见时回调，子类可重写以停止请求或清理数据。
     */
    protected void stopLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInit = false;
        isLoad = false;
    }

    protected <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

    protected View getContentView() {
        return view;
    }
}
