/*
 * Builds GET URLs through UrlEncoder.encodeUrlPort18009 with URL-encoded values and hands them to
 * XmlParser or HttpRequester. Report fields map onto Article fields by slot rather than by name:
 * Location goes to description, Content to summary and Pictures to relatedIds. publishReport reads
 * summary and description back the same way, so both sides must change together. Sign-in and
 * saving return the server's answer parsed by parseLoginResult, and user info is parsed by
 * parseUserInfo.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.http.HttpRequester;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.model2.Article;
import com.mirito.yzrb.model2.ImageInfo;
import com.mirito.yzrb.model2.ResultStatus;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 市民记者接口: the reports, publishing, sign-in by phone and verification code, and the user's
 * info. Reports come as &lt;ReportList&gt;&lt;Report&gt; rows of ReportID, UserName, Time, Location,
 * Content and Pictures (paths joined by %%).
 */
public class CitizenApi {

	/**
	 * Null becomes an empty parameter, and spaces encode as '+'; UTF-8 always exists, so the
	 * AssertionError cannot occur.
	 */
	private static String encode(String value) {
		try {
			return URLEncoder.encode(value != null ? value : "", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	/** The reports that follow lastId ("0": from the newest), count of them at most. */
	public static List getReports(int count, String lastId) {
		List reports = new ArrayList();
		for (Map<String, String> row : XmlParser.parseRecords(UrlEncoder.encodeUrlPort18009(
				"yzGetReportList?lastId=" + encode(lastId) + "&count=" + count), "Report")) {
			Article report = new Article();
			report.setId(row.get("ReportID"));
			report.setAuthor(row.get("UserName"));
			report.setPublishTime(row.get("Time"));
			report.setDescription(row.get("Location"));
			report.setSummary(row.get("Content"));
			report.setRelatedIds(row.get("Pictures"));
			reports.add(report);
		}
		return reports;
	}

	/** Sends the report (its summary and location) as the user's; true when the server stored it. */
	public static boolean publishReport(String userId, Article report) {
		HttpResponse response = HttpRequester.executeGet(UrlEncoder.encodeUrlPort18009("yzPostReport?userId="
				+ encode(userId) + "&content=" + encode(report.getSummary()) + "&location=" + encode(report.getDescription())));
		// Only HTTP 200 is success; a null response or any other status gives false.
		return response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
	}

	/** Asks the server to send a verification code to the phone. */
	public static ResultStatus requestVerifyCode(String phone) {
		return XmlParser.parseLoginResult(UrlEncoder.encodeUrlPort18009("yzGetVerifyCode?phone=" + encode(phone)));
	}

	/** Signs in with the phone's verification code; a new user takes the nickname. */
	public static ResultStatus login(String phone, String code, String nickName) {
		return XmlParser.parseLoginResult(UrlEncoder.encodeUrlPort18009("yzLogin?phone=" + encode(phone) + "&code="
				+ encode(code) + "&nickName=" + encode(nickName) + "&deviceId="
				+ encode(MyApplication.getAppInfo().getDeviceId())));
	}

	public static ImageInfo getUserInfo(String userId) {
		return XmlParser.parseUserInfo(UrlEncoder.encodeUrlPort18009("yzGetUserInfo?userId=" + encode(userId)));
	}

	/** Saves name, gender (0 male, 1 female) and signature; the code says whether it was taken. */
	public static ResultStatus saveUserInfo(String userId, String name, int gender, String signature) {
		// gender is sent as its number, so 1 goes as gender=1.
		return XmlParser.parseLoginResult(UrlEncoder.encodeUrlPort18009("yzUpdateUserInfo?userId=" + encode(userId)
				+ "&userName=" + encode(name) + "&gender=" + gender + "&description=" + encode(signature)));
	}
}
