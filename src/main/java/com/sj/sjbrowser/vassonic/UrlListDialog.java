/*
 * Builds and shows a dialog listing URLs from a UrlListAdapter, with an edit mode that reveals a
 * row for adding a new URL. The label on the positive button serves as the mode. When it reads
 * finish, a tap leaves edit mode. When it reads close, a tap applies the adapter's changes,
 * reports the selected URL through UrlAddListener and dismisses the dialog. Every call builds a
 * new dialog and new views.
 */
package com.sj.sjbrowser.vassonic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.sj.sjbrowser.R;

public class UrlListDialog {
    /**
     *
     * @param context
     * @param urlListAdapter 自定义adapter
     * @param listener 添加回调
     */
    public static void show(final Context context, final UrlListAdapter urlListAdapter, final UrlAddListener listener) {
        // Items are loaded before the list view receives the adapter.
        urlListAdapter.loadItems();
        // 2. 列表
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_url, null);

        final ListView listView = (ListView) v.findViewById(R.id.listView);
        listView.setAdapter(urlListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                // A tap selects the row; on close, the selected URL is the one reported to the
                // listener.
                urlListAdapter.selectItem(position);
            }
        });

        // 3. 构造添加视图
        final ImageButton addButton = (ImageButton) v.findViewById(R.id.btn_add_item);
        addButton.setActivated(false); // 一开始输入框很空，暂时未激活
        final EditText et = (EditText) v.findViewById(R.id.text_new_url);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit checks whether the whole text matches Patterns.WEB_URL, and the add
                // button's activated state records the result.
                addButton.setActivated(Patterns.WEB_URL.matcher(s.toString()).matches());
            }
        });
        // 添加按钮
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag is the validity check. Invalid text shows a toast and is left
                // in the field.
                if (addButton.isActivated()) {
                    urlListAdapter.addUrl(et.getText().toString());
                    // After an add, the field is reset to the http_prefix string with the cursor
                    // at the end, ready for the next entry.
                    et.setText(R.string.http_prefix);
                    et.setSelection(et.getText().length());
                } else {
                    Toast.makeText(context, R.string.illegal_url, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 4. 构造对话框，只构造一次
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.set_custom_url);
        builder.setCancelable(false); // 不可用返回键取消
        builder.setView(v);
        // The button gets no listener here because onShow replaces its click handling. That way a
        // tap in edit mode does not dismiss the dialog.
        builder.setPositiveButton(R.string.close, null);
        final AlertDialog dialog = builder.create();

        // 5. 一些控件保存对象
        final View container = v.findViewById(R.id.add_item);
        final Button btnEdit = (Button) v.findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入编辑模式
                btnEdit.setVisibility(View.INVISIBLE);
                urlListAdapter.enterEditMode();
                container.setVisibility(View.VISIBLE);
                // Relabels the button so its next tap finishes editing instead of closing.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.finish);
            }
        });

        // 6. 显示后接管确定按钮的点击，按钮文字决定是完成编辑还是关闭对话框
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                // The button exists only once the dialog is shown, so it is fetched inside onShow.
                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE); // 拿到确定按钮
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the label with the localized strings; if it matches neither,
                        // the tap does nothing.
                        if (positiveButton.getText().equals(context.getString(R.string.finish))) {
                            urlListAdapter.exitEditMode(); // 退出编辑模式
                            container.setVisibility(View.GONE);
                            btnEdit.setVisibility(View.VISIBLE);
                            positiveButton.setText(R.string.close);
                        } else if (positiveButton.getText().equals(context.getString(R.string.close))) {
                            // Changes are applied before the selected URL is read and passed on.
                            urlListAdapter.applyChanges();
                            listener.onUrlAdded(urlListAdapter.getSelectedUrl());
                            dialogInterface.dismiss();
                        }
                    }
                });
            }
        });

        // 对话框设置显示
        dialog.show();

        // 允许对话框中的输入框获得焦点并弹出输入法
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // These window changes run after show(), once the dialog window exists. Clearing the flags
        // lets the EditText take focus, and the soft keyboard is requested visible when the dialog
        // opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * 接口-完成添加时执行
     */
    public interface UrlAddListener {
        /**
         * Called once, when the dialog is closed with the close button, with whatever
         * getSelectedUrl returns at that moment.
         */
        void onUrlAdded(String url);
    }
}
