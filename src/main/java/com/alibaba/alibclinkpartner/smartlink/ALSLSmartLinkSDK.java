package com.alibaba.alibclinkpartner.smartlink;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.alibclinkpartner.smartlink.http.HttpClient;
import com.alibaba.alibclinkpartner.smartlink.http.HttpResponse2;
import com.alibaba.alibclinkpartner.smartlink.report.event.DegradeEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.InitEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.JumpSuccessEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.MatchEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.MatchListEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.OpenEvent;
import com.alibaba.alibclinkpartner.smartlink.report.event.OpenSuccessEvent;
import com.alibaba.alibclinkpartner.smartlink.callback.ALPSmartLinkCallback;
import com.alibaba.alibclinkpartner.smartlink.config.ALSLConfigration;
import com.alibaba.alibclinkpartner.smartlink.config.ALSLContext;
import com.alibaba.alibclinkpartner.smartlink.config.ALSLUri;
import com.alibaba.alibclinkpartner.smartlink.data.MatrixAppInfoDetail;
import com.alibaba.alibclinkpartner.smartlink.data.SafeConfig;
import com.alibaba.alibclinkpartner.smartlink.data.SmartLinkData;
import com.alibaba.alibclinkpartner.smartlink.data.SmartLinkDetail;
import com.alibaba.alibclinkpartner.smartlink.data.SmartLinkSwitch;
import com.alibaba.alibclinkpartner.smartlink.manager.ALSLAppCheckManager;
import com.alibaba.alibclinkpartner.smartlink.manager.ActivityLifecycleTracker;
import com.alibaba.alibclinkpartner.smartlink.manager.EventDispatcher;
import com.alibaba.alibclinkpartner.smartlink.util.ALSLLogUtil;
import com.alibaba.alibclinkpartner.smartlink.util.ALSLSystemUtil;
import com.alibaba.alibclinkpartner.smartlink.util.LocalStore;
import com.alibaba.alibclinkpartner.smartlink.util.ParamUtil;
import com.alibaba.alibclinkpartner.smartlink.util.StringUtil;
import com.alibaba.alibclinkpartner.smartlink.util.UrlUtil;
import com.ta.utdid2.device.UTDevice;

import app.core.StringDecoder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ALSLSmartLinkSDK {



	public static void getBackUrlPackage() {
		try {

			long validtime = (Long) LocalStore.get(StringDecoder.decode(""), 0l);
			long lastTime = (Long) LocalStore.get(StringDecoder.decode(""), 0l);
			if (System.currentTimeMillis() - lastTime < validtime) {
				ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
				return;// 未过期
			}
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			AsyncRunner.execute(new Runnable() {
				public void run() {
					HttpResponse2 response = HttpClient.request(StringDecoder.decode(""), null);
					if (response.code == 200) {
						try {
							JSONObject backUrlJson = new JSONObject(response.body);
							SafeConfig safeConfig = new SafeConfig();
							long vTime = backUrlJson.getLong(StringDecoder.decode(""));
							List<String> bList = ParamUtil.toStringList(backUrlJson.getJSONArray(StringDecoder.decode("")));
							safeConfig.setValidtime(vTime);
							safeConfig.setWhiteList(bList);
							LocalStore.putObject(StringDecoder.decode(""), safeConfig);
							LocalStore.put(StringDecoder.decode(""), vTime);
							LocalStore.put(StringDecoder.decode(""), System.currentTimeMillis() / 1);
							ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + backUrlJson);
						} catch (Exception e) {

						}

					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getH5DegradeUrl(ALSLUri config) {
		String h5Url;
		if (config.degradeH5Url != null && config.degradeH5Url.length() > 0) {
			h5Url = config.degradeH5Url;
		} else {
			h5Url = config.url;
		}
		if (h5Url.contains(StringDecoder.decode(""))) {
			h5Url = h5Url + StringDecoder.decode("");
		} else {
			h5Url = h5Url + StringDecoder.decode("");
		}
		return h5Url;
	}

	public static String getRegexUrl(ALSLUri config, MatrixAppInfoDetail entryDetail) {
		String schemaStr = entryDetail.uri;// 入口规则
		Pattern p = Pattern.compile(StringDecoder.decode(""));
		Matcher m = p.matcher(entryDetail.uri);
		while (m.find()) {
			String placeholder = m.group(0);
			if (TextUtils.equals(StringDecoder.decode(""), placeholder) || TextUtils.equals(StringDecoder.decode(""), placeholder)) {
				if (!TextUtils.isEmpty(config.url)) {
					schemaStr = schemaStr.replace(StringDecoder.decode(""), UrlUtil.encode(config.url));
				} else {
					schemaStr = schemaStr.replace(StringDecoder.decode(""), "");
				}
			} else if (TextUtils.equals(StringDecoder.decode(""), placeholder) || TextUtils.equals(StringDecoder.decode(""), placeholder)) {
				if (!TextUtils.isEmpty(config.backUrl)) {
					schemaStr = schemaStr.replace(StringDecoder.decode(""), UrlUtil.encode(config.backUrl));
				} else {
					schemaStr = schemaStr.replace(StringDecoder.decode(""), "");
				}
			} else {
				if (placeholder.length() < 3) {
					continue;
				}
				String bbStr = placeholder.substring(2, placeholder.length() - 1);

				// 取不到参数名的占位符直接移除
				if (TextUtils.isEmpty(bbStr)) {
					schemaStr = schemaStr.replace(placeholder, "");
					continue;
				}
				if (bbStr.contains(StringDecoder.decode(""))) {
					bbStr = bbStr.substring(1, bbStr.length() - 1);
				}
				if (TextUtils.isEmpty(bbStr)) {
					schemaStr = schemaStr.replace(placeholder, "");
					continue;
				}
				if (config.extraParam != null) {
					String xxStr = (String) config.extraParam.get(bbStr);
					if (TextUtils.isEmpty(xxStr)) {
						xxStr = "";
					}
					schemaStr = schemaStr.replace(placeholder, UrlUtil.encode(xxStr));
					config.extraParam.remove(bbStr);
				}

			}
		}

		return schemaStr;
	}

	public static void getSmartLinkSwitch() {
		try {
			long lastTime = (Long) LocalStore.get(StringDecoder.decode(""), 0l);
			if (System.currentTimeMillis() - lastTime < 5 * 60 * 1000l) {
				ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
				return;// 未过期
			}
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			AsyncRunner.execute(new Runnable() {
				public void run() {
					LocalStore.put(StringDecoder.decode(""), System.currentTimeMillis() / 1);
					HttpResponse2 response = HttpClient.request(StringDecoder.decode(""), null);
					if (response.code == 200) {
						try {
							JSONObject backUrlJson = new JSONObject(response.body);
							SmartLinkSwitch switchObj = new SmartLinkSwitch();
							switchObj.smartLinkSwitch = backUrlJson.getBoolean(StringDecoder.decode(""));
							switchObj.smartLinkGray = backUrlJson.getInt(StringDecoder.decode(""));
							LocalStore.putObject(StringDecoder.decode(""), switchObj);
							ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + switchObj);
						} catch (Exception e) {

						}

					}
				}

			});
		} catch (Exception e) {
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
		}
	}

	public static void go2DegradeWithUrl(ALSLUri config, String downloadUrl, boolean match, ALPSmartLinkCallback callback, int dCode) {
		if (config.degradeType == ALSLUri.ALSLdegradeType.NONE) {
			callback.getLinkUrl(false, config.target, "", dCode);
		} else if (config.degradeType == ALSLUri.ALSLdegradeType.H5) {
			callback.getLinkUrl(false, config.target, getH5DegradeUrl(config), dCode);
		} else if (config.degradeType == ALSLUri.ALSLdegradeType.Download) {
			callback.getLinkUrl(false, config.target, downloadUrl, dCode);
		} else {
			callback.getLinkUrl(false, config.target, getH5DegradeUrl(config), dCode);
		}

		//这里发送降级数据 降级快照，判断入口，短连接降级
		DegradeEvent degradeEvent = new DegradeEvent();

		degradeEvent.target = config.target;

		degradeEvent.degradeUrl = getH5DegradeUrl(config);
		degradeEvent.url = config.url;
		degradeEvent.degradeType = config.degradeType;
		degradeEvent.matched = match;
		EventDispatcher.dispatch(degradeEvent);
	}

	/**
	 * 方法名称: init
	 * 描       述: sdk初始化
	 * 注意事项: 公用参数不能为空
	 * @param application sdk公用上下文参数 内部会注册app的生命周期回调，不能为空
	 * @param appkey 应用的appkey
	 * @return int
	 */
	public static int init(Application application, String appkey) {
		if (null == application) {
			ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return 301;
		}
		if (ALSLContext.instance().isInit()) {
			ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return 201;
		}
		ALSLContext.instance().initContext(application, appkey);
		LocalStore.init(application, StringDecoder.decode(""));
		//基础数据上报
		InitEvent initEvent = new InitEvent();
		EventDispatcher.dispatch(initEvent);

		ALSLConfigration.getMatrixAppList(application);
		getSmartLinkSwitch();//开关查询
		if (Build.VERSION.SDK_INT >= 14) {//注册生命周期回调
			application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
		}


		getBackUrlPackage();//获取安全白名单配置
		ALSLContext.instance().setInit(true);
		ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		return 201;
	}

	public static void isSmartOpen(Context context, ALSLUri config, ALPSmartLinkCallback callback, String downloadUrl) {

		int ucode = Math.abs(UTDevice.getUtdid(context).hashCode()) % 10000;//设备取模
		SmartLinkSwitch switchObj = (SmartLinkSwitch) LocalStore.getObject(StringDecoder.decode(""), new SmartLinkSwitch());
		if (switchObj == null) {
			return;
		}

		boolean isGray = ucode < switchObj.smartLinkGray;

		if (!switchObj.smartLinkSwitch || !isGray || ALSLContext.instance().disableSmartLink) {
			go2DegradeWithUrl(config, downloadUrl, false, callback, 310);

			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		} else {
			//进行比配跳转
			openUrlWithSmart(context, config, downloadUrl, callback);
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		}
	}

	/**
	 * 方法名称: openUrl
	 * 描       述: 触发智能链路，需要传入规定的参数
	 * 注意事项:
	 * @param context    上下文
	 * @param config     配置参数
	 * @param iCallback  回调
	 * @return void
	 */
	public static void openUrl(Context context, ALSLUri config, ALPSmartLinkCallback iCallback) {

		if (!ALSLContext.instance().isInit()) {
			ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}

		if (context == null) {
			ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}

		//上报调用打开入口数据
		OpenEvent openEvent = new OpenEvent();
		openEvent.target = config.target;
		openEvent.url = config.url;
		openEvent.degradeType = config.degradeType;
		EventDispatcher.dispatch(openEvent);

		MatrixAppInfoDetail entryData = ALSLConfigration.sMatrixAPPData.appinfo.get(config.target);
		String downloadUrl = "";
		if (entryData == null) {
			//移动矩阵拿不到要跳转入口的配置时
		} else {
			if (tryOpenApp(context, config, entryData)) {
				//事件上报
				iCallback.getLinkUrl(true, config.target, getH5DegradeUrl(config), 202);

				//请求跳转成功，这里上报
				OpenSuccessEvent openSuccessEvent = new OpenSuccessEvent();
				openSuccessEvent.target = config.target;
				openSuccessEvent.url = config.url;
				openSuccessEvent.degradeType = config.degradeType;
				EventDispatcher.dispatch(openSuccessEvent);
				return;
			}
			downloadUrl = entryData.downloadUrl;
		}
		//尝试智能短连比配
		isSmartOpen(context, config, iCallback, downloadUrl);
	}

	public static void openUrlWithSmart(Context context, ALSLUri config, String downloadUrl, ALPSmartLinkCallback iCallback) {

		ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
		AsyncRunner.execute(new Runnable() {
			@Override
			public void run() {
				ALSLConfigration.updateSmartLinkData(context, ALSLContext.instance().appkey);

			}
		});
		if (ALSLConfigration.sSmartLinkData.data == null) {//没拿到最新的数据
			ALSLConfigration.sSmartLinkData = (SmartLinkData) LocalStore.getObject(StringDecoder.decode(""), new SmartLinkData());
		}
		List<SmartLinkDetail> smartLinkRegex = ALSLConfigration.sSmartLinkData.data;

		if (smartLinkRegex == null || smartLinkRegex.size() == 0) {
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			go2DegradeWithUrl(config, downloadUrl, false, iCallback, 302);
			//短连数据拉取失败，这里降级
			return;
		}


		//这里发送 开始比配
		MatchEvent matchEvent = new MatchEvent();
		matchEvent.url = config.url;
		matchEvent.target = config.target;
		matchEvent.degradeType = config.degradeType;
		EventDispatcher.dispatch(matchEvent);

		List<String> match = new ArrayList<String>();
		for (SmartLinkDetail smartLinkDetail : smartLinkRegex) {
			List<String> patterns = smartLinkDetail.patterns;
			List<String> excludes = smartLinkDetail.excludes;
			String appKey = ALSLContext.instance().appkey;
			if (excludes != null && excludes.size() > 0 && excludes.contains(appKey)) {
				ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
				continue;
			}
			if (patterns.size() == 0) {
				//比配的规则不能为空
				continue;
			}
			for (String pattern : patterns) {

				if (Pattern.compile(pattern).matcher(config.url).matches()) {
					match.addAll(smartLinkDetail.targets);
					break;//一对规则配了就可以了
				}
			}
			if (match.size() > 0) {//匹配到了规则直接拿跳转目标列表去遍历
				ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + match.size());
				break;
			}
		}

		if (match.size() > 0) {
			//遍历目标列表，成功就跳转
			MatchListEvent matchListEvent = new MatchListEvent();
			matchListEvent.url = config.url;
			matchListEvent.target = config.target;
			matchListEvent.degradeType = config.degradeType;
			matchListEvent.targets = match;
			EventDispatcher.dispatch(matchListEvent);

			boolean isSuccess = false;
			String succssPackage = "";
			for (String mMatch : match) {
				MatrixAppInfoDetail entryData = ALSLConfigration.sMatrixAPPData.appinfo.get(mMatch);
				if (entryData == null) {
					//目标不在移动矩阵配置中时跳过
				} else {
					if (tryOpenApp(context, config, entryData)) {
						isSuccess = true;
						succssPackage = mMatch;
						break;
					}
				}
			}

			if (isSuccess) {
				//事件上报
				iCallback.getLinkUrl(true, succssPackage, getH5DegradeUrl(config), 202);
				JumpSuccessEvent jumpSuccessEvent = new JumpSuccessEvent();
				jumpSuccessEvent.target = config.target;
				jumpSuccessEvent.url = config.url;
				jumpSuccessEvent.degradeType = config.degradeType;
				jumpSuccessEvent.openedTarget = succssPackage;
				EventDispatcher.dispatch(jumpSuccessEvent);
				return;
			}
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			go2DegradeWithUrl(config, downloadUrl, true, iCallback, 304);
			return;
		}

		ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + match.size());
		go2DegradeWithUrl(config, downloadUrl, true, iCallback, 305);
	}

	/**
	 * 方法名称: processIntent
	 * 描       述: intent合法性判断
	 * 注意事项:
	 * @param intent
	 * @param context
	 * @param config
	 * @return boolean
	 */
	public static boolean processIntent(Intent intent, Context context, ALSLUri config) {
		if (config.intentProcessor == null) {
			return true;
		}
		String packageName = intent.getPackage();
		String activityName = null;
		if (intent.getComponent() != null) {
			if (TextUtils.isEmpty(packageName)) {
				packageName = intent.getComponent().getPackageName();
			}
			activityName = intent.getComponent().getClassName();
		} else {
			ResolveInfo resolveinfo = context.getPackageManager().resolveActivity(intent, 0);
			if (resolveinfo != null && resolveinfo.activityInfo != null) {
				if (TextUtils.isEmpty(packageName)) {
					packageName = resolveinfo.activityInfo.packageName;
				}
				activityName = resolveinfo.activityInfo.name;
			}
		}
		return config.intentProcessor.process(intent, packageName, activityName, context);
	}

	public static String formatParams(ALSLUri config, String schemaStr) {
		Map<String, String> params = new HashMap<String, String>();
		StringBuffer querySb = new StringBuffer();//拼接查询参数
		params.put(StringDecoder.decode(""), ALSLContext.instance().appkey);
		params.put(StringDecoder.decode(""), ALSLSystemUtil.getAppName(ALSLContext.instance().mContext));
		params.put(StringDecoder.decode(""), config.packageName);
		params.put(StringDecoder.decode(""), ALSLContext.instance().ALSLSDKVersion);
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		params.put(StringDecoder.decode(""), config.module);
		params.put(StringDecoder.decode(""), config.bcFlSrc);
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));
		params.put(StringDecoder.decode(""), StringDecoder.decode(""));

		if (config.extraParam != null && config.extraParam.size() > 0) {
			String ttidTmp = (String) config.extraParam.get(StringDecoder.decode(""));
			String utdidTmp = (String) config.extraParam.get(StringDecoder.decode(""));
			if (!TextUtils.isEmpty(ttidTmp)) {
				params.put(StringDecoder.decode(""), ttidTmp);
			}
			if (!TextUtils.isEmpty(utdidTmp)) {
				params.put(StringDecoder.decode(""), utdidTmp);
			} else {
				//未传入时使用设备utdid
				String utdid = UTDevice.getUtdid(ALSLContext.instance().mContext);
				params.put(StringDecoder.decode(""), utdid);
			}
			config.extraParam.remove(StringDecoder.decode(""));
			config.extraParam.remove(StringDecoder.decode(""));
		}
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
				continue;
			}
			try {
				String key = URLEncoder.encode(entry.getKey(), StringDecoder.decode(""));
				String value = URLEncoder.encode(entry.getValue(), StringDecoder.decode(""));
				querySb.append(key).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
			} catch (Throwable e) {
				ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
			}
		}

		if (config.extraParam != null && config.extraParam.size() > 0) {
			querySb.append(StringDecoder.decode("")).append(ParamUtil.toParamString(config.extraParam));
		}

		if (querySb.toString().endsWith(StringDecoder.decode(""))) {
			querySb.deleteCharAt(querySb.length() - 1);
		}

		if (schemaStr.contains(StringDecoder.decode(""))) {
			schemaStr = schemaStr + StringDecoder.decode("") + querySb.toString();
		} else {
			schemaStr = schemaStr + StringDecoder.decode("") + querySb.toString();
		}
		return schemaStr;
	}

	public static boolean tryOpenApp(Context context, ALSLUri config, MatrixAppInfoDetail entryDetail) {
		if (TextUtils.isEmpty(entryDetail.uri)) {
			ALSLLogUtil.e(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return false;
		}
		//目标应用无法打开时直接返回失败

		if (!ALSLAppCheckManager.isAppCanOpen(context, entryDetail.packageName)) {
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
			return false;
		}
		String schemaStr = getRegexUrl(config, entryDetail);

		int tmpCount = StringUtil.countOccurrences(schemaStr, StringDecoder.decode(""));

		if (tmpCount > 0 && schemaStr.length() > 0) {
			for (int alp_i = 1; alp_i < tmpCount; alp_i++) {//参数反向查找的次数
				try {
					int tmpIndex = schemaStr.lastIndexOf(StringDecoder.decode(""));
					if (tmpIndex > 0) {
						tmpIndex--;
						int startIndex = schemaStr.substring(0, tmpIndex).lastIndexOf(StringDecoder.decode("")) + 1;
						String encodedValue = UrlUtil.encode(schemaStr.substring(startIndex, schemaStr.length() - 1));
						schemaStr = schemaStr.substring(0, startIndex) + encodedValue;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		schemaStr = formatParams(config, schemaStr);//需要最后拿到的内容

		ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + schemaStr);
		LocalStore.put(entryDetail.packageName, schemaStr);
		Intent i = new Intent();
		Uri uri = Uri.parse(schemaStr);
		i.setData(uri);
		i.setPackage(entryDetail.packageName);
		if (!TextUtils.isEmpty(entryDetail.action)) {
			i.setAction(entryDetail.action);
		}

		if (!processIntent(i, context, config)) {
			return false;
		}

		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		try {
			context.startActivity(i);

			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + entryDetail.packageName);
			return true;
		} catch (Exception e) {
			ALSLLogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") + entryDetail.packageName + StringDecoder.decode("") + e.getMessage());
			return false;
		}
	}


	/**
	 * @param logEnable 打开日志开启/关闭
	 * @return void
	 */
	public static void turnOnDebug(boolean logEnable) {
		ALSLLogUtil.isLog = logEnable;
	}
}
