package cn.jiguang.report;

import static app.core.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.o.PrefHelper;
import cn.jiguang.verifysdk.util.Logger;

/**
 * 上报完成后的结果回调
 */
public class ReportFinishCallback implements ReportCallBack {

    public Context context;
    public String tag;
    public String reportKey;

    public ReportFinishCallback(Context context, String tag, String reportKey) {
        this.context = context;
        this.tag = tag;
        this.reportKey = reportKey;

    }

    @Override
    public void onFinish(int code) {
        Logger.info(decode("JREZBBANDQQeCwAb"), decode("ExEfAgEcfwcHChscAUQCGwsISQ==") + code);
        if (code != 0) {
            return;
        }
        PrefHelper.updateTimestamp(context, this.reportKey);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        PrefHelper.saveStringLogged(context, tag);
    }
}
