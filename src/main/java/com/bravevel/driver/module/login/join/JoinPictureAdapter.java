/*
 * Binds picture upload slots in a grid. While a MyJoinPicture has no picture URL, its name is
 * shown as a hint. Once a URL is set, the hint is hidden and Glide loads the image into the icon
 * view.
 */
package com.bravevel.driver.module.login.join;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bravevel.adapter.internal.SuperViewHolder;
import com.bravevel.driver.R;
import com.bravevel.driver.module.login.join.carjoin.MyJoinPicture;
import com.bravevel.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class JoinPictureAdapter extends RefreshAdapter<MyJoinPicture> {

    private Context mContext;

    public JoinPictureAdapter(Context context , int layoutId) {
        // Starts with an empty list; the owning screen supplies the items later through setAll.
        super(context, new ArrayList<MyJoinPicture>(), layoutId);
        mContext = context ;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int viewType, MyJoinPicture item) {
        if(TextUtils.isEmpty(item.getPicUrl())){
            holder.setVisibility(R.id.tv_pic_tip , View.VISIBLE);
            holder.setText(R.id.tv_pic_tip , item.getPicName()) ;
        }else{
            holder.setVisibility(R.id.tv_pic_tip , View.GONE) ;
            ImageView iv = (ImageView) holder.getView(R.id.iv_pic_icon);
            Glide.with(mContext).load(item.getPicUrl()).into(iv);
        }
    }

}
