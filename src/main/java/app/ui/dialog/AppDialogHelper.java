package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

import app.core.StringDecoder;
import app.buoy.callback.CallbackRegistry;
import app.buoy.window.BuoyManager;
import app.buoy.window.FreeFallDetector;
import app.prefs.ConfigStore;
import app.util.DisplayUtils;
import app.util.ResourceUtils;

public class AppDialogHelper {

    public static void onConfirm(View view, Context context, AppInfo appInfo) {
        doConfirm(view, context, appInfo);
    }

    public static void doConfirm(View view, Context context, AppInfo appInfo) {
        CheckBox checkBox = (CheckBox) view.findViewById(ResourceUtils.getIdResId(StringDecoder.decode("")));
        if (checkBox.isChecked()) {
            ConfigStore.getInstance().clearSessionId(context);
        }
        BuoyManager.getInstance().notifyResult(context, appInfo, 2);
        if (appInfo != null) {
            CallbackRegistry.getInstance().dispatchResult(context, appInfo);
        }
        // The hosting activity is finished unless its package matches the excluded one.
        if ((context instanceof Activity) && !StringDecoder.decode("").equals(context.getPackageName())) {
            ((Activity) context).finish();
        }
    }

    public static int getResIdentifier(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(StringDecoder.decode(""), null, null);
    }

    public static void cleanUpAndClose(Context context) {
        BuoyManager.getInstance().setEnabled(true);
        FreeFallDetector.getInstance().stopListening();
        if ((context instanceof Activity) && !StringDecoder.decode("").equals(context.getPackageName())) {
            ((Activity) context).finish();
        }
    }

    public static void close(Context context) {
        cleanUpAndClose(context);
    }

    public static AlertDialog createConfirmDialog(Context context, AppInfo appInfo, boolean isSessionBound) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, getDialogTheme(context));
        builder.setTitle(ResourceUtils.getStringId(StringDecoder.decode("")));
        final View inflate = View.inflate(context, ResourceUtils.getLayoutId(StringDecoder.decode("")), null);
        if (isSessionBound) {
            ((TextView) inflate.findViewById(ResourceUtils.getIdResId(StringDecoder.decode("")))).setText(ResourceUtils.getStringValue(StringDecoder.decode("")));
        } else {
            TextView textView = (TextView) inflate.findViewById(ResourceUtils.getIdResId(StringDecoder.decode("")));
            textView.setText(ResourceUtils.getStringValue(StringDecoder.decode("")));
            textView.setPadding(0, 0, 0, DisplayUtils.dpToPx(context, 16.0f));
            inflate.findViewById(ResourceUtils.getIdResId(StringDecoder.decode(""))).setVisibility(8);
        }
        builder.setView(inflate);
        builder.setPositiveButton(ResourceUtils.getStringId(StringDecoder.decode("")), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                AppDialogHelper.onConfirm(inflate, context, appInfo);
            }
        });
        builder.setNegativeButton(ResourceUtils.getStringId(StringDecoder.decode("")), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                AppDialogHelper.close(context);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                AppDialogHelper.close(context);
            }
        });
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        create.setCancelable(true);
        return create;
    }

    // Falls back to the light material alert theme unless the resource exists on API 16+.
    public static int getDialogTheme(Context context) {
        if (getResIdentifier(context) != 0 && Build.VERSION.SDK_INT >= 16) {
            return 0;
        }
        return android.R.style.Theme_Material_Light_Dialog_Alert;
    }
}
