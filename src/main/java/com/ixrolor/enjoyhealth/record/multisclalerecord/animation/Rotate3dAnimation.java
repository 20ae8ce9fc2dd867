/*
 * Rotates a view about the Y axis with a camera while moving it along Z, and applies the result
 * around a given centre point. The camera is created in initialize, which the animation framework
 * calls before any transformation.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float depth;
	private final boolean reverse;
	private Camera camera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		depth = 310.0F;
		this.reverse = reverse;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		// This is a linear blend of the angles, so going from 90 to 0 at time 0.5 gives 45
		// degrees.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		float centerX = this.centerX;
		float centerY = this.centerY;
		Camera camera = this.camera;
		Matrix matrix = transformation.getMatrix();

		camera.save();

		// Non-reverse starts 310 units deep and ends flat. Reverse starts flat and recedes to 310.
		if (reverse)
			camera.translate(0.0F, 0.0F, interpolatedTime * depth);
		else
			camera.translate(0.0F, 0.0F, depth * (1.0F - interpolatedTime));

		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		// Restoring undoes this frame's translate and rotate so they do not build up across
		// frames.
		camera.restore();
		// rotate around the view's centre
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}
}
