package com.weltetia.jdma.entrance;

import android.content.Context;

import com.weltetia.jdma.domain.CommonInfoModel;
import com.weltetia.jdma.domain.MaReportCommonInfo;
import com.weltetia.jdma.domain.MparmInfo;
import com.weltetia.jdma.domain.SessionParamInfo;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordModel {
	public String id = "";// id
	public String recordJsonData = "";// data
	public final static String LOG_TAG = "RecordModel";

	public String getId() {
		return id;
	}

	public String getRecordJsonData() {
		return recordJsonData;
	}

	public void setId(String _id) {
		this.id = _id;
	}

	public void setRecordJsonData(String recordJsonData) {
		this.recordJsonData = recordJsonData;
	}
	/**
	 * 设置数据
	 * 
	 * @param context
	 * @param mMaComInfo
	 * @param mReportData
	 */
	public void setRecordJsonData(Context context, MaReportCommonInfo mMaComInfo,
			HashMap<String, String> mReportData) {
		if (mMaComInfo != null) {
			this.recordJsonData = MergeAllData(context, mMaComInfo, mReportData);
		} else {
			this.recordJsonData = ArrayMapToString(context, mReportData);
		}
	}

	/**
	 * 拼装上报数据
	 * 
	 * @param context
	 * @param hashMapData
	 * @return
	 */
	public static String ArrayMapToString(Context context, HashMap<String, String> hashMapData) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject();
			SessionParamInfo _Session = JDMaManager.getCurSession(context);
			if (_Session != null) {
				jsonObj.put(StringDecoder.decode(""), _Session.curSession);
				jsonObj.put(StringDecoder.decode(""), JDMaManager.getCurSeq());
				jsonObj.put(StringDecoder.decode(""), System.currentTimeMillis());
			}
			jsonObj.put(StringDecoder.decode(""), NetUtils.getNetworkType(context));
			for (Map.Entry<String, String> entry : hashMapData.entrySet()) {
				jsonObj.put(entry.getKey(), entry.getValue());
			}
			return jsonObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 拼装上报数据
	 * 
	 * @param context
	 * @param mMaComInfo
	 * @param hashMapData
	 * @return
	 */
	public static String MergeAllData(Context context, MaReportCommonInfo mMaComInfo,
			HashMap<String, String> hashMapData) {
		JSONObject jsonObj = null;
		try {
			jsonObj = generatorJson(context, mMaComInfo);
			if (hashMapData != null) {
				for (Map.Entry<String, String> entry : hashMapData.entrySet()) {
					jsonObj.put(entry.getKey(), entry.getValue());
				}
			}
			return jsonObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 生成所有数据的jsonObject
	 * 
	 * @param context
	 * @param mMaComInfo
	 * @return
	 */
	public static JSONObject generatorJson(Context context, MaReportCommonInfo mMaComInfo) {
		JSONObject jsonObj = new JSONObject();
		try {
			// 业务类型
			if (!"".equals(mMaComInfo.bussinessType)) {
				if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGCLICK) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGPV) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGPROPERTY) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGORDER) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGSHOW) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGCE) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				} else if (mMaComInfo.bussinessType == JDMaManager.LogType.LOGERROR) {
					jsonObj.put(StringDecoder.decode(""), StringDecoder.decode(""));
				}
			}
			// Pin
			if (!"".equals(mMaComInfo.pin)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.pin);
				jsonObj.put(StringDecoder.decode(""), CommonInfoModel.getEncryptLoginUserName(mMaComInfo.pin));
			}
			// 当前页面
			if (!"".equals(mMaComInfo.curPage)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.curPage);
			}
			// 前一个页面
			if (!"".equals(mMaComInfo.lastPage) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.lastPage);
			}
			// 会话Id
			SessionParamInfo _Session = JDMaManager.getCurSession(context);
			if (_Session != null) {
				jsonObj.put(StringDecoder.decode(""), _Session.curSession);
				jsonObj.put(StringDecoder.decode(""), JDMaManager.getCurSeq());
				jsonObj.put(StringDecoder.decode(""), System.currentTimeMillis());
				if (withTheField(mMaComInfo.bussinessType)) {
					// 首次会话时间
					jsonObj.put(StringDecoder.decode(""), _Session.firstSessionTime);
					// 上次会话时间
					jsonObj.put(StringDecoder.decode(""), _Session.lastSessionTime);
					// 当前会话时间
					jsonObj.put(StringDecoder.decode(""), _Session.curSessionTime);
				}
			}
			// 页面加载时间
			if (!"".equals(mMaComInfo.loadTime) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.loadTime);
			}
			MparmInfo _Mparm = JDMaManager.getMparam(context);
			if (_Mparm != null) {
				jsonObj.put(StringDecoder.decode(""), _Mparm.mUtmTime);
				if (withTheField(mMaComInfo.bussinessType)) {
					if (!"".equals(_Mparm.mUtmSource)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mUtmSource);
					}
					if (!"".equals(_Mparm.mUtmCampain)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mUtmCampain);
					}
					if (!"".equals(_Mparm.mUtmMedium)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mUtmMedium);
					}
					if (!"".equals(_Mparm.mUtmTerm)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mUtmTerm);
					}
					if (!"".equals(_Mparm.mAds)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mAds);
					}
					if (!"".equals(_Mparm.mAdk)) {
						jsonObj.put(StringDecoder.decode(""), _Mparm.mAdk);
					}
				}
			}
			if (!"".equals(mMaComInfo.lon) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.lon);
			}
			if (!"".equals(mMaComInfo.lat) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.lat);
			}
			jsonObj.put(StringDecoder.decode(""), NetUtils.getNetworkType(context));
			if (!"".equals(mMaComInfo.uidCat) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.uidCat);
			}
			if (!"".equals(mMaComInfo.interfParam)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.interfParam);
			}
			if (!"".equals(mMaComInfo.referParam) && withTheField(mMaComInfo.bussinessType)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.referParam);
			}
			// skuId
			if (!"".equals(mMaComInfo.skuId)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.skuId);
			}
			// ordId
			if (!"".equals(mMaComInfo.ordId)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.ordId);
			}
			// shopId
			if (!"".equals(mMaComInfo.shopId)) {
				jsonObj.put(StringDecoder.decode(""), mMaComInfo.shopId);
			}
			// 上报点击
			if (isClickType(mMaComInfo.bussinessType)) {
				if (!"".equals(mMaComInfo.clickId)) {
					jsonObj.put(StringDecoder.decode(""), mMaComInfo.clickId);
				}
				if (!"".equals(mMaComInfo.clickParam)) {
					jsonObj.put(StringDecoder.decode(""), mMaComInfo.clickParam);
				}
				if (!"".equals(mMaComInfo.targetPage)) {
					jsonObj.put(StringDecoder.decode(""), mMaComInfo.targetPage);
				}
			}
			if (withTheField(mMaComInfo.bussinessType)) {
				String sSession = JDMaManager.getSMSession();
				String sSequence = JDMaManager.getSMSeq();
				jsonObj.put(StringDecoder.decode(""), sSession == null ? StringDecoder.decode("") : sSession);
				jsonObj.put(StringDecoder.decode(""), sSequence == null ? StringDecoder.decode("") : sSequence);
			}
			if (JDMaManager.getReserveData() != null) {
				jsonObj.put(StringDecoder.decode(""), JDMaManager.getReserveData());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * 是否为点击
	 * 
	 * @param bType
	 * @return
	 */
	public static boolean isClickType(JDMaManager.LogType bType) {
		if ("".equals(bType)) {
			return false;
		}
		if (bType == JDMaManager.LogType.LOGCLICK) {
			return true;
		}
		return false;
	}

	/**
	 * 是否包含子字段
	 * 
	 * @param bType
	 * @return
	 */
	public static final boolean withTheField(JDMaManager.LogType bType) {
		if (bType == JDMaManager.LogType.LOGCLICK || bType == JDMaManager.LogType.LOGERROR
				|| bType == JDMaManager.LogType.LOGCE) {
			return false;
		}
		return true;
	}
}
