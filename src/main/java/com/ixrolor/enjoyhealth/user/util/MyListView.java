/*
 * ListView with a pull-down-to-refresh header. init measures the header and hides it with a
 * negative top padding equal to its height. Once setRefreshListener is called, onTouchEvent tracks
 * a drag that starts while the first row is visible and moves it through IDLE, PULL, RELEASE and
 * REFRESHING, with updateHeader applying each state's padding and progress bar. Releasing in
 * RELEASE calls onRefresh and leaves the header open until the owner calls finishRefresh.
 */
package com.ixrolor.enjoyhealth.user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixrolor.enjoyhealth.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener {
	private static final int PULL = 1;

	private static final int RELEASE = 0;

	private static final int REFRESHING = 2;

	private static final int IDLE = 3;

	private static final int SCROLL = 4;

	/**
	 * Drag distance is divided by this, so the header moves one pixel for every three the finger
	 * moves.
	 */
	private static final int RATIO = 3;

	private LayoutInflater inflater;

	private LinearLayout headerView;

	private RotateAnimation arrowDown;

	private RotateAnimation arrowUp;

	private int headerHeight;

	private int headerWidth;

	private int state;

	private RefreshListener refreshListener;

	private boolean shouldRefresh;

	/**
	 * Updated by onScroll; a drag arms refresh only while this is 0.
	 */
	private int firstVisibleItem;

	/**
	 * Y of the touch that armed the drag; all drag distances are measured from it.
	 */
	private int startY;

	private boolean touchStarted;

	private ProgressBar progressBar;

	private boolean refreshEnabled;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.header, null);

		progressBar = ((ProgressBar) headerView
				.findViewById(R.id.header_progressBar));

		// 测量头部视图以获得其高度
		ViewGroup.LayoutParams p = headerView.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// The header is measured by hand because it has not been laid out yet, and its height is
		// needed both for hiding it and for the pull threshold.
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height;
		int temp = p.height;
		if (temp > 0) {
			height = MeasureSpec.makeMeasureSpec(temp, MeasureSpec.EXACTLY);
		} else {
			height = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		headerView.measure(width, height);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus its height pushes the header fully out of view.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// Added as not selectable, so the header never takes list selection.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);

		arrowUp = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		arrowUp.setInterpolator(new LinearInterpolator());
		arrowUp.setDuration(250);
		arrowUp.setFillAfter(true);

		arrowDown = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);

		arrowDown.setInterpolator(new LinearInterpolator());
		arrowDown.setDuration(200);
		arrowDown.setFillAfter(true);

		state = IDLE;
		// Pull-to-refresh stays off until setRefreshListener is called.
		refreshEnabled = false;
	}

	private void updateHeader() {
		switch (state) {
			case RELEASE:
				progressBar.setVisibility(View.GONE);
				break;
			case PULL:
				progressBar.setVisibility(View.GONE);
				if (shouldRefresh) {
					shouldRefresh = false;
				}
				break;
			case REFRESHING:
				// Zero padding shows the full header with its spinner while refreshing.
				headerView.setPadding(0, 0, 0, 0);
				progressBar.setVisibility(View.VISIBLE);
				break;
			case IDLE:
				headerView.setPadding(0, -1 * headerHeight, 0, 0);
				progressBar.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * The owner must call this after the refresh completes; until then the state stays REFRESHING
	 * and further pulls are ignored.
	 */
	public final void finishRefresh() {
		state = IDLE;
		updateHeader();
	}

	public final void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	public final void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
		this.refreshEnabled = true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshEnabled) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A drag counts only when it begins with the list at its top.
					if (firstVisibleItem == 0 && !touchStarted) {
						touchStarted = true;
						startY = (int) ev.getY();
					}
					break;
				case MotionEvent.ACTION_UP:
					if (state != REFRESHING && state != SCROLL) {
						// Releasing before the threshold just hides the header; releasing past it
						// starts a refresh.
						if (state == PULL) {
							state = IDLE;
							updateHeader();
						}
						if (state == RELEASE) {
							state = REFRESHING;
							updateHeader();
							if (refreshListener != null) {
								refreshListener.onRefresh();
							}
						}
					}
					// Reset on every release so the next gesture is armed afresh.
					touchStarted = false;
					shouldRefresh = false;
					break;
				case MotionEvent.ACTION_MOVE:
					int currentY = (int) ev.getY();
					// Arms the drag mid-gesture if the list reached the top while the finger was
					// moving.
					if (!touchStarted && firstVisibleItem == 0) {
						touchStarted = true;
						startY = currentY;
					}
					// The transitions below run in order within one event, so IDLE can become PULL
					// and get its padding in the same move.
					if (state != REFRESHING && touchStarted && state != SCROLL) {
						if (state == RELEASE) {
							setSelection(0);
							if (((currentY - startY) / RATIO < headerHeight)
									&& (currentY - startY) > 0) {
								state = PULL;
								updateHeader();
							} else if (currentY - startY <= 0) {
								state = IDLE;
								updateHeader();
							}
						}
						if (state == PULL) {
							setSelection(0);
							// For example, a 60 px header needs 180 px of drag, since 180 / 3 =
							// 60.
							if ((currentY - startY) / RATIO >= headerHeight) {
								state = RELEASE;
								shouldRefresh = true;
								updateHeader();
							} else if (currentY - startY <= 0) {
								state = IDLE;
								updateHeader();
							}
						}
						if (state == IDLE) {
							if (currentY - startY > 0) {
								state = PULL;
								updateHeader();
							}
						}
						if (state == PULL) {
							// The header slides into view with the drag: a 60 px header and a 90
							// px drag give padding -60 + 30 = -30.
							headerView.setPadding(0, -1 * headerHeight
									+ (currentY - startY) / RATIO, 0, 0);
						}
						if (state == RELEASE) {
							headerView.setPadding(0,
									(currentY - startY) / RATIO - headerHeight,
									0, 0);
						}
					}
					break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
