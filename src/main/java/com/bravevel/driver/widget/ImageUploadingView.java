/*
 * Draws a spinner of twelve short spokes around the view's center, with the spokes' opacities
 * shifting one step per frame. start() schedules a Timer that calls postInvalidate every 100 ms
 * from its own thread, so each onDraw advances the shared frame counter and the brightest spoke
 * moves on by 30 degrees. stop() cancels the Timer and needs a prior start(), since the timer and
 * task are created only there. onMeasure sizes the view to 80dp unless the parent dictates a size,
 * and onDraw places the spokes from that measured size.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 图片上传进度条
 */
public class ImageUploadingView extends View{
    /**
     * Field initializers run after super() has stored the Context, so getResources inside dpToPx
     * already works here.
     */
    private int defaultWidth = dpToPx(80);  //进度条默认初始长度
    private int defaultHeight = defaultWidth;  //进度条默认初始宽度
    private int measuredWidth;  //进度条测量结果长度
    private int measuredHeight; //进度条测量结果宽度
    private int strokeWidth = dpToPx(5);    //线条宽度
    private Paint paint;    //画笔
    Timer timer;
    TimerTask timerTask;
    private int frame = 0;
    private int dotCount = 12;
    private boolean running = false;   //是否正在显示动画

    public ImageUploadingView(Context context) {
        this(context, null);
    }

    public ImageUploadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageUploadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint  = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);//线与线交接处
        paint.setStrokeCap(Paint.Cap.ROUND);//线头
        paint.setStyle(Paint.Style.FILL);//填充
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //compute width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the parent's size, and AT_MOST caps the 80dp default. For example, an
        // AT_MOST 60dp spec yields 60dp, while UNSPECIFIED keeps 80dp.
        if(widthMode == MeasureSpec.EXACTLY){
            measuredWidth = widthSize;
        }else{
            measuredWidth = defaultWidth;
            if(widthMode == MeasureSpec.AT_MOST){
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }
        //compute height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if(heightMode == MeasureSpec.EXACTLY){
            measuredHeight = heightSize;
        }else{
            measuredHeight = defaultHeight;
            if(heightMode == MeasureSpec.AT_MOST){
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }
        measuredHeight = measuredHeight - getPaddingBottom() - getPaddingTop();
        measuredWidth = measuredWidth- getPaddingLeft() - getPaddingBottom();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moves the origin to the center, so each spoke can be drawn on the negative x axis with
        // the canvas rotated between spokes.
        canvas.translate(measuredWidth/2, measuredHeight/2);
        // frame runs from 0 to 11 and wraps here, so one full cycle takes 12 frames, about 1.2 s
        // at the timer's 100 ms rate.
        if(frame>=dotCount){
            frame=0;
        }
        int alpha;
        // Example with frame 3 and step 21 (255/12): spokes 0, 1 and 2 get alpha 63, 42 and 21,
        // spoke 3 gets 255, and later spokes fade by 21 each, down to 87 at spoke 11.
        int step = 255/dotCount;    //透明度步进
        for(int i=0;i<dotCount;i++){
            int count = frame-i;
            if(count>0){//高亮点
                alpha = (frame-i)*step;
            }else{//背景点
                alpha = 255-(255/dotCount*(i-frame));
            }

            paint.setColor(Color.argb(alpha,59,110,255));
            // With a 200 px width, the spoke runs from x -40 to x -18, drawn with the 3dp stroke
            // and round caps set in the constructor.
            canvas.drawLine(-measuredWidth/5, 0, -measuredWidth/11,0, paint);
            // 360/12 is 30 degrees, so twelve rotations make a full circle before restore resets
            // the canvas.
            canvas.rotate(360/dotCount,0, 0);
        }
        frame ++;
        canvas.restore();
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void start(){
        // A cancelled Timer cannot be scheduled again, so each start builds a new one.
        timer  = new Timer();
        running = true;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // postInvalidate is needed because TimerTask.run executes on the Timer's
                    // background thread, not the UI thread.
                    postInvalidate();//非ui线程刷新
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(timerTask, 0, 100);
    }

    public void stop(){
        running = false;
        timerTask.cancel();
        timer.cancel();
    }

    public boolean isRunning(){
        return running;
    }
}
