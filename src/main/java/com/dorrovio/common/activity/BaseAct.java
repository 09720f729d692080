package com.dorrovio.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovio.common.R;
import com.dorrovio.common.view.layout.SwipeLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import app.share.dialog.LoadingDialog;

/**
 * The base of the app's screens: an AppCompat activity (so a lifecycle owner for
 * bindUntilDestroy) with the loading dialog, paging state, the immersive status bar and the
 * hooks its screens override. Modelled on {@code app.ui.fragment.BaseFragment}.
 */
public abstract class BaseAct extends AppCompatActivity
{
    public ImmersionBar immersionBar;
    public int page = 1;
    public int pageSize = 20;

    public LoadingDialog loadingDialog;

    /** The paging counter under the name some screens use ({@code pageIndex}): the same as {@link #page}. */
    public int getPageIndex()
    {
        return page;
    }

    public void setPageIndex(int pageIndex)
    {
        page = pageIndex;
    }

    /** This screen, for listeners and lambdas that need the activity. */
    public BaseAct getBaseAct()
    {
        return this;
    }

    /** This screen, for code that reads it as {@code activity}. */
    public BaseAct getActivity()
    {
        return this;
    }

    /**
     * Ends a page load of the screen's list (the adapter of the view with id recycler, inside the
     * SwipeLayout with id swipeLayout): the refresh stops and load more is on again; a loaded page
     * replaces the list when it is the first and is appended otherwise, and a page shorter than
     * pageSize ends the list. A failed load keeps the list, steps {@code page} back to the page
     * that failed and lets the footer retry.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void finishRefresh(List<? extends Object> list, boolean success)
    {
        View swipe = findViewById(R.id.swipeLayout);
        if (swipe instanceof SwipeLayout)
        {
            ((SwipeLayout) swipe).setRefreshing(false);
        }
        View recycler = findViewById(R.id.recycler);
        if (!(recycler instanceof RecyclerView)
                || !(((RecyclerView) recycler).getAdapter() instanceof BaseQuickAdapter))
        {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) recycler).getAdapter();
        adapter.setEnableLoadMore(true);
        if (!success)
        {
            if (page > 1)
            {
                page--;
                adapter.loadMoreFail();
            }
            return;
        }
        if (page == 1)
        {
            adapter.setNewData(list);
        } else
        {
            adapter.addData(list);
        }
        if (list.size() < pageSize)
        {
            adapter.loadMoreEnd();
        } else
        {
            adapter.loadMoreComplete();
        }
    }

    public void openActivity(Class<?> targetActivityClass)
    {
        startActivity(new Intent(this, targetActivityClass));
    }

    public void showLoading()
    {
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing())
        {
            loadingDialog.show();
        }
    }

    public void showProgress()
    {
        showLoading();
    }

    public void showProgressDialog()
    {
        showLoading();
    }

    public void dismissLoading()
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading()
    {
        dismissLoading();
    }

    /** A request failed: the loading dialog goes away. */
    public void onRequestError()
    {
        dismissLoading();
    }

    /** Sets up the screen's views; screens that have views to set up override it. */
    public void initViews()
    {
    }

    public View findCachedViewById(@IdRes int id)
    {
        return findViewById(id);
    }

    /** Makes the status bar translucent (content drawn under it) or opaque. */
    public void setTranslucentStatus(boolean on)
    {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on)
        {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else
        {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);
    }

    /** Whether the status bar is made transparent over the title bar. */
    public boolean useImmersionBar()
    {
        return true;
    }

    /** Whether the status bar uses dark icons on the light title bar. */
    public boolean useDefaultStyle()
    {
        return true;
    }

    /** Whether the view with id titleBar is shown. */
    public boolean isTitleBarVisible()
    {
        return true;
    }

    /** Whether the screen may be closed by a swipe; this build has no swipe-back layout. */
    public boolean isSwipeEnabled()
    {
        return true;
    }

    /** Whether the screen may be closed by a swipe; this build has no swipe-back layout. */
    public boolean isSwipeBackEnabled()
    {
        return isSwipeEnabled();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        View titleBar = findViewById(R.id.titleBar);
        if (titleBar != null && !isTitleBarVisible())
        {
            titleBar.setVisibility(View.GONE);
        }
        if (useImmersionBar())
        {
            immersionBar = ImmersionBar.with(this).transparentStatusBar();
            if (useDefaultStyle())
            {
                immersionBar.statusBarDarkFont(true, 0.2f);
            }
            if (titleBar != null && isTitleBarVisible())
            {
                immersionBar.titleBar(titleBar);
            }
            immersionBar.init();
        }
    }

    @Override
    protected void onDestroy()
    {
        dismissLoading();
        super.onDestroy();
    }
}
