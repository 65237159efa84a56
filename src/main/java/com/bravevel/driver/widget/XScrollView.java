/*
 * Adds a hidden footer with a hint line under the scroll view's single child, and while the user
 * drags at the bottom, shows a loading hint and calls the listener after 800 ms. The footer is
 * inflated once, on the first measure, and appended as the last child of the first child, which
 * therefore must be a ViewGroup. Callers then switch the footer with setPullLoadEnable, hideFooter
 * or showNoMore once their data arrives.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravevel.driver.R;

/**
 * 自定义ScrollView 滑到底部时显示加载提示并触发加载更多
 */
public class XScrollView extends ScrollView{

    //底部加载提示视图
    private View footerView;
    /**
     * Text line inside the footer; its message switches between loading and no more.
     */
    private TextView hintView;

    /**
     * Keeps later measure passes from adding the footer again.
     */
    private boolean footerAdded;

    private XScrollViewListener scrollListener;

    /**
     * Created on the constructing thread, so the delayed load callback runs there.
     */
    private android.os.Handler handler = new android.os.Handler();

    //加载数据的延时时间
    private final int loadDelay=800;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!footerAdded) {
            footerAdded = true;
            addFooter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 判断是否滑到底部
                int deltaY = getScrollY();//为0时代表ScrollView的滚动条滑至顶部
                // The bottom is reached when the content height fits within the scroll position
                // plus the view height, e.g. content 2000, view 800, scrolled 1200. The deltaY > 0
                // test leaves out content that does not scroll.
                if(deltaY>0 && getChildAt(0).getMeasuredHeight() <= deltaY + this.getHeight()) {
                    if (footerView != null) {
                        footerView.setVisibility(VISIBLE);
                        hintView.setText(getContext().getResources().getString(R.string.loading));

					}
					// Each MOVE event at the bottom replaces the pending call, so onLoadMore runs
					// once, 800 ms after the last such event.
					handler.removeCallbacksAndMessages(null);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (scrollListener!=null) {
								scrollListener.onLoadMore();
							}
						}
					},loadDelay);


                }
                break;

            default:
                break;
        }
        // The event still goes to ScrollView, so scrolling continues.
        return super.onTouchEvent(ev);
    }
	
	public interface XScrollViewListener{
		/**
		 * 触发Scrollview加载更多的接口
		 */
		public void onLoadMore();
	}
	
	
	
	public void setXScrollViewListener(XScrollViewListener listener) {
		this.scrollListener = listener;
	}
	
	
	/**
	 * 为ScrollView添加一个footerView，使界面美观,隐藏视图
	 */
	public void addFooter(){
		footerView= LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
		footerView.setVisibility(View.GONE);
		hintView=(TextView) footerView.findViewById(R.id.hint);
		// The first child must exist and be a ViewGroup, or the cast fails; the footer goes after
		// its current children.
		ViewGroup childAt=(ViewGroup) getChildAt(0);
		childAt.addView(footerView,childAt.getChildCount());
	}
	
	/**
	 * 设置是否启用上拉加载
	 */
	public void setPullLoadEnable(boolean enable){
		// Before the footer is added, neither branch does anything.
		if (enable&&footerView!=null) {
			footerView.setVisibility(View.VISIBLE);
			hintView.setText(getContext().getResources().getString(R.string.loading));
		}else if (footerView!=null){
			footerView.setVisibility(View.GONE);
		}
	}
	
	
	public void hideFooter(){
		if (footerView!=null) {
			footerView.setVisibility(View.GONE);
		}
	}
	
	/** 显示没有更多数据了之类的信息 */
	public void showNoMore(){
		if (footerView!=null) {
			footerView.setVisibility(View.VISIBLE);
			// Shows the no-more hint in place of the loading text; a later drag at the bottom
			// shows the loading text again.
			hintView.setText(getContext().getResources().getString(R.string.no_more));
		}
	}

}
