/*
 * Handles the payment result message from OrderSender, shows the user a dialog, and reports the
 * payment when it succeeds. The result text in msg.obj is parsed: a parser status of 1 shows a
 * generic error, and otherwise resultStatus decides success or failure. On success, the order id
 * that PaymentTask stored is read from preferences and passed to OrderSaveTask. After that the
 * stored id is cleared whatever the outcome.
 */
package com.mirito.yzrb.ui.product;

import android.os.Handler;
import android.os.Message;

import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.alipay.DialogUtil;
import com.mirito.yzrb.alipay.PayResultUtil;
import com.mirito.yzrb.alipay.ResultParser;

class PayResultHandler extends Handler {
	final ProductOrderFragment fragment;

	PayResultHandler(ProductOrderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			String resultText = (String) msg.obj;
			Logger.debug(fragment.tag, resultText);
			switch (msg.what) {
			// Code 1 matches the what value that startPayment passes to OrderSender.send; any
			// other code is ignored.
			case 1: {
				boolean isPaySuccess = false;
				try {
					ResultParser parser = new ResultParser(resultText);
					if (parser.getStatus() == 1) {
						DialogUtil.showDialog(fragment.getActivity(), "提示",
								fragment.getResources().getString(R.string.pay_result_error),
								android.R.drawable.ic_dialog_alert);
						
					} else {
						// 获取交易状态码
						String tradeStatus = PayResultUtil.getValue("resultStatus", resultText);

							String memo = PayResultUtil.getValue("memo", resultText);
							if ("9000".equals(tradeStatus)) // 判断交易状态码，只有9000表示交易成功
							{
								isPaySuccess = true;
								DialogUtil.showDialog(fragment.getActivity(), "提示", "支付成功。"
										, R.drawable.ic_program_n);
							} else {
									DialogUtil.showDialog(fragment.getActivity(), "提示",
											"支付失败。\n"
													+ "交易状态码:" + tradeStatus + "\n"
													+ "失败信息:" + memo, R.drawable.ic_program_n);
							}
					}

					if (isPaySuccess) {
						String orderId = PreferenceUtil.getString(fragment.getActivity(),
								"order_id");
						OrderSaveTask task = new OrderSaveTask(fragment, orderId, isPaySuccess);
						task.execute();

					}

				} catch (Exception e) {
					Logger.error(fragment.tag, "", e);
					// If parsing or showing a dialog fails, the raw result text is shown instead,
					// so the user still sees something.
					DialogUtil.showDialog(fragment.getActivity(), "提示", resultText, R.drawable.ic_program_n);
				}
				// 清空OrderId
				PreferenceUtil.putString(fragment.getActivity(), "order_id", "");
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
