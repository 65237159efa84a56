/*
 * Draws its text in light blue and now and then sweeps a white highlight band across it.
 * onSizeChanged builds two gradients on the TextView's own paint: a flat single-colour one and a
 * blue-white-blue one. Each onDraw then moves the highlight gradient step pixels through a
 * translation matrix, picks which of the two shaders to use, and schedules its own next redraw.
 * startAnimation and stopAnimation only set the flag that forces the flat shader.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 类说明  渐变Text
 */
public class ShaderTextView extends AppCompatTextView{
	/**
	 * Wait in milliseconds between sweeps, while the flat shader shows.
	 */
	private static final long PAUSE_DELAY = 1000L;

	/**
	 * Wait in milliseconds between the frames of one sweep.
	 */
	private static final long FRAME_DELAY = 30L;

	private static final int DEFAULT_STEP = 15;

	private int viewWidth = 0;

	private Paint paint;

	private LinearGradient plainShader;

	private LinearGradient shimmerShader;

	private Matrix shaderMatrix;

	/**
	 * Horizontal shift of the highlight gradient in pixels; -100 is the rest position that marks
	 * the pause between sweeps.
	 */
	private int offset = 0;

	private boolean animating = true;

	private boolean stopped;

	private int step = DEFAULT_STEP;

	public ShaderTextView(Context context){
		super(context);
	}

	public ShaderTextView(Context context, @Nullable AttributeSet attrs){
		super(context, attrs);
	}

	public ShaderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		// Shaders are built once, on the first size change that gives a width above zero. Later
		// changes to size or text keep these first gradients.
		if(viewWidth == 0){
			viewWidth = getMeasuredWidth();
			int measuredHeight = getMeasuredHeight();
			if(viewWidth > 0){
				paint = getPaint();
				String text = getText().toString();
				int WWidth = viewWidth;
				if(text.length()>0){
					// Band width shrinks as the text gets longer: a 300px view with 6 characters
					// gives 300*2/6 = 100, so the gradient runs from x=-100 to x=50.
					WWidth = viewWidth * 2 /text.length();
				}

				plainShader = new LinearGradient(0,
						0,
						0,
						0,
						new int[]{0xff98d0fb, 0xff98d0fb, 0xff98d0fb},
						new float[]{0, 0.5f, 1}, Shader
						.TileMode.CLAMP);
				shimmerShader = new LinearGradient(-WWidth,
						0,
						50,
						measuredHeight*0.5f,
						new int[]{0xff98d0fb, 0xffffffff, 0xff98d0fb},
						new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
				paint.setShader(shimmerShader);

				shaderMatrix = new Matrix();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas){
		// Text is drawn before the shader and matrix below are chosen, so each choice takes effect
		// on the next frame.
		super.onDraw(canvas);
		if(!animating || shaderMatrix == null){
			return;
		}

		String text = getText().toString();
		float width = getPaint().measureText(text);
		offset += step;
		// Example with text 200px wide and a step of 15: offset climbs from -100 until it passes
		// 350, then snaps back to -100 and the pause begins.
		if(offset > width + 150 || offset < -100) offset = -100;
		if(offset != -100 && !stopped){
			paint.setShader(shimmerShader);
		}else{
			paint.setShader(plainShader);
		}
		long delay = (offset <= -100) ? PAUSE_DELAY : FRAME_DELAY;

		shaderMatrix.setTranslate(offset, 0);
		shimmerShader.setLocalMatrix(shaderMatrix);

		// Each draw posts the next one, so the loop keeps itself running once the shaders exist.
		// At rest it waits 1000 ms, otherwise 30 ms.
		postInvalidateDelayed(delay);
	}

	public void startAnimation(){
		stopped = false;
	}

	/**
	 * Only switches to the flat shader; offset keeps advancing and redraws keep being posted.
	 */
	public void stopAnimation(){
		stopped = true;
	}
}
