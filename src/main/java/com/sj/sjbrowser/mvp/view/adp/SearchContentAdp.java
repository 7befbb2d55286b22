/*
 * ListView adapter for search entries. It inflates a row only when none is recycled and keeps its
 * ButterKnife-bound holder in the view tag. An entry with an empty title shows its content in the
 * title slot and hides the content line.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.db.Search;

import java.util.List;

//列表显示内容，列表容器 与 ListView中的View容器 使用ButterKnife绑定提高效率
//避免代码重复执行 findViewByID
public class SearchContentAdp extends BaseAdapter {
    /**
     * getCount and getView read this list on every call, so it must not be null.
     */
    List<Search> items;

    public SearchContentAdp(List<Search> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Search entry; callers needing the entry must index
        // items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root means the row root's own layout params are not applied
            // against the parent.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_content_item, null );
            // The holder is stored in the tag so a reused row skips binding again.
            convertView.setTag(new ViewHolder( convertView) );
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Search search = items.get(position);
        String title = search.getTitle();
        String content = search.getContent();
        // 没有标题
        if( TextUtils.isEmpty(title)){
            holder.tvTitle.setText( content );
            holder.tvContent.setVisibility(View.GONE);
        }else{
            // Visibility is restored because a recycled row may have had its content hidden by an
            // earlier entry.
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvTitle.setText( title );
            holder.tvContent.setText(content);
        }
        return convertView;
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
