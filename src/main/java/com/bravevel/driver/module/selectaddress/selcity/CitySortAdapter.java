/*
 * Feeds a ListView of cities sorted by letter. A letter heading is drawn above the first row of
 * each letter group, and the one row whose name equals the other_city_open1 string is greyed out.
 * Grouping uses the SectionIndexer pair: getSectionForPosition reads the first char of a row's
 * sort letters, and getPositionForSection scans from the top for the first row with that char. For
 * that reason the list must already be sorted for each heading to appear once. Taps on city names
 * reach the single OnItemClickListener with the tapped CityEntity.
 */
package com.bravevel.driver.module.selectaddress.selcity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CityEntity;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {



    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it.
     */
    private List<CityEntity> cities = null;

    private Context context;
    private OnItemClickListener itemClickListener;

    public CitySortAdapter(Context context, List<CityEntity> datas) {
        this.context = context;
        this.cities = datas;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void setCities(List<CityEntity> mcities) {
        // Replaces the whole backing list; notifyDataSetChanged is what makes the ListView redraw
        // from it.
        this.cities = mcities;

        notifyDataSetChanged();

    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return cities.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched for its views; a recycled row carries its
        // ViewHolder in the tag, so both branches end with valid catalog and cityName views.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_sidebar,
                    null);
            holder.cityName = (TextView) view.findViewById(R.id.tv_city);
            holder.catalog = (TextView) view.findViewById(R.id.tv_catalog);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (!cities.get(position).getCityName().equals(context.getResources().getString(R.string.other_city_open1))){
        	// Example: with sort letters A, A, B at positions 0 to 2, positions 0 and 2 map back
        	// to themselves and show a heading, while position 1 maps back to 0 and hides it.
        	int section = getSectionForPosition(position);
        	if (position == getPositionForSection(section)) {
        		holder.catalog.setVisibility(View.VISIBLE);
        		holder.catalog.setText(cities.get(position).getSortLetters());
        	} else {
        		holder.catalog.setVisibility(View.GONE);
        	}
        	holder.cityName.setText(cities.get(position).getCityName());
        	// The click listener is set on every bind because a recycled row may still hold the
        	// null listener from the special row.
        	holder.cityName.setOnClickListener(v -> notifyItemClicked(position, v));
        	holder.cityName.setTextColor(ContextCompat.getColor(context,R.color.text_primary));
        }else {
        	// The special row gets no heading, no click and a muted colour; all three are reset
        	// here because the row view may be recycled from a city row.
        	holder.catalog.setVisibility(View.GONE);
        	holder.cityName.setText(context.getResources().getString(R.string.other_city_open1));
        	// 复用的视图不能保留上一个城市的点击事件
        	holder.cityName.setOnClickListener(null);
        	holder.cityName.setTextColor(ContextCompat.getColor(context,R.color.text_aid_minor));
        }
        return view;

    }

    final void notifyItemClicked(final int position, View v) {
        if (this.itemClickListener != null) {
            this.itemClickListener.onCityClick(cities.get(position));

        }
    }

    final static class ViewHolder {
        TextView catalog;
        TextView cityName;
    }



    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw first char of the sort letters, such as 'A' or '#', compared as an int
        // by getPositionForSection; an empty sort string throws here.
        return cities.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan, so each lookup costs one pass over the list and getView pays it for every
        // row; the first char is uppercased before comparing, so a lowercase sort letter such as
        // 'z' matches a section of 'Z'.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 means no row starts with that char; scrollToLetter in the fragment checks for it
        // before moving the list.
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String toSectionLetter(String str) {
        // Trims and keeps the first char, so an empty or all-blank input throws; example: "beta"
        // gives "B" and "1st" gives "#".
        String letter = str.trim().substring(0, 1).toUpperCase();

        // 正则表达式，判断首字母是否是英文字母
        if (!letter.matches("[A-Z]")) {
            letter = "#";
        }
        return letter;
    }

    public Object[] getSections() {
        return null;
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and passing null stops
     * click delivery.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onCityClick(CityEntity city);
    }

}
