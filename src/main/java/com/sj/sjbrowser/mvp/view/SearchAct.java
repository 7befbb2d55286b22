/*
 * Search screen of the browser: an input box sits over a list of past entries, and submitted text
 * is opened either as an address or as a keyword search. While the box is empty, the list shows
 * the stored Search rows. Once text is typed, the list is emptied and a suggestion request goes to
 * the presenter. performSearch handles typed input from the keyboard action, the search button and
 * an incoming "httpurl" extra. It records new entries with type 1 for addresses and 0 for
 * keywords. Addresses are probed on a worker thread, which then opens either the browser or
 * DownloadAct on the UI thread and closes this screen.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.DeviceUtil;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.Search;
import com.sj.sjbrowser.db.gen.DaoSession;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.mvp.contract.SearchNavContract;
import com.sj.sjbrowser.mvp.presenter.SearchNavPresenter;
import com.sj.sjbrowser.mvp.view.adp.SearchContentAdp;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAct extends BaseActivity<SearchNavContract.Presenter> implements TextWatcher, AdapterView.OnItemClickListener, SearchNavContract.View {

    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.lvSearch)
    ListView lvSearch;

    /**
     * Rows backing the list adapter, which holds this same list; it is cleared and refilled in
     * place and then followed by notifyDataSetChanged rather than replaced.
     */
    private List<Search> displayList = new ArrayList<>();
    /**
     * Last snapshot of stored history, reloaded from the database by setData, onTextChanged and
     * existsInHistory.
     */
    private List<Search> dbSearches = new ArrayList<>();
    private DaoSession daoSession = TApplication.getDaoSession();
    private SearchContentAdp adapter;
    private String contentUrl;
    /**
     * Address handed from performSearch or onItemClick to probeUrlAndOpen; the worker thread reads
     * this field when it builds the request and the intents.
     */
    private String targetUrl;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }

    //SearchNavPresenter
    @Override
    public SearchNavContract.Presenter createPresenter() {
        return new SearchNavPresenter(this);
    }

    @Override
    public void setView() {
        ivClear.setVisibility(View.GONE);
        etContent.addTextChangedListener(this);
        // Send or done from the soft keyboard, or a key event whose code is Enter or unknown,
        // submits the input; returning true marks the action consumed.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setData() {
        // Prefix for keyword searches. The trimmed keyword is appended to it, URL-encoded.
        contentUrl = getIntent().getStringExtra("keyContentUrl");
        dbSearches = daoSession.loadAll(Search.class);
        // History is shown only if rows exist; otherwise the list stays empty and the
        // clear-history row keeps its layout visibility.
        if (dbSearches != null && dbSearches.size() > 0) {
            displayList.addAll(dbSearches);
            llClear.setVisibility(View.VISIBLE);
        }
        adapter = new SearchContentAdp(displayList);
        lvSearch.setAdapter(adapter);
        lvSearch.setOnItemClickListener(this);
        String url = getIntent().getStringExtra("httpurl");
        // When launched with an address, it is placed in the box and submitted at once, so this
        // screen may finish without user input.
        if (!TextUtils.isEmpty(url)){
            etContent.setText(url);
            performSearch();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty box: reload the stored history and swap the search button for cancel; with no
        // stored rows the list keeps its earlier contents.
        if (TextUtils.isEmpty(s)) {
            dbSearches = daoSession.loadAll(Search.class);
            if (dbSearches != null && dbSearches.size() > 0) {
                displayList.clear();
                displayList.addAll(dbSearches);
                llClear.setVisibility(View.VISIBLE);
            }
            tvCancel.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            // Typed input: the shown rows are copied into dbSearches before the list is emptied,
            // the history controls hide and a suggestion request is sent.
            dbSearches.clear();
            dbSearches.addAll(displayList);
            displayList.clear();
            llClear.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            loadSearchNav();
        }
        // Both branches change displayList in place, so the adapter is told once here.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    //联想词搜索
    private void loadSearchNav() {
        // TreeMap keeps the parameters in key order (appId, nav_channel, time) when check computes
        // sign over them; sign is put afterwards, so it is not part of its own input.
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("time",new Date().getTime());
        params.put("nav_channel", DeviceUtil.getChannel());
        params.put("sign",check(params));
        presenter.loadSearchNavList(params);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clear, R.id.iv_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Deletes every stored search and empties the list; dbSearches keeps its old rows
                // until the next reload.
                daoSession.getSearchDao().deleteAll();
                displayList.clear();
                adapter.notifyDataSetChanged();
                llClear.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel://"取消"按钮
                finish();
                break;
            case R.id.iv_clear://清除输入的内容
                // Emptying the box goes through onTextChanged, which restores the history view.
                etContent.setText("");
                break;
            case R.id.tv_search://"搜索"按钮
                performSearch();
                break;
        }
    }

    //执行搜索或者URL请求
    private void performSearch() {
        // Input is trimmed before classification, so "  abc " is stored and searched as "abc".
        String content = etContent.getText().toString().trim();
        Search searchEntity = new Search();
        searchEntity.setContent(content);
         if (isUrl(content)) {//url
             if (content.startsWith("www.")){
                 content="http://"+content;
             }
            searchEntity.setType(1);
            targetUrl = content;
             // The probe runs asynchronously, so the history insert below happens before the page
             // or download opens.
             probeUrlAndOpen();
             // The same text is not stored twice; the check compares it against a fresh database
             // load.
             if(!existsInHistory(searchEntity.getContent())){
                 daoSession.insert(searchEntity);
             }
        } else {//keyword
             searchEntity.setType(0);
             // Keyword example: with prefix P and input "a b", the opened address is P followed by
             // "a%20b".
             startBrowserActivity(1,contentUrl + Uri.encode(content),3);
             if(!existsInHistory(content)){
                 daoSession.insert(searchEntity);
                 // The keyboard is hidden only when a new entry was inserted; the screen finishes
                 // either way.
                 hideKeyboard(etContent);
             }
             finish();
        }
    }

    /**
     * Opens targetUrl on a new thread with 3-second connect and read timeouts and decides by the
     * Content-Type header. A missing header or text/html opens the browser; any other type starts
     * DownloadAct. UI work is posted back with runOnUiThread. On an exception, the stack trace is
     * printed, neither screen opens and this one stays. The connection is disconnected in finally.
     */
    private void probeUrlAndOpen() {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(targetUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(3 * 1000);
                    conn.setReadTimeout(3 * 1000);
                    conn.connect();

                    final String contentType = conn.getHeaderField("Content-Type");
                    if(contentType == null || contentType.contains("text/html")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startBrowserActivity(1,targetUrl,2);
                                finish();
                            }
                        });
                    }else{// 下载操作
                        // Without a file name in Content-Disposition the name is guessed from the
                        // url, and without Content-Length the size is 0 (unknown).
                        String disposition = conn.getHeaderField("content-Disposition");
                        String str = disposition == null || !disposition.contains("filename=")
                                ? "filename=" + URLUtil.guessFileName(targetUrl, null, contentType)
                                : URLDecoder.decode(disposition, "UTF-8");
                        System.out.println(str);
                        // The greedy prefix makes group 1 everything after the last "filename=",
                        // with any quotes kept: "attachment; filename=a.zip" gives "a.zip".
                        // matches() must run before group() is read.
                        String regex = ".*filename=(.*)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(str);
                        System.out.println(matcher.groupCount());
                        System.out.println(matcher.matches());
                        System.out.println(matcher.group(1));
                        final String fileName = matcher.group(1);
                        String length = conn.getHeaderField("Content-Length");
                        // A non-numeric Content-Length throws here and lands in the catch, so
                        // nothing opens.
                        final long contentLength = length == null ? 0 : Long.parseLong(length);//文件总大小
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // DownloadAct receives the address, type, name and size under the
                                // keys file, contentType, filename and contentLength.
                                Intent intent = new Intent(SearchAct.this,DownloadAct.class);
                                intent.putExtra("file",targetUrl);
                                intent.putExtra("contentType",contentType);
                                intent.putExtra("filename",fileName);
                                intent.putExtra("contentLength",contentLength);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Scans every stored row with TextUtils.equals, which also treats two nulls as equal; it
     * overwrites dbSearches as a side effect.
     */
    private boolean existsInHistory(String content) {
        dbSearches = daoSession.getSearchDao().loadAll();
        boolean exists = false;
        for(int i=0;i<dbSearches.size();i++){
            if(TextUtils.equals(dbSearches.get(i).getContent(), content)){
                exists = true;
                break;
            }
        }
        return exists;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Search searchEntity = displayList.get(position);
        switch (searchEntity.getType()) {
            case 1://URL
                targetUrl = searchEntity.getContent();
                if (targetUrl.startsWith("www.")){
                    targetUrl="http://"+targetUrl;
                }
                probeUrlAndOpen();
                break;
            case 0:
                startBrowserActivity(1,contentUrl + Uri.encode(searchEntity.getContent()),3);
                break;
        }
    }

    /**
     * Called by the presenter; its body does nothing, so typed input leaves the list empty.
     */
    @Override
    public void showSearchNavList() {
    }
}
