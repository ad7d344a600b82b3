/*
 * Collects delivery details for one product and drives its payment. The product arrives serialized
 * in the arguments and is read back in onCreate, and the form is prefilled from preferences that
 * OrderSubmitListener saved. Submitting runs PaymentTask to get an order id; its onPostExecute
 * calls buildOrderInfo and then startPayment. startPayment signs the order and sends it through
 * OrderSender, and the result comes back to payHandler as message 1.
 */
package com.mirito.yzrb.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.hualong.framework.AppConfig;
import com.hualong.framework.log.Logger;
import com.hualong.framework.util.PreferenceUtil;
import com.mirito.yzrb.R;
import com.mirito.yzrb.alipay.AppInstallChecker;
import com.mirito.yzrb.alipay.DialogUtil;
import com.mirito.yzrb.alipay.OrderSender;
import com.mirito.yzrb.alipay.SignUtil;
import com.mirito.yzrb.model2.MediaItem;

import java.net.URLEncoder;

public class ProductOrderFragment extends Fragment {

	/**
	 * Log tag, also used by the helper classes in this package.
	 */
	final String tag = getClass().getSimpleName();
	TextView usernameView;
	TextView telView;
	TextView addressView;
	TextView postcodeView;
	
	MediaItem product;
	/**
	 * Holds the latest upload, so a second submit cancels the earlier one before starting a new
	 * one.
	 */
	PaymentTask paymentTask;
	
	public static Fragment newInstance(MediaItem product){
		Fragment f = new ProductOrderFragment();
		Bundle b =new Bundle();
		b.putSerializable("EXTRA_PRODUCT_ID",product);
		f.setArguments(b);
		return f;
	}
	
	private Handler payHandler = new PayResultHandler(this);
	
	void startPayment(String orderInfo){
		AppInstallChecker checker = new AppInstallChecker(getActivity());
		// When the payment app is not installed, nothing happens here and no message is shown.
		if (checker.isInstalled()) {
			if (!SignUtil.hasSignKey()) {
				DialogUtil.showDialog(getActivity(), "提示", "缺少必要信息", R.drawable.ic_program_n);
			} else {
				try {
					String sign;
					// 对订单做签名
					sign = SignUtil.sign(SignUtil.getSignKey(), orderInfo);
					Log.v("sign:", sign);
					// 仅需对sign 做URL编码
					sign = URLEncoder.encode(sign, "UTF-8");
					
					// 完整的符合支付宝参数规范的订单信息
					String info = orderInfo + "&sign=" + "\"" + sign + "\"&" + "sign_type=\"RSA\"";
					Log.v("orderInfo:", info);
					
					OrderSender sender = new OrderSender();
					// payHandler receives the result with what set to 1, the only code
					// PayResultHandler acts on.
					sender.send(info, payHandler, 1, getActivity()); // 发送订单
				} catch (Exception e) {
					// Any failure in signing or encoding falls back to a short toast.
					Toast.makeText(getActivity(), R.string.remote_call_failed,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	void executePayTask(String username,String tel,String address,String postcode){
		AppInstallChecker checker = new AppInstallChecker(getActivity());
		if (!checker.isInstalled()) {
			Logger.debug(tag, "not install alipay");
		} else {
			// cancel(true) interrupts the running upload, and its result then never reaches
			// onPostExecute.
			if (paymentTask != null)
				paymentTask.cancel(true);
			paymentTask = new PaymentTask(this, username, tel, address, postcode, product);
			paymentTask.execute();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_product_order, null);
		usernameView = (TextView) v.findViewById(R.id.editTextUsername);
		telView = (TextView) v.findViewById(R.id.editTextTel);
		addressView = (TextView) v.findViewById(R.id.editTextAddress);
		postcodeView = (TextView) v.findViewById(R.id.editTextPostcode);
		
		String username = PreferenceUtil.getString(getActivity(), "order_username");
		String tel = PreferenceUtil.getString(getActivity(), "order_usertel");
		String address = PreferenceUtil.getString(getActivity(), "order_address");
		String postcode = PreferenceUtil.getString(getActivity(), "order_postcode");
		
		usernameView.setText(username);
		telView.setText(tel);
		addressView.setText(address);
		postcodeView.setText(postcode);
		
		Button submit = (Button) v.findViewById(R.id.buttonSubmit);
		submit.setOnClickListener(new OrderSubmitListener(this));
		return v;
	}
	
	String buildOrderInfo(String orderId, MediaItem product) {
		if (AppConfig.isDebug()) {
			// In debug builds the price is forced to 0.01 on the passed product object itself, so
			// later reads of that object see the change.
			product.setBitrate("0.01");
		}

		// The order string is key="value" pairs joined by &, for example out_trade_no="123".
		// startPayment appends the signature and sign_type to it.
		String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
		orderInfo += "&";
		orderInfo += "seller=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";
		orderInfo += "&";
		orderInfo += "out_trade_no=" + "\"" + orderId + "\"";
		orderInfo += "&";
		// 产品的标题
		orderInfo += "subject=" + "\"" + product.getUrl() + "\"";
		orderInfo += "&";
		// 产品介绍
		orderInfo += "body=" + "\"" + product.getSize() + "\"";
		orderInfo += "&";
		// 产品价格
		orderInfo += "total_fee=" + "\"" + product.getBitrate() + "\"";
		orderInfo += "&";
		// 支付宝服务器主动通知商户服务器里指定的页面http路径
		orderInfo += "notify_url="
				+ "\"http://notify.example:18609/payNotify\"";
		return orderInfo;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment that the system recreates keeps its arguments, so the product is restored
		// here as well.
		product = (MediaItem) getArguments().getSerializable("EXTRA_PRODUCT_ID");
	}
}
