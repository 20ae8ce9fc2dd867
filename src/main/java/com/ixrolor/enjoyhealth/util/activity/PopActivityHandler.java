/*
 * Handler that decodes device messages for a PopActivity and drives its popups: scale frames (what
 * 1), blood-pressure progress and results (251, 252), a measurement error (253) and connection
 * toasts (900 to 902). Nothing happens unless the activity's isShowPop is true and its root view
 * is present. Invalid or repeated scale frames are counted and, past ten in a row, close the
 * measuring popup.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.state.RuntimeFlags;
import com.garberia.util.message.MessageUtil;

/**
 * 在PopActivity中处理体脂秤和血压计的测量消息，<br>
 * 显示测量中弹窗或选择家庭成员弹窗。
 */
final class PopActivityHandler extends Handler {

	/**
	 * 需要显示的弹出框activity
	 */
	final PopActivity activity;

	/**
	 * 用于显示界面动画的Activity.
	 *
	 * @param activity 用于显示界面动画，更新进度的Activity
	 */
	PopActivityHandler(PopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (activity.isShowPop) {
			Log.d("test", "显示");

			// 当前界面没有根布局时
			if (activity.findViewById(2131427328) == null) {
				Log.d("test", "不在活动界面");
			} else {
				// The login check only logs; the switch below runs in both cases.
				if (PrefsStore.isLoggedIn(activity.context)) {
					Log.d("test", "已登录");
				} else {
					Log.d("test", "未登录，不往下执行");
				}
				switch (message.what) {
					// 接收到秤上传的称重+阻抗值
					case 1:
						activity.lastMessageType = 1;
						int[] body = (int[]) message.obj;
						// A frame must hold 7 values. Weight is values 1 and 2 read big-endian in
						// tenths, resistance values 3 and 4 divided by 10 as an int: 2, 188, 1,
						// 244 gives 70.0 and 50.
						if (body.length == 7) {
							float weight = (body[1] * 256 + body[2]) / 10f;
							int resistance = (body[3] * 256 + body[4]) / 10;
							Log.e("test", "weight::" + weight + "--resistance::" + resistance);

							// A non-positive weight, or a weight and resistance equal to the last
							// stored pair, counts as an error rather than a new reading.
							if (weight <= 0
									|| (weight == RuntimeFlags.lastWeight && resistance == RuntimeFlags.lastResistance)) {
								activity.errorCount++;
								// 如果次数超过10次，并且POP框是显示状态
								if (activity.errorCount > 10
										&& activity.measuringPopup != null
										&& activity.measuringPopup.isShowing()) {
									activity.measuringPopup.dismiss();
								}
							} else {
								activity.errorCount = 0;
								PopActivity.canShowUserPop = true;
								// body[0] selects the action: 206 or 238 stores the pair as the
								// last reading and opens the member picker, 202 clears it and
								// shows the measuring popup; other values do nothing beyond the
								// error count reset above.
								switch (body[0]) {
									case 206:
									case 238:
										RuntimeFlags.lastWeight = weight;
										RuntimeFlags.lastResistance = resistance;

										activity.showUserSelectPop(body, 1);
										break;
									case 202:
										// 重置重量、阻抗值
										RuntimeFlags.lastWeight = -1;
										RuntimeFlags.lastResistance = -1;
										// 显示测量提示框
										activity.showMeasuringPop(weight, 1);
										break;
									default:
										break;
								}
							}
						}
						break;


					// 血压计测量中
					case 251:
						Log.d("test", "MXDATA_BP_PRESSURE");
						PopActivity.canShowUserPop = true;

						// obj must be an Integer here, and an int array of 7 values for 252.
						int num = (Integer) message.obj;
						activity.showMeasuringPop(num, 2);
						break;

					// 血压计测量完成。
					case 252:
						Log.d("test", "MXDATA_BP_OK");
						int[] result = (int[]) message.obj;
						if (result.length == 7) {
							activity.lastMessageType = 252;
							activity.showUserSelectPop(result, 2);
						}
						break;

					// 测量出现错误后
					case 253:
						Log.d("test", "测量有误");
						// 关闭弹出框
						if (activity.measuringPopup != null
								&& activity.measuringPopup.isShowing()) {
							activity.measuringPopup.dismiss();
						}
						break;
					case 900:
						// The text of obj is shown followed by a connection status suffix.
						MessageUtil.show(activity.context, message.obj.toString() + "连接中...");
						break;
					case 901:
						MessageUtil.show(activity.context, message.obj.toString() + "已连接");
						break;
					case 902:
						MessageUtil.show(activity.context, message.obj.toString() + "断开连接");
						break;

					default:
						break;
				}
			}
		} else {
			Log.d("test", "不在活动界面");
		}
	}
}
