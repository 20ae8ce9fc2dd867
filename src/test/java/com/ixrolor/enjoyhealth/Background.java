/*
 * Polls a condition while moving the paused Robolectric main looper forward in 50 ms steps,
 * sleeping real time in between so worker threads can post their replies.
 */
package com.ixrolor.enjoyhealth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the screens' worker threads reach the stand-in and the main looper run their replies. */
public final class Background {

	/** Runs the main looper 50 ms at a time until the condition holds, for at most 10 s. */
	public static void runUntil(BooleanSupplier done) throws InterruptedException {
		// Stops as soon as done holds, otherwise after 200 rounds. It returns silently either way,
		// so callers assert afterwards.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
