/*
 * Draws a round gauge for a live measurement: a ring, water filled to the value's share of a
 * per-type full value, and the value as text. showValue stores the latest value and type, advances
 * the wave phase and requests a redraw. onDraw recomputes everything from those fields and the
 * view size, reusing only the two Path objects.
 */
package com.garberia.util.omeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 测量中的圆形波浪：水位随测量值升高，每收到一个新值波浪向前移动一段，中间显示数值。
 */
public class MeasureWaveView extends View {

	/** 各测量类型水位满格时的数值：1 体重(kg)，2 压力(mmHg)，3 其他 */
	private static final float[] FULL_VALUES = { 100f, 150f, 300f, 100f };

	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path wavePath = new Path();
	private final Path clipPath = new Path();

	private float value;
	private int type;
	/** 波浪的相位 */
	private float phase;

	public MeasureWaveView(Context context, Activity activity, int testWhich) {
		super(context);
		this.type = testWhich;
		float density = activity.getResources().getDisplayMetrics().density;
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(4 * density);
		circlePaint.setColor(Color.rgb(1, 169, 235));
		wavePaint.setStyle(Paint.Style.FILL);
		wavePaint.setColor(Color.argb(160, 1, 169, 235));
		textPaint.setColor(Color.rgb(51, 51, 51));
		textPaint.setTextSize(32 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 显示测量值
	 *
	 * @param value 测量值
	 * @param type 测量类型：1 体重，2 血压计压力，3 其他
	 */
	public void showValue(float value, int type) {
		this.value = value;
		this.type = type;
		// Each new value moves the wave an eighth of a cycle, so eight values shift it by one
		// whole wavelength.
		phase += (float) (Math.PI / 4);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();
		float cx = width / 2;
		float cy = height / 2;
		// A 300 by 400 view with an 8 px stroke gives a radius of 142; a view too small for the
		// ring draws nothing.
		float radius = Math.min(width, height) / 2 - circlePaint.getStrokeWidth();
		if (radius <= 0) {
			return;
		}

		// Any type outside 0 to 3 uses index 3.
		float full = FULL_VALUES[type >= 0 && type < FULL_VALUES.length ? type : 3];
		float level = Math.max(0f, Math.min(1f, value / full));
		// Weight 60 with a full value of 100 gives level 0.6, so the water top sits 0.2 radius
		// above the centre; readings above the full value clamp to a full circle.
		float waterTop = cy + radius - 2 * radius * level;
		float amplitude = radius / 12;

		wavePath.reset();
		wavePath.moveTo(cx - radius, waterTop);
		for (float x = cx - radius; x <= cx + radius; x += 4) {
			// The angle spans one sine period across the diameter, sampled every 4 px, so exactly
			// one wave shows.
			double angle = 2 * Math.PI * (x - cx + radius) / (2 * radius) + phase;
			wavePath.lineTo(x, waterTop + amplitude * (float) Math.sin(angle));
		}
		wavePath.lineTo(cx + radius, cy + radius);
		wavePath.lineTo(cx - radius, cy + radius);
		wavePath.close();

		clipPath.reset();
		clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		// save and restore limit the circular clip to the water, so the ring and the text are
		// drawn unclipped.
		canvas.save();
		canvas.clipPath(clipPath);
		canvas.drawPath(wavePath, wavePaint);
		canvas.restore();

		canvas.drawCircle(cx, cy, radius, circlePaint);

		String text;
		switch (type) {
		case 1:
			text = String.format("%.1f kg", value);
			break;
		case 2:
			// The pressure is truncated, so 119.8 shows as 119 mmHg.
			text = String.format("%d mmHg", (int) value);
			break;
		default:
			text = String.format("%.1f", value);
			break;
		}
		// ascent is negative, so subtracting half of descent plus ascent centres the text
		// vertically on cy.
		canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}
}
