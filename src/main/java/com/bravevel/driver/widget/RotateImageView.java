/*
 * Spins an ImageView one full turn every 2 s, using a RotateAnimation subclass that can hold its
 * current angle. The animation is built lazily by pauseRotation, and resumeRotation acts only when
 * one exists. Hiding the view cancels and drops the animation, so the next pauseRotation starts a
 * fresh turn from 0 degrees. On every frame, PausableAnim's flag decides whether the start time is
 * shifted to keep the elapsed time constant.
 */
package com.bravevel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * <p>ImageView with a pausable rotation animation.</p>
 */
public class RotateImageView extends ImageView {

	private PausableAnim animation;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void createAnimation() {
		// Rotates from 0 to 359 degrees about the view's center, so the loop does not repeat the
		// 0-degree pose.
		this.animation = new PausableAnim(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		this.animation.setInterpolator(new LinearInterpolator());
		this.animation.setRepeatCount(Animation.INFINITE);
		this.animation.setDuration(2000);
		setAnimation(this.animation);

	}

	@Override
	public void setVisibility(int visibility) {
		if (visibility != VISIBLE) {
			this.clearAnimation();
			// Nulling the animation here means resumeRotation does nothing until pauseRotation
			// builds a new one.
			this.cancelAnimation();
		}

		super.setVisibility(visibility);
	}

	public void pauseRotation() {
		if (this.animation == null) {
			this.createAnimation();
		}
		// pause() clears the flag, so the image keeps turning; resumeRotation sets it and holds
		// the current angle.
		this.animation.pause();
	}

	public void resumeRotation() {
		if (this.animation != null) {
			this.animation.resume();
		}
	}

	public void cancelAnimation() {
		if (this.animation != null) {
			this.animation.cancel();
			this.animation = null;
		}
	}

	class PausableAnim extends RotateAnimation {

		private long offset = 0;
		private boolean running = false;

		public PausableAnim(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
			super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
		}

		@Override
		public boolean getTransformation(long currentTime, Transformation outTransformation) {
			// while running is set, the start time keeps moving so the angle stays where it was
			if (this.running && this.offset == 0) {
				// Example: started at 1000 ms with the flag seen at 1500 ms gives offset 500. At
				// 1700 ms the start time becomes 1200, the elapsed time stays 500 and the angle
				// stays near 90 degrees.
				this.offset = currentTime - this.getStartTime();
			}
			if (this.running) {
				this.setStartTime(currentTime - this.offset);
			}
			return super.getTransformation(currentTime, outTransformation);
		}

		public void resume() {
			// Zeroing offset makes the next frame recompute it from the elapsed time at that
			// moment.
			this.offset = 0;
			this.running = true;
		}

		public void pause() {
			this.running = false;
		}

	}
}
