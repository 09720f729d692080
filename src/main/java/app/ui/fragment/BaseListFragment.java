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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigInteger;

import app.share.dialog.LoadingDialog;

import app.core.StringDecoder;

public abstract class BaseListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{

    // 页面数量
    public int pageNum = 1;
    // 页面大小
    public int pageSize = 20;
    // 是否加载过
    public boolean loaded = false;
    // 浏览起点
    public BigInteger pageStart = new BigInteger(StringDecoder.decode("UA=="));
    // 视图是否已创建
    public boolean viewCreated;
    // 当前页面已请求数据
    public boolean dataLoaded;

    public LoadingDialog loadingDialog;

    public View rootView;

    public void openActivity(Class<?> targetActivityClass)
    {
        startActivity(new Intent(getContext(), targetActivityClass));
    }

    public abstract void loadData();

    public abstract void initView();

    @LayoutRes
    public abstract int getLayoutId();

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

    @Override
    public void onRefresh()
    {
        pageStart = new BigInteger(StringDecoder.decode("UA=="));
        loadData();
    }

    @Override
    public void onLoadMoreRequested()
    {
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            lazyLoad();
        }
    }

    private void lazyLoad()
    {
        if (!viewCreated || dataLoaded)
        {
            return;
        }
        dataLoaded = true;
        loadData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        if (!viewCreated)
        {
            viewCreated = true;
            initView();
        }
        if (getUserVisibleHint())
        {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public boolean isLoaded()
    {
        return loaded;
    }
}
