/*
 * Lists car brand entities, with a letter header above the first entry of each sort letter, and
 * passes clicks on a brand name to the item listener. Sections are character codes.
 * getSectionForPosition takes the first character of an entry's sort letters, and
 * getPositionForSection finds the first entry whose upper-cased first character matches. getView
 * shows the header only where the two agree, and setBrands swaps the list and redraws.
 */
package com.bravevel.driver.widget.ortlistview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.data.entity.CarBrandEntity;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    /**
     * Read at bind time and at click time, so replacing it through setBrands changes what later
     * clicks deliver.
     */
    private List<CarBrandEntity> brands = null;

    private OnItemClickListener itemClickListener;

    public SortAdapter(Context context, List<CarBrandEntity> list) {
        this.context = context;
        this.brands = list;
    }

    public void setBrands(List<CarBrandEntity> carBrands) {
        this.brands = carBrands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its holder and its old state, so the branches below must reset the
        // header, text, click handler and color every time.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_sidebar, null);
            viewHolder.cityNameView = (TextView) convertView
                    .findViewById(R.id.tv_city);
            viewHolder.letterView = (TextView) convertView
                    .findViewById(R.id.tv_catalog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String brandName = brands.get(position).getBrandName();
        // The entry named with the other_city_open string is drawn greyed, without a header, and
        // any click handler left from a reused row is cleared here.
        final boolean isOtherCityOpen = brandName.equals(
                context.getResources().getString(R.string.other_city_open));
        if (!isOtherCityOpen) {

            /* 根据position获取分类的首字母的char ascii值 */
            int section = getSectionForPosition(position);

            /* 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现 */
            if (position == getPositionForSection(section)) {
                // Example: with sort letters "B" at positions 3 and 4, section 66 maps back to 3,
                // so only row 3 shows the B header.
                viewHolder.letterView.setVisibility(View.VISIBLE);
                viewHolder.letterView.setText(brands.get(position)
                        .getSortLetters());
            } else {
                viewHolder.letterView.setVisibility(View.GONE);
            }

            viewHolder.cityNameView.setText(this.brands.get(position).getBrandName());
            // The lambda captures position, and onBrandClicked reads brands at click time, so the
            // item delivered is whatever sits at that index then.
            viewHolder.cityNameView.setOnClickListener(v -> onBrandClicked(position, v));
            viewHolder.cityNameView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
            viewHolder.cityNameView.setText(context.getResources().getString(R.string.other_city_open));
            viewHolder.cityNameView.setOnClickListener(null);
            viewHolder.cityNameView.setTextColor(ContextCompat.getColor(context, R.color.text_aid_minor));
        }

        return convertView;
    }

    final void onBrandClicked(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(brands.get(position));
        }
    }


    final static class ViewHolder {
        TextView letterView, cityNameView;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code without upper-casing it, so sort letters "B" give 66.
        return brands.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly from the top and returns -1 when no entry starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String brandName = brands.get(i).getSortLetters();

            char firstChar = brandName.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String normalizeSortLetter(String str) {
        // Takes the first character after trimming and upper-cases it, so " audi" gives "A" and "3
        // series" gives "#".
        String sortString = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            return sortString;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided; only the position and section mappings are implemented.
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CarBrandEntity brand);
    }
}
