/*
 * Fills a downloaded-file row with the name, directory and size, each behind a Chinese label.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.db.DownloadFile;

import java.util.List;

public class DownloadFileAdp extends BaseQuickAdapter<DownloadFile, BaseViewHolder> {
    public DownloadFileAdp(int layoutResId, @Nullable List<DownloadFile> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadFile item) {
        helper.setText(R.id.tv_filename, "文件名:" + item.getFileName());
        helper.setText(R.id.tv_filedir,  "路径:" + item.getFileDir());
        // The size is printed as getFileSize returns it, with no unit formatting.
        helper.setText(R.id.tv_filesize, "大小:" + item.getFileSize());
    }
}
