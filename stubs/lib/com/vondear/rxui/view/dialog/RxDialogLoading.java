// Stand-in for RxUI (com.vondear.rxui): RxDialogLoading.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A dialog built in code: a spinner and a line of text. */
public class RxDialogLoading extends Dialog {
    private final TextView text;

    public RxDialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.addView(new ProgressBar(context));
        text = new TextView(context);
        root.addView(text);
        setContentView(root);
    }

    public void setLoadingText(String loadingText) {
        text.setText(loadingText);
    }
}
