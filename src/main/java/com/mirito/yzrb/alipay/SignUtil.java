/*
 * sign() decodes a Base64 PKCS#8 RSA private key, signs the UTF-8 bytes of the content, and
 * returns the signature as single-line Base64. hasSignKey tells callers whether signKey holds
 * anything to sign with.
 */
package com.mirito.yzrb.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 订单签名: RSA (SHA1withRSA) with the merchant's private key, PKCS#8 in Base64. The app ships no
 * key, so orders stop before payment until the merchant's key is configured.
 */
public class SignUtil {
	private static String signKey = null;

	public static boolean hasSignKey() {
		return signKey != null && signKey.length() > 0;
	}

	public static String getSignKey() {
		return signKey;
	}

	public static String sign(String key, String content) throws Exception {
		// A malformed key makes the Base64 decoding or the key generation throw, and that
		// exception goes to the caller.
		PrivateKey privateKey = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initSign(privateKey);
		signature.update(content.getBytes("UTF-8"));
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}
}
