package cn.tan.lib.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Stands in for cn.tan.lib's list adapter: rows are inflated from getItemResource() and bound by
 * getItemView(), with a ViewHolder that caches the row's views.
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> data;

    public SimpleBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /** The row layout. */
    public abstract int getItemResource();

    /** Binds row position in convertView and returns it. */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    /**
     * With refresh the list becomes the given one (a first page); otherwise it is appended (a
     * further page). A null list changes nothing.
     */
    public void setData(List<T> list, boolean refresh) {
        if (list != null) {
            if (refresh) {
                data = list;
            } else {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View row;

        public ViewHolder(View row) {
            this.row = row;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = row.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
