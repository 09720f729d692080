package com.weltetia.jdma.network;

import com.weltetia.jdma.entrance.MaCommonUtil;

import app.core.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StatisHttpPost extends StatisHttpRequest {
	public final static String METHOD = StringDecoder.decode("");
	public final static String LOG_TAG = StatisHttpPost.class.getName();

	public StatisHttpPost() {
		super();
	}

	public StatisHttpPost(int tag, int connectTimeout, int getDataTimeout, String data,
			String dataBeyond, boolean isNeedResponse) {
		super();
		setConnectTimeout(connectTimeout);
		setGetDataTimeout(getDataTimeout);
		setStrData(data);
		setIsNeedResponse(isNeedResponse);
	}

	@Override
	public int send() {
		HttpURLConnection urlConn = null;
		InputStream is = null;
		ByteArrayOutputStream bs = null;
		try {
			urlConn = getConnect();
			urlConn.setConnectTimeout(mConnecTimeout);
			// 设置是否输出
			urlConn.setDoOutput(true);
			if (mIsNeedResponse) {
				// 设置是否从HttpUrlConnection读入
				urlConn.setDoInput(true);
			}
			// 设置是否使用缓存
			urlConn.setUseCaches(false);
			// 设置请求方式
			urlConn.setRequestMethod(METHOD);
			// 设置是否跟随重定向
			urlConn.setInstanceFollowRedirects(true);
			// 设置读取超时
			urlConn.setReadTimeout(mGetDataTimeout);

			HashMap<String, String> headers = getRequestHeader();
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					urlConn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			requestStart = (new Date()).getTime();
			urlConn.connect();

			DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
			String param = getStrData();
			if ("".equals(param)) {
				param = getParamString();
			}
			byte[] data = param.getBytes();
			if (data.length != 0) {
				// 将要传递的数据写入数据输出流
				dos.write(data);
			}
			dos.flush();
			dos.close();
			int responseCode = urlConn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
				urlConn.disconnect();
				requestEnd = (new Date()).getTime();
				return -1;
			} else if (responseCode == HttpURLConnection.HTTP_OK) {
				is = urlConn.getInputStream();
				bs = new ByteArrayOutputStream(1024);
				byte[] resultBuffer = new byte[1024];
				int tmpResultLength = 0;
				while ((tmpResultLength = is.read(resultBuffer)) != -1) {
					bs.write(resultBuffer, 0, tmpResultLength);
				}
				requestEnd = (new Date()).getTime();
				setResult(urlConn, bs);
			} else {
				MaCommonUtil.MaCommonUtilLog(LOG_TAG, StringDecoder.decode("") + responseCode);
				throw new SocketException(StringDecoder.decode(""));
			}
			return 0;
		} catch (ConnectException e) {
			MaCommonUtil.MaCommonUtilLog(LOG_TAG, StringDecoder.decode("")
					+ e.getMessage());
			return -1;
		} catch (SocketTimeoutException e) {
			MaCommonUtil.MaCommonUtilLog(LOG_TAG, StringDecoder.decode("")
					+ e.getMessage());
			return 1;
		} catch (SocketException e) {
			MaCommonUtil.MaCommonUtilLog(LOG_TAG, StringDecoder.decode("")
					+ e.getMessage());
			return -1;
		} catch (Exception e) {
			MaCommonUtil.MaCommonUtilLog(LOG_TAG, StringDecoder.decode("")
					+ e.getMessage());
			return -1;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
			if (bs != null) {
				try {
					bs.close();
				} catch (Exception e) {
				}
			}
			if (urlConn != null) {
				try {
					urlConn.disconnect();
				} catch (Exception e) {
				}
			}
		}
	}
}
