package com.kepler.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jdsdk.R;

public class KeplerDialog extends Dialog {
    /**
     * 构造方法，你可以直接创建一个对象，或者用建造者模式创建。
     */
    public KeplerDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        public String message;
        public String title;
        public String positiveText;
        public String negativeText;
        public OnClickListener positiveListener;
        public OnClickListener negativeListener;
        public View contentView;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveText, OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }


        public KeplerDialog create() {

            int style = R.style.KeplerDialog;
            int titleId = R.id.title;
            int positive = R.id.kepler_positiveButton;
            int negative = R.id.kepler_negativeButton;
            int message_id = R.id.kepler_dialog_message;
            int layout_id = R.id.kepler_dialog_content;

            style = ResourceHelper.getInstance().getStyle(app.core.StringDecoder.decode(""));


            final KeplerDialog dialog = new KeplerDialog(context, style);
            View layout = ResourceHelper.getInstance().getLayout(app.core.StringDecoder.decode(""));
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(titleId)).setText(title);
            //判断一下，如果传进来的是 单一按钮时的处理。
            if (positiveText != null) {
                ((Button) layout.findViewById(positive)).setText(positiveText);
                if (positiveListener != null) {
                    ((Button) layout.findViewById(positive)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(positive).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                ((Button) layout.findViewById(negative)).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(negative)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(negative).setVisibility(View.GONE);
            }

            if (message != null) {
                ((TextView) layout.findViewById(message_id)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(layout_id)).removeAllViews();
                ((LinearLayout) layout.findViewById(layout_id)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }


}
