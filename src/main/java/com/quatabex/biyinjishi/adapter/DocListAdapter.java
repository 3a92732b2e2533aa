/*
 * Binds DocList articles to a row with a cover image, trimmed title and abstract, and makes a
 * click open the article. When setDataWithKeyword was given a non-empty keyword, the plain texts
 * are overwritten. The title becomes HTML-rendered Title_HL and the abstract slot becomes
 * HTML-rendered Detail, so markup in those fields shows as styled spans.
 */
package com.quatabex.biyinjishi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tan.lib.adapter.SimpleBaseAdapter;
import cn.tan.lib.util.ImageLoaderUtil;
import cn.tan.lib.util.StringUtils;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.DocList;

import java.util.List;

public class DocListAdapter extends SimpleBaseAdapter<DocList> {
    /**
     * Written only by setDataWithKeyword. A plain setData call leaves the last keyword in place,
     * so highlighting stays on until a call passes an empty keyword.
     */
    private String keyword;

    public DocListAdapter(Context context, List<DocList> data) {
        super(context, data);
    }

    public void setDataWithKeyword(List<DocList> data, boolean isAppend, String keyword) {
        // Stored before setData so any rebind triggered by the new data already sees this keyword.
        this.keyword = keyword;
        setData(data, isAppend);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_content_article_list;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final DocList doc = data.get(position);

        ImageView mDocImage = holder.getView(2131624997);
        TextView mDocTitle = holder.getView(2131624998);
        TextView mDocAbstract = holder.getView(2131624999);

        ImageLoaderUtil.getInstance().displayImage(context, doc.Img4Face, mDocImage);
        mDocTitle.setText(doc.Title.trim());
        mDocAbstract.setText(doc.Abstract);

        convertView.setOnClickListener(new DocClickListener(this, doc));

        // Plain text was set above on every bind, so recycled rows are refreshed even without a
        // keyword. With a keyword, the abstract slot shows Detail instead of Abstract.
        if (!StringUtils.isEmpty(keyword)) {
            mDocTitle.setText(Html.fromHtml(doc.Title_HL), TextView.BufferType.SPANNABLE);
            mDocAbstract.setText(Html.fromHtml(doc.Detail), TextView.BufferType.SPANNABLE);
        }
        return convertView;
    }

    @Override
    public void setData(List<DocList> data, boolean isAppend) {
        super.setData(data, isAppend);
    }
}
