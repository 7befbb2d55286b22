// Stand-in for zxing-simplify (com.github.shenyuanqing.zxingsimplify): CaptureActivity.
package com.github.shenyuanqing.zxingsimplify.zxing.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The camera scanner is a device, so the code's text is typed in instead; "确定" returns it as the
 * String extra "barCode" with RESULT_OK.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("barCode", code.getText().toString()));
            finish();
        });
        root.addView(code);
        root.addView(sure);
        setContentView(root);
    }
}
