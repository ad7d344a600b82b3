/*
 * Reads the first Statistics record from the user's file and copies its three counts into a
 * Statistics object, keeping the server's strings.
 */
package com.mirito.yzrb.api;

import com.mirito.yzrb.model2.Statistics;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;
import java.util.Map;

/**
 * 新通知统计: the new views, comments and likes of a user's reports, from
 * Citizen/Statistics_&lt;userId&gt;.xml, &lt;Statistics&gt;&lt;ViewCount/&gt;&lt;CommentCount/&gt;&lt;LikeCount/&gt;&lt;/Statistics&gt;.
 */
public class NotificationRepository {

	/** The user's counts; null when the answer holds none. */
	public static Statistics fetchStatistics(String userId) {
		// userId goes into the path unencoded.
		List<Map<String, String>> rows = XmlParser.parseRecords(
				UrlEncoder.encodeUrlPort18009("Citizen/Statistics_" + userId + ".xml"), "Statistics");
		if (rows.isEmpty()) {
			return null;
		}
		Statistics stats = new Statistics();
		// A count missing from the record is set to null rather than zero.
		stats.setViewCount(rows.get(0).get("ViewCount"));
		stats.setCommentCount(rows.get(0).get("CommentCount"));
		stats.setLikeCount(rows.get(0).get("LikeCount"));
		return stats;
	}
}
