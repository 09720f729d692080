package app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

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

    /** The progress line under the spinner, added on first use (the circle's downloads). */
    private TextView progressText;

    private void showLine(String text)
    {
        if (progressText == null)
        {
            progressText = new TextView(getContext());
            progressText.setGravity(Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progressText);
        }
        progressText.setText(text);
    }

    /** Shows a status text with a percentage (a video download) and starts a new run. */
    public void update(String text, int percent)
    {
        showLine(text + " " + percent + "%");
    }

    /** Shows how many of a run's files are done. */
    public void updateProgress(int done, int total)
    {
        showLine(done + "/" + total);
    }

    /** Ends the run well. */
    public void markSuccess()
    {
        showLine("\u2713");
    }

    /** Ends the run with a failure. */
    public void markFailure()
    {
        showLine("\u2717");
    }
}
