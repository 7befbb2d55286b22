// Stand-in for RxUI (com.vondear.rxui): RxDialogSure.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog built in code: a title, a content text and a row of buttons holding "确定". */
public class RxDialogSure extends Dialog {
    private final TextView title, content, sure;
    final LinearLayout buttons;

    public RxDialogSure(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(18);
        content = new TextView(context);
        content.setPadding(0, pad, 0, pad);
        buttons = new LinearLayout(context);
        sure = button("确定");
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(32, 16, 32, 16);
        buttons.addView(button);
        return button;
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSureListener(View.OnClickListener listener) {
        sure.setOnClickListener(listener);
    }
}
