/*
 * Flips between the two pages of MultiScaleRecordMainActivity's ViewFlipper with a 3D rotation.
 * Each click reads and writes the activity's chartMode, alternating it between 2 and -1, swaps the
 * toggle button icon, and gives the flipper and both pages to FlipAnimationListener.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.animation.FlipAnimationListener;
import com.ixrolor.enjoyhealth.record.multisclalerecord.animation.Rotate3dAnimation;

/**
 * 图表监听器
 *
 */
final class ChartToggleListener implements View.OnClickListener {
    final MultiScaleRecordMainActivity activity;

    ChartToggleListener(MultiScaleRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The mode passed to startFlip is the value before the click: 2 rotates to -90 degrees,
        // and -1 (or any other value) rotates to 90.
        if (activity.chartMode == 2) {
            startFlip(2, -90);
            activity.chartMode = -1;
            activity.toggleButton.setImageResource(R.drawable.toggle_list);
        } else {
            startFlip(-1, 90);
            activity.chartMode = 2;
            activity.toggleButton.setImageResource(R.drawable.toggle_chart);
        }
    }

    private void startFlip(int mode, float toDegrees) {
        // Rotates from 0 degrees around the flipper's centre, taken from its current size, over
        // 500 ms with acceleration, and keeps the final state afterwards.
        Rotate3dAnimation rotation = new Rotate3dAnimation(0,
                toDegrees, activity.flipper.getWidth() / 2.0F,
                activity.flipper.getHeight() / 2.0F, true);
        rotation.setDuration(500L);
        // 保持动作后的状态
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new FlipAnimationListener(
                mode, activity.flipper, activity.chartPage, activity.listPage));
        // 开始动画
        activity.flipper.startAnimation(rotation);
    }


}
