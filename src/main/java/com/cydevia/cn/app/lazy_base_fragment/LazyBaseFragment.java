package com.cydevia.cn.app.lazy_base_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId() and calls initData() once per view, the first time the fragment is both
 * resumed and visible to the user (a ViewPager page when it is selected, a plain fragment when it
 * resumes). setFragmentTarget() true means this lazy loading; false loads as soon as it resumes.
 */
public abstract class LazyBaseFragment extends Fragment {
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract boolean setFragmentTarget();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loaded = false;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) tryLoad();
    }

    private void tryLoad() {
        if (!loaded && getView() != null && (getUserVisibleHint() || !setFragmentTarget())) {
            loaded = true;
            initData();
        }
    }
}
