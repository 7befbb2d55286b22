// Stand-in for RxUI (com.vondear.rxui): RxDialogSureCancel.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.widget.TextView;

/** RxDialogSure with a "取消" button next to "确定". */
public class RxDialogSureCancel extends RxDialogSure {
    private final TextView cancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        cancel = button("取消");
    }

    public TextView getCancelView() {
        return cancel;
    }
}
