package com.alibaba.baichuan.trade.biz.applink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.alibclinkpartner.smartlink.callback.ALPSmartLinkCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcApplink;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeContext;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeContextManager;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeShowParam;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTaokeParam;
import com.alibaba.baichuan.trade.biz.core.config.AlibcConfigService;
import com.alibaba.baichuan.trade.biz.core.config.model.ActionDO;
import com.alibaba.baichuan.trade.biz.core.config.model.ParamDO;
import com.alibaba.baichuan.trade.biz.core.route.base.UrlRequest;
import com.alibaba.baichuan.trade.biz.core.route.callback.InterceptorCallback;
import com.alibaba.baichuan.trade.biz.urlroute.AlibcUriContext;
import com.alibaba.baichuan.trade.biz.utils.AlibcTradeHelper;
import com.alibaba.baichuan.trade.biz.webview.AlibcUrlBus;
import com.alibaba.baichuan.trade.common.utils.AlarmUtils;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.alibaba.baichuan.trade.common.utils.ExecutorServiceUtils;

import app.core.StringDecoder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AlibcAppLinkInterceptor implements AlibcUrlBus.IUrlInterceptor {
    public static AlibcAppLinkInterceptor instance;


    public static String[] sclickUrlPatterns = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    public boolean handled = false;

    private String resolveBackUrl(AlibcTradeShowParam showParam) {
        return showParam != null ? showParam.getBackUrl() : StringDecoder.decode("");
    }

    private void setHandled(boolean value) {
        handled = value;
    }

    private boolean finishWithCart(final WebView webView) {
        if (webView == null) {
            return false;
        }
        ExecutorServiceUtils.getInstance().postUITask(new Runnable() {
            @Override
            public void run() {
                //已经在主线程了
                AlibcTradeContext tradeContext = AlibcTradeContextManager.getContext(webView);
                if (tradeContext != null) {
                    AlibcTradeResult tradeResult = new AlibcTradeResult();
                    tradeResult.resultType = AlibcResultType.TYPECART;
                    if (tradeContext.callback != null) {
                        tradeContext.callback.onTradeSuccess(tradeResult);
                    }
                    if (tradeContext.activity != null && tradeContext.activity.get() != null) {
                        tradeContext.activity.get().finish();
                    }
                }
            }
        });
        return true;
    }

    private boolean openInApplink(WebView webView, String url) {
        if (AlibcApplink.getInstance().isApplinkSupported(StringDecoder.decode(""))) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            webView.getContext().startActivity(intent);
            return true;
        }

        return false;

    }


    private boolean openShop(WebView webView, String url, AlibcTradeContext context) {
        AlibcTradeShowParam showParam = context.showParam;
        if (showParam == null || !showParam.getOpenType().equals(AlibcTradeShowParam.OpenType.Auto)) {
            return false;
        }
        AlibcUriContext pageContext = new AlibcUriContext(url);
        String sellerId = pageContext.getQueryParameter(StringDecoder.decode(""));
        AlibcTradeContext tradeContext = AlibcTradeContextManager.getContext(webView);
        if (tradeContext == null) {
            return false;
        }

        final AlibcTradeTaokeParam taokeParams = tradeContext.taokeParam;
        final AlibcTradeShowParam showParams = tradeContext.showParam;

        final CountDownLatch latch = new CountDownLatch(1);
        String originUrl = showParams.getDegradeUrl();
        if (TextUtils.isEmpty(showParams.getDegradeUrl())) {
            originUrl = url;
        }


        AlibcApplink.getInstance().jumpShop(tradeContext.activity.get(), sellerId, originUrl,
                showParams.getNativeOpenFailedMode(),
                resolveBackUrl(showParams),
                showParams == null ? StringDecoder.decode("") : showParams.getClientType(),
                taokeParams, tradeContext.urlParam,
                new ALPSmartLinkCallback() {

                    @Override
                    public void getLinkUrl(boolean success, String appLinkUrl, String webResourceURL, int errCode) {
                        AlibcAppLinkInterceptor.updateHandled(AlibcAppLinkInterceptor.this, success);
                        if (!success) {
                            String setByFailModeUrl = AlibcTradeHelper.setUrlByFailMode(showParams.getNativeOpenFailedMode(),
                                    tradeContext.showParam.getDegradeUrl(), webResourceURL);
                            if (!TextUtils.isEmpty(setByFailModeUrl)) {
                                AlibcLogger.i(StringDecoder.decode(""),
                                        StringDecoder.decode("") + setByFailModeUrl);
                                webView.loadUrl(setByFailModeUrl);
                            }
                        }
                        latch.countDown();
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            AlibcLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return handled;
    }

    private boolean openDetail(WebView webView, String url, AlibcTradeContext context) {
        AlibcTradeShowParam showParam = context.showParam;
        if (showParam == null || !showParam.getOpenType().equals(AlibcTradeShowParam.OpenType.Auto)) {
            return false;
        }
        AlibcUriContext pageContext = new AlibcUriContext(url);
        String itemId = pageContext.getQueryParameter(StringDecoder.decode(""));
        AlibcTradeContext tradeContext;
        final AlibcTradeShowParam showParams;
        final AlibcTradeTaokeParam taokeParams;
        tradeContext = AlibcTradeContextManager.getContext(webView);
        if (TextUtils.isEmpty(itemId) || tradeContext == null) {
            return false;
        }
        taokeParams = tradeContext.taokeParam;
        showParams = tradeContext.showParam;

        final CountDownLatch latch = new CountDownLatch(1);
        String originUrl = showParams.getDegradeUrl();
        if (TextUtils.isEmpty(showParams.getDegradeUrl())) {
            originUrl = url;
        }

        AlibcApplink.getInstance().jumpDetail(tradeContext.activity.get(), itemId, originUrl,
                showParams.getNativeOpenFailedMode(),
                resolveBackUrl(showParams),
                showParams == null ? StringDecoder.decode("") : showParams.getClientType(),
                taokeParams, tradeContext.urlParam,
                new ALPSmartLinkCallback() {

                    @Override
                    public void getLinkUrl(boolean success, String appLinkUrl, String webResourceURL, int errCode) {
                        AlibcAppLinkInterceptor.updateHandled(AlibcAppLinkInterceptor.this, success);
                        if (!success) {
                            String setByFailModeUrl = AlibcTradeHelper.setUrlByFailMode(showParams.getNativeOpenFailedMode(),
                                    tradeContext.showParam.getDegradeUrl(), webResourceURL);
                            if (!TextUtils.isEmpty(setByFailModeUrl)) {
                                AlibcLogger.i(StringDecoder.decode(""),
                                        StringDecoder.decode("") + setByFailModeUrl);
                                webView.loadUrl(setByFailModeUrl);
                            }
                        }
                        latch.countDown();
                    }
                });

        try {
            latch.await();
        } catch (InterruptedException e) {
            AlibcLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return handled;
    }

    private boolean openTbUri(WebView webView, String url, AlibcTradeContext context) {
        AlibcTradeShowParam showParam = context.showParam;
        if (showParam == null || !showParam.getOpenType().equals(AlibcTradeShowParam.OpenType.Auto)) {
            return false;
        }

        AlibcTradeContext tradeContext = AlibcTradeContextManager.getContext(webView);
        final AlibcTradeTaokeParam taokeParams = tradeContext.taokeParam;
        final AlibcTradeShowParam showParams = tradeContext.showParam;

        final CountDownLatch latch = new CountDownLatch(1);
        String originUrl = showParams.getDegradeUrl();
        if (TextUtils.isEmpty(showParams.getDegradeUrl())) {
            originUrl = url;
        }

        AlibcApplink.getInstance().jumpTBURI(tradeContext.activity.get(), url, originUrl,
                showParams.getNativeOpenFailedMode(),
                resolveBackUrl(showParams),
                showParams == null ? StringDecoder.decode("") : showParams.getClientType(),
                taokeParams, tradeContext.urlParam,
                new ALPSmartLinkCallback() {

                    @Override
                    public void getLinkUrl(boolean success, String appLinkUrl, String webResourceURL, int errCode) {
                        AlibcAppLinkInterceptor.updateHandled(AlibcAppLinkInterceptor.this, success);
                        if (!success) {
                            String setByFailModeUrl = AlibcTradeHelper.setUrlByFailMode(showParams.getNativeOpenFailedMode(),
                                    tradeContext.showParam.getDegradeUrl(), webResourceURL);
                            if (!TextUtils.isEmpty(setByFailModeUrl)) {
                                AlibcLogger.i(StringDecoder.decode(""),
                                        StringDecoder.decode("") + setByFailModeUrl);
                                webView.loadUrl(setByFailModeUrl);
                            }
                        }
                        latch.countDown();
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            AlibcLogger.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return handled;
    }

    public synchronized static AlibcAppLinkInterceptor getInstance() {
        if (instance == null) {
            instance = new AlibcAppLinkInterceptor();
        }
        return instance;
    }

    public static void updateHandled(AlibcAppLinkInterceptor interceptor, boolean handled) {
        interceptor.setHandled(handled);
    }

    @Override
    public boolean interceptor(WebView webView, String url, InterceptorCallback callback, UrlRequest urlRequest) {
        AlibcTradeContext tradeContext = AlibcTradeContextManager.getContext(webView);
        if (url == null || webView == null || tradeContext == null) {
            AlarmUtils.alarm(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        if (tradeContext.showParam == null) {
            return false;
        }

        if (urlRequest == null) {
            return false;
        }

        //白名单判断不需要applink
        boolean verifyResult = AlibcTradeHelper.verifyUrl(AlibcConfigService.getInstance().getUrls(), urlRequest.getUrl());
        if (verifyResult) {
            AlibcLogger.i(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        List<ActionDO> actionDOList = urlRequest.getActionPriorityList();
        if (actionDOList == null || actionDOList.size() == 0) {
            return false;
        }
        boolean isApplinkUrl = false;
        for (ActionDO actionDO : actionDOList) {
            String openType = actionDO.getOpenType();
            if (StringDecoder.decode("").equals(openType)) {
                isApplinkUrl = true;
                break;
            }
        }

        if (!isApplinkUrl) {
            return false;
        }

        if (!tradeContext.showParam.getOpenType().equals(AlibcTradeShowParam.OpenType.Auto)) {
            return false;
        }

        for (ActionDO actionDO : actionDOList) {
            if (StringDecoder.decode("").equals(actionDO.getOpenType())) {
                ParamDO paramDO = actionDO.getParam();
                if (StringDecoder.decode("").equals(paramDO.getClientPage())) {
                    return openDetail(webView, url, tradeContext);
                } else if (StringDecoder.decode("").equals(paramDO.getClientPage())) {
                    return openShop(webView, url, tradeContext);
                } else if (StringDecoder.decode("").equals(paramDO.getClientPage())) {
                    return finishWithCart(webView);
                } else if (StringDecoder.decode("").equals(paramDO.getClientPage())) {
                    return openInApplink(webView, url);
                } else {
                    return openTbUri(webView, url, tradeContext);
                }
            }
        }
        return false;
    }


}
