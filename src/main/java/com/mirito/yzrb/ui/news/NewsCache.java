package com.mirito.yzrb.ui.news;

import android.content.Context;

import com.hualong.framework.net.HttpClient;
import com.hualong.framework.util.DateUtils;
import com.hualong.framework.util.PreferenceUtils;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsCache {
    
    static final String TAG = NewsCache.class.getSimpleName();
    
    static Map lastUpdateTimes = Collections.synchronizedMap(new HashMap());
    
    private static Map listCache = Collections.synchronizedMap(new LinkedHashMap());
    private static Map extraCache = Collections.synchronizedMap(new LinkedHashMap());
    
    
    /**
     * Obtain a data list from cache memory if exists
     * @param name which list
     * @return specific list by name, or null
     */
    public static List getCachedList(String name) {
        return (List)listCache.get(name);
    }

    public static void storeLastUpdate(Context ctx, String name, String pubDate){
        String lastUpdateStr = PreferenceUtils.getString(ctx, name);
        if(lastUpdateStr == null || lastUpdateStr.compareTo(pubDate) < 0){
            PreferenceUtils.putString(ctx, name, pubDate);
        }
    }
    
    /**
     * Loads latest date from cache if exists, otherwise from server, without saving to preference
     * @param name which type
     * @param cb callback or null
     */
    public static void loadLastUpdate(String name, ResultCallback cb){
        if(lastUpdateTimes.containsKey(name)){
            Date date = (Date)lastUpdateTimes.get(name);
            if(cb != null){
                cb.onResult(date);
            }
        }else{
            String url = UrlEncoder.encodeUrlPort18009(name + "/" + "LAST_UPDATE_TIME.TXT");
            HttpClient.get(url, new UpdateTimeResponseHandler(cb));
        }
    }

    /**
     * Stores a list in the cache
     * @param filter which list type
     * @param incomingList list to store
     */
    public static void putCachedList(String filter, List incomingList) {
        listCache.put(filter, incomingList);
    }
    
    /**
     * Check if the given channel has a newer date than the stored one
     * @param type given channel
     * @return true if the known date is newer than the stored one or nothing is stored, otherwise false
     */
    public static boolean isUpdateNeeded(Context ctx, String type) {
        boolean isNeeded = false;
        String storedDate = PreferenceUtils.getString(ctx, type);
        Date knownDate = (Date)lastUpdateTimes.get(type);
        if(knownDate != null){
            String knownDateText = DateUtils.format(knownDate, "");
            if(storedDate == null || knownDateText.compareTo(storedDate) > 0){
                isNeeded = true;
            }
        }
        return isNeeded;
    }
    
    /**
     * Loads the latest date as a formatted string
     * @param name which type
     * @param cb callback or null
     */
    public static void loadLastUpdateAsString(String name, ResultCallback cb){
        loadLastUpdate(name, new DateFormatCallback(cb));
    }

}
