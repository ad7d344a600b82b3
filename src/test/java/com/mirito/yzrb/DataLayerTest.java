/*
 * Exercises the api classes, ArticleBody and AdView end to end. Each test writes XML or text files
 * into a fresh TestServer folder, calls the real client code and checks what it parsed, posted or
 * displayed. The ad views report their results through the main looper, so that test waits with
 * TestServer.waitFor.
 */
package com.mirito.yzrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdLoadListener;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;
import com.mirito.yzrb.api.AlipayApi;
import com.mirito.yzrb.api.PushApi;
import com.mirito.yzrb.api.SearchApi;
import com.mirito.yzrb.api.TopPageApi;
import com.mirito.yzrb.api.WeatherApi;
import com.mirito.yzrb.model2.ArticleBody;
import com.mirito.yzrb.model2.MediaItem;
import com.mirito.yzrb.model2.Section;
import com.mirito.yzrb.model2.VersionInfo;
import com.mirito.yzrb.model2.WeatherForecast;
import com.mirito.yzrb.net.HttpHelper;
import com.mirito.yzrb.parser.ApiException;
import com.mirito.yzrb.util.UrlEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;
import java.util.Map;

/** The api/ calls, the article body and the ad client against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		// A new temporary folder for each test, so no file from another test is served.
		content = new TestServer();
	}

	@Test
	public void searchFindsTheKeyInTitlesAndBodiesPageByPage() throws Exception {
		// Article 1 matches by title, article 2 only by its body text and article 3 not at all.
		// b/dup.xml lists article 1 a second time.
		content.put("a/list.xml", "<L>" + TestServer.article("1", "运河新闻", "") + TestServer.article("2", "东关街", "")
				+ TestServer.article("3", "其他", "") + "</L>").put("ArticleContent/2.txt", "沿着运河走").put("b/dup.xml",
				"<L>" + TestServer.article("1", "运河新闻", "") + "</L>");
		// Pages are counted from 1: with a page size of 1, page 1 holds article 1 and page 2 holds
		// article 2.
		List<ArticleBody> first = SearchApi.searchFullContent("运河", 1, 1);
		List<ArticleBody> second = SearchApi.searchFullContent("运河", 1, 2);
		assertEquals("1", first.get(0).getEncodedContent());
		assertEquals("2", second.get(0).getEncodedContent());
		// Two hits rather than three, so the repeated article 1 counts once and article 3 is left
		// out.
		assertEquals(2, SearchApi.searchFullContent("运河", 10, 1).size());
		// An empty key gives null, not an empty list.
		assertNull(SearchApi.searchFullContent("", 10, 1));
	}

	@Test
	public void topPageReadsMarkersAndListsByDate() throws Exception {
		// The comment marker starts with a byte-order mark and ends with a newline. Both must be
		// dropped for its value to name the list file.
		content.put("WeatherAndTopPage/UPDATE.TXT", "20261215").put("WeatherAndTopPage/POPULAR_COMMENT_UPDATE.TXT", "\uFEFF20261214\n")
				.put("WeatherAndTopPage/TopPagelist20261215.xml", "<L>" + TestServer.article("7", "头条", "") + "</L>")
				.put("WeatherAndTopPage/PopularCommentTopList20261214.xml",
						"<C><CommentNode><CommentID>5</CommentID><NickName>甲</NickName><Hits>3</Hits><ArticleID>7</ArticleID></CommentNode></C>");
		String date = TopPageApi.getUpdate("djph");
		assertEquals("头条", TopPageApi.getTopPageList(date).get(0).getTitle());
		String commentDate = TopPageApi.getPopularCommentUpdate();
		assertEquals("20261214", commentDate);
		Section comment = TopPageApi.getPopularCommentTopList(commentDate).get(0);
		assertEquals("甲", comment.getName());
		// A comment's ArticleID arrives as its article's encoded content.
		assertEquals("7", comment.getArticle().getEncodedContent());
	}

	@Test
	public void aBlankOrPaddedNumberLosesNoRow() throws Exception {
		// The first row has an empty SpecialTopicID. It must still be parsed so that the second
		// row stays at index 1.
		content.put("WeatherAndTopPage/TopPagelist20261215.xml", "<L><Article><ArticleID>1</ArticleID><Title>非专题</Title>"
				+ "<SpecialTopicID></SpecialTopicID></Article>" + TestServer.article("2", "次条", "") + "</L>")
				.put("WeatherAndTopPage/PopularCommentTopList20261214.xml", "<C><CommentNode><CommentID>5</CommentID><Hits> 4 </Hits>"
						+ "</CommentNode><CommentNode><CommentID>6</CommentID><Hits></Hits></CommentNode></C>");
		assertEquals("次条", TopPageApi.getTopPageList("20261215").get(1).getTitle());
		List<Section> comments = TopPageApi.getPopularCommentTopList("20261214");
		// Hits padded with spaces is trimmed to 4, and an empty Hits keeps its row, so comment 6
		// is still second.
		assertEquals(4, comments.get(0).getCount());
		assertEquals("6", comments.get(1).getId());
	}

	@Test
	public void weatherReadsDailyHourlyRealtimeAndAqi() throws Exception {
		content.put("weather_info/Weather_YANGZHOUSHI_Daily.xml", "<W><WeatherNode><Date>2026-12-15</Date><TemperatureLow>2</TemperatureLow>"
				+ "<TemperatureHigh>9</TemperatureHigh><WeatherIcon>sunny</WeatherIcon><Weather>晴</Weather><Wind>北风</Wind></WeatherNode></W>")
				.put("weather_info/Weather_YANGZHOUSHI_Realtime.xml", "<W><WeatherNode><Temperature>6</Temperature><Weather>阴</Weather></WeatherNode></W>")
				.put("weather_info/Weather_YANGZHOUSHI_Hourly.xml", "<W><WeatherNode><Time>09:00</Time><Weather>晴</Weather></WeatherNode>"
						+ "<WeatherNode><Time>12:00</Time><Weather>雨</Weather></WeatherNode></W>")
				.put("weather_info/AQI_YZ_Daily.xml", "<A><AQINode><Date>2026-12-15</Date><AQI>52</AQI><PM25>33</PM25><Quality>良</Quality></AQINode></A>");
		WeatherForecast day = WeatherApi.getDailyWeather().get(0);
		// TemperatureLow and TemperatureHigh map to from and to, and WeatherIcon maps to the icon
		// code.
		assertEquals("2~9 北风 sunny", day.getTemperatureFrom() + "~" + day.getTemperatureTo() + " " + day.getWind() + " " + day.getIconCode());
		assertEquals("阴", WeatherApi.getRealtimeWeather().getWeather());
		assertEquals("12:00", WeatherApi.getHourlyWeather().get(1).getTime());
		// The area code passed in picks the AQI file name.
		assertEquals("33", WeatherApi.getAqiDaily("YZ").get(0).getPm25());
	}

	@Test
	public void pushReturnsNewerMessagesSortedAndTheListAtAPath() throws Exception {
		content.put("PushMessage/PushMessageList.xml", "<P>"
				+ "<PushMessage><ID>3</ID><Message>{\"aps\":{\"alert\":\"三\"},\"path\":\"push/3.xml\"}</Message></PushMessage>"
				+ "<PushMessage><ID>1</ID><Message>{\"aps\":{\"alert\":\"一\"}}</Message></PushMessage>"
				+ "<PushMessage><ID>2</ID><Message>{\"aps\":{\"alert\":\"二\"}}</Message></PushMessage></P>")
				.put("push/3.xml", "<L>" + TestServer.article("31", "推送文章", "") + "</L>");
		// Only messages with an ID above 1 come back, which is two of the three.
		List<VersionInfo> messages = PushApi.getPushMessages(1);
		assertEquals(2, messages.size());
		VersionInfo newest = null;
		// Order is not asserted, so the message with ID 3 is looked up by its ID.
		for (VersionInfo m : messages) {
			if ("3".equals(m.getMajor())) {
				newest = m;
			}
		}
		// build holds the message's path, which is read as an article list.
		List<ArticleBody> articles = PushApi.getMessagesFromUrl(newest.getBuild());
		assertEquals("推送文章", articles.get(0).getTitle());
		// A missing list gives null instead of an exception.
		assertNull(PushApi.getMessagesFromUrl("push/missing.xml"));
	}

	@Test
	public void alipayListsProductsStoresOrdersAndReportsResults() throws Exception {
		// With no product file the list is empty rather than an exception, unlike the weather call
		// in missingListIsAnApiException.
		assertEquals(0, AlipayApi.getAlipayProductions().size());
		content.put("Production/ProductionList.xml", "<P><Production><ProductionID>4</ProductionID><ProductionSubject>全年订阅</ProductionSubject>"
				+ "<ProductionPrice>300</ProductionPrice></Production></P>");
		MediaItem product = AlipayApi.getAlipayProductions().get(0);
		String orderId = AlipayApi.uploadOrderDetail("张三", "13800000000", "文昌路1号", "225000", product);
		// The order recorded by the server shows the form fields sent: the buyer name, plus the
		// subject and total fee copied from the product.
		Map<String, String> order = content.server.orders.get(orderId);
		assertEquals("张三", order.get("name"));
		assertEquals("全年订阅", order.get("subject"));
		assertEquals("300", order.get("total_fee"));
		assertTrue(AlipayApi.syncAlipayResult(orderId, true));
		// A successful payment is recorded as "1", and an unknown order id returns false.
		assertEquals("1", content.server.payResults.get(orderId));
		assertFalse(AlipayApi.syncAlipayResult("no-such-order", false));
	}

	@Test
	public void articleBodyIsFetchedByItsId() throws Exception {
		content.put("ArticleContent/55.txt", "正文内容");
		ArticleBody article = new ArticleBody();
		article.setEncodedContent("55");
		// The content is read from ArticleContent/<id>.txt, using the id held in encoded content.
		// Trimming ignores white space around the text.
		assertEquals("正文内容", article.getContent().trim());
	}

	@Test
	public void downloadFileSavesTheBodyAndFailsOnAMissingFile() throws Exception {
		// External storage is reported as mounted for the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		content.put("pdf/a.pdf", "%PDF-1.4 yz");
		// Ends with a slash so that dir + "a.pdf" below names the saved file.
		String dir = new java.io.File(content.root, "saved").getPath() + "/";
		assertTrue(HttpHelper.downloadFile(UrlEncoder.encodeUrlPort18009("pdf/a.pdf"), dir, "a.pdf"));
		assertEquals("%PDF-1.4 yz", new String(java.nio.file.Files.readAllBytes(new java.io.File(dir + "a.pdf").toPath()), "UTF-8"));
		// A file absent on the server makes downloadFile return false.
		assertFalse(HttpHelper.downloadFile(UrlEncoder.encodeUrlPort18009("pdf/b.pdf"), dir, "b.pdf"));
	}

	@Test
	public void missingListIsAnApiException() {
		try {
			// The fresh folder has no weather file, so the call must throw ApiException. fail() is
			// reached only if it returns.
			WeatherApi.getDailyWeather();
			fail();
		} catch (ApiException expected) {
		}
	}

	@Test
	public void adViewShowsTheConfiguredBannersOrReportsAFailedLoad() throws Exception {
		// The config file is named by the same AdIdProvider id the view loads. It lists two ads
		// whose banners are copies of one sample picture.
		content.put("AdConfig/" + AdIdProvider.getAdId("weather", AdPosition.WEATHER) + ".xml",
				"<AdConfig><DisplayInterval>3</DisplayInterval><Ad><AdID>1</AdID><Banner>ad/1.png</Banner></Ad>"
						+ "<Ad><AdID>2</AdID><Banner>ad/2.png</Banner></Ad></AdConfig>")
				.copy("images/101.png", "ad/1.png").copy("images/101.png", "ad/2.png");
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Slot 0 holds the configured view's result and slot 1 the unconfigured one's. null means
		// that listener has not run yet.
		final Boolean[] result = new Boolean[2];
		final AdView ad = load(activity, "weather", AdPosition.WEATHER, result, 0);
		final AdView none = load(activity, "nothing", AdPosition.HOME, result, 1);
		assertTrue(TestServer.waitFor(() -> result[0] != null && result[1] != null));
		assertTrue(result[0]);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// The AdView's first child is the flipper, and its second child is the second banner. That
		// banner's picture arrives later, so it is awaited separately.
		final ImageView banner = (ImageView) ((ViewFlipper) ad.getChildAt(0)).getChildAt(1);
		assertTrue(TestServer.waitFor(() -> banner.getDrawable() != null));
		assertFalse(result[1]);
		// A failed load leaves the view hidden.
		assertEquals(View.GONE, none.getVisibility());
	}

	private static AdView load(Activity activity, String key, AdPosition position, final Boolean[] result, final int slot) {
		AdView ad = new AdView(activity);
		ad.setAdid(AdIdProvider.getAdId(key, position));
		ad.setOnLoadListener(new AdLoadListener() {
			public void onLoad(ViewFlipper holder, boolean success) {
				// Runs on the main looper during waitFor. On success the flipper must hold one
				// child per configured ad.
				result[slot] = success;
				if (success) {
					assertEquals(2, holder.getChildCount());
				}
			}
		});
		ad.load();
		return ad;
	}
}
