/*
 * Wraps the port-18009 server calls for purchases: uploading an order as an XML body, fetching the
 * list of items for sale, and reporting a payment result back. Each method builds its URL through
 * UrlEncoder.encodeUrlPort18009. It leaves the network round trip to HttpRequester or XmlParser.
 * No state is kept between calls.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.hualong.framework.http.ResponseUtils;
import com.hualong.framework.util.Strings;
import com.mirito.yzrb.model2.MediaItem;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public class AlipayApi
{

	public static String uploadOrderDetail(String name, String phone, String address, String postalcode, MediaItem mediaItem)
	{
		// Stays null when the UTF-8 body cannot be encoded, so callers must treat null as a failed
		// upload.
		String orderId = null;
		String url = UrlEncoder.encodeUrlPort18009("yzput");

		// Values are concatenated unchanged inside CDATA sections, so a null argument becomes the
		// text "null".
		String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		body += "<ParameterList>";
		body += "<name><![CDATA[" + name + "]]></name>";
		body += "<phone><![CDATA[" + phone + "]]></phone>";
		body += "<address><![CDATA[" + address + "]]></address>";
		body += "<postalcode><![CDATA[" + postalcode + "]]></postalcode>";
		body += "<description><![CDATA[" + mediaItem.getCoverImage() + "]]></description>";
		body += "<subject><![CDATA[" + mediaItem.getUrl() + "]]></subject>";
		body += "<body><![CDATA[" + mediaItem.getSize() + "]]></body>";
		body += "<total_fee><![CDATA[" + mediaItem.getBitrate() + "]]></total_fee>";
		body += "<production_id><![CDATA[" + mediaItem.getTitle() + "]]></production_id>";
		body += "</ParameterList>";

		List<Header> headerList = new ArrayList<Header>();
		headerList.add(new BasicHeader("Content-Type", "text/plain"));
		headerList.add(new BasicHeader("X-FB-Mode", "UploadDetail"));

		try
		{
			@SuppressWarnings("deprecation")
			HttpEntity bodyEntity = new StringEntity(body, "UTF-8");
			HttpResponse response = HttpRequester.executePost(url, headerList.toArray(new Header[headerList.size()]), bodyEntity);
			String content = ResponseUtils.getContent(response);
			// The reply goes through Strings.decompress before XmlParser reads the order id from
			// it.
			content = Strings.decompress(content);
			orderId = XmlParser.parseUploadResult(content);

		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		return orderId;
	}

	public static List<MediaItem> getAlipayProductions()
	{
		String url = UrlEncoder.encodeUrlPort18009("yzGetAlipayProductionInfo?");
		return XmlParser.parseAlipayProductions(url);
	}

	/**
	 * 向服务器发送用户交易返回信息（用户信息想服务器做同步）
	 * 
	 * @param out_trade_no
	 *            订单标记唯一
	 * @param is_success
	 *            用户交易是否成功
	 * @return 服务器返回状态码是否为200
	 */
	public static boolean syncAlipayResult(String out_trade_no, boolean is_success)
	{
		// kind is 1 for a successful trade and 0 otherwise, e.g. ("A1", true) requests
		// yzAlipaySyncResult?id=A1&kind=1; the id is inserted without URL encoding.
		String url = UrlEncoder.encodeUrlPort18009(String.format("yzAlipaySyncResult?id=%s&kind=%d", out_trade_no,
				is_success ? 1 : 0));

		HttpResponse response = HttpRequester.executeGet(url);

		return response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}
}
