package app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorrovio.common.R;

import app.util.DisplayUtils;
import app.util.ResourceUtils;

public class LoadingDialog extends Dialog
{

    public LoadingDialog(@NonNull Context context)
    {
        super(context, R.style.Theme_Dialog);
        setContentView(R.layout.dialog_custom);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DisplayUtils.dp2px(ResourceUtils.getContext(), 66.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

}
