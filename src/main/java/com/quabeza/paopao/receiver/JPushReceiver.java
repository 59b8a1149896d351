/*
 * Turns JPush broadcasts into app behaviour. onReceive checks the intent action and sends received
 * notifications to receivingNotification, which only logs them, and opened notifications to
 * openNotification. openNotification reads the order number and order type from the notification's
 * JSON extra, picks a detail screen by type and starts it. When the app process is not alive, it
 * starts MainActivity underneath the detail screen. The NotificationManager is fetched once and
 * then reused across later broadcasts to the same receiver instance.
 */
package com.quabeza.paopao.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Fetched lazily on the first broadcast because a Context is only available inside
		// onReceive.
		if (null == nm) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) { //注册JPush服务器成功


		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//收到自定义消息


		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接受推送通知

			receivingNotification(context, bundle);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//用户点击通知消息


			// openNotification throws JSONException when the extra is not valid JSON or lacks
			// "orderNo" or an integer "orderType", so a malformed push is logged and nothing is
			// opened.
			try {
				openNotification(context, bundle);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			Log.e("111", "onReceive: 无消息");
		}
	}

	//通知主动接收
	private void receivingNotification(Context context, Bundle bundle) {
		//通知的标题
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		Log.e("111", "receivingNotification: " + title);
		//通知的内容
		String message = bundle.getString(JPushInterface.EXTRA_ALERT);
		Log.e("111", "receivingNotification: " + message);
		//获取extra的字段
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Log.e("111", "receivingNotification: " + extras);
	}

	// 通知点击
	private void openNotification(Context context, Bundle bundle) throws JSONException {
		// The custom extra must be a JSON object with both keys, for example
		// {"orderNo":"A1","orderType":2}, which leads to RunOrderDetailActivity.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		JSONObject jsonObject = new JSONObject(extras);
		String orderNo = jsonObject.getString("orderNo");

		int orderType = jsonObject.getInt("orderType");
		// 当前应用是否处于运行状态
		if (SystemUtils.isAppAlive(context, context.getPackageName())) {
			Intent DetailsIntent = null;
			// Type 1 and type 2 are the only types that map to a screen; any other value leaves
			// DetailsIntent null and the method returns.
			if (orderType == 1) {
				DetailsIntent = new Intent(context, TakeDetailsActivity.class);

			} else if (orderType == 2) {
				DetailsIntent = new Intent(context, RunOrderDetailActivity.class);
			}
			// 未知订单类型不跳转
			if (DetailsIntent == null) {
				return;
			}

			// NEW_TASK is needed because the receiver's Context is not an Activity.
			DetailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The incoming push bundle is reused as the extras, so the detail screen gets
			// "orderNo" plus every original JPush field.
			bundle.putString("orderNo", orderNo);

			DetailsIntent.putExtras(bundle);
			DetailsIntent.setType("1");
			context.startActivity(DetailsIntent);

		} else {
			final Intent welcomeIntent = new Intent(context, MainActivity.class);
			welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Intent DetailsIntent = null;
			if (orderType == 1) {
				DetailsIntent = new Intent(context, TakeDetailsActivity.class);

			} else if (orderType == 2) {
				DetailsIntent = new Intent(context, RunOrderDetailActivity.class);
			}
			// 未知订单类型不跳转
			if (DetailsIntent == null) {
				return;
			}
			DetailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			bundle.putString("orderNo", orderNo);

			DetailsIntent.putExtras(bundle);
			DetailsIntent.setType("1");
			// Launching both intents as one stack puts MainActivity under the detail screen, so
			// pressing back from the details lands in the app rather than exiting it.
			context.startActivities(new Intent[]{welcomeIntent, DetailsIntent});
		}
	}
}
