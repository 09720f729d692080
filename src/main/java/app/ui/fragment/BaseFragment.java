package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrovio.common.R;

import app.share.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends Fragment
{
    public ImmersionBar immersionBar;
    public int pageNum = 1;
    public int pageSize = 20;
    public View contentView;
    public View titleBar;
    public boolean loaded = false;

    public LoadingDialog loadingDialog;

    public void openActivity(Class<?> targetActivityClass)
    {
        startActivity(new Intent(getContext(), targetActivityClass));
    }

    public void dismissLoading()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.dismiss();
    }

    public void showLoading()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 是否使用沉浸式
     */
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * 初始化沉浸式时传入的 isWhite 参数
     */
    public boolean isImmersionEnabled() {
        return true;
    }

    private void initImmersionBar(boolean isWhite) {
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).autoDarkModeEnable(false).transparentStatusBar().keyboardEnable(false,35);
        if (isWhite) {
            immersionBar.statusBarDarkFont(true, 0.2f);
        }
        if (titleBar != null) {
            immersionBar.titleBar(titleBar);
        }
        immersionBar.init();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (this.contentView == null)
        {
            this.contentView = inflater.inflate(this.getLayoutId(), container, false);
            this.titleBar = this.contentView.findViewById(R.id.titleBar);
            if (useImmersionBar()) {
                initImmersionBar(isImmersionEnabled());
            }
        } else
        {
            ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (immersionBar != null) {
            ImmersionBar.destroy(this);
        }
    }

    @Override
    public void onDestroyView()
    {
        if (contentView != null)
        {
            if (contentView instanceof ViewGroup)
                ((ViewGroup) contentView).removeAllViews();
            contentView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (hidden)
        {
            if (immersionBar != null) {
                ImmersionBar.destroy(this);
            }
        } else
        {
            if (immersionBar != null) {
                immersionBar.init();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.initData(savedInstanceState);
    }

    public boolean isLoaded()
    {
        return loaded;
    }
}
