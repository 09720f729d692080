/*
 * Two constructors serve code and XML, and a pair of methods forward to SmartRefreshLayout's own
 * refresh calls. Nothing else of the base class is changed.
 */
package com.dorrovio.common.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The app's pull-to-refresh layout: a SmartRefreshLayout that also speaks the SwipeRefreshLayout
 * dialect its screens use ({@code setRefreshing(Boolean)} / {@code isRefreshing}, and
 * {@code setOnRefresh(listener)}). Setting refreshing to true only plays the refresh animation
 * (the listener is not called, as with SwipeRefreshLayout); false finishes the refresh.
 */
public class SwipeLayout extends SmartRefreshLayout
{
    public SwipeLayout(Context context)
    {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setRefreshing(boolean refreshing)
    {
        if (refreshing)
        {
            // The check keeps a repeated true from restarting the animation while a refresh is
            // already showing.
            if (!isRefreshing())
            {
                autoRefreshAnimationOnly();
            }
        } else
        {
            // false always calls finishRefresh, whether or not a refresh is showing.
            finishRefresh();
        }
    }

    /** Same as {@link #setOnRefreshListener(OnRefreshListener)}. */
    public void setOnRefresh(OnRefreshListener listener)
    {
        setOnRefreshListener(listener);
    }
}
