package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.share.dialog.LoadingDialog;

public abstract class BaseLazyFragment extends Fragment
{
    public boolean lazyEnabled = false;
    public int pageNum = 1;

    public LoadingDialog loadingDialog;
    public boolean lazyLoaded;
    public View rootView;

    public abstract void loadData();

    public abstract void initView();

    public abstract
    @LayoutRes
    int getLayoutId();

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (!lazyLoaded)
        {
            onFirstResume();
            loadData();
            lazyLoaded = true;
        }
    }

    public void onFirstResume()
    {
    }

    public boolean isLazyEnabled()
    {
        return lazyEnabled;
    }
}
