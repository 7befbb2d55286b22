/*
 * Lists every download recorded in the database and opens a row's file when tapped. All setup runs
 * in setData inside one try: it loads the rows, gives the list a vertical layout, a divider and an
 * adapter, and shows the empty status when there are no rows. Any exception in that block switches
 * the status view to its error state.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.DownloadFile;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.mvp.view.adp.DownloadFileAdp;
import com.sj.sjbrowser.util.CallOtherOpeanFile;

import java.io.File;
import java.util.List;

public class DownloadListAct extends BaseActivity {

    @BindView(R.id.rvDownloadList)
    RecyclerView rvDownloadList;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_download_list;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void setData() {
        try {

            // Any database or setup failure is caught below and shows the error status.
            final List<DownloadFile> downloadFiles = TApplication.getDaoSession().getDownloadFileDao().loadAll();
            rvDownloadList.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            // The divider drawable replaces the default line.
            divider.setDrawable(getResources().getDrawable(R.drawable.divider));
            rvDownloadList.addItemDecoration(divider);

            final DownloadFileAdp adp = new DownloadFileAdp(R.layout.common_item_download, downloadFiles);
            rvDownloadList.setAdapter(adp);
            adp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the same list the adapter was given, and the path is
                    // rebuilt from the stored folder plus the file name.
                    new CallOtherOpeanFile().openFile(DownloadListAct.this, new File(downloadFiles.get(position).getFileDir(),downloadFiles.get(position).getFileName()));
                }
            });
            // An empty table still gets an adapter; only the status view changes.
            if (downloadFiles.size() == 0) {
                multipleStatusView.showEmpty();
            }

        }
        catch (Exception e){
            e.printStackTrace();
            multipleStatusView.showError();
        }
    }

    @Override
    public void setView() {
        showBackIcon();
        setTitle("下载");

    }
}
