/*
 * Static helpers for bitmaps and for date and number strings shown in Chinese: converting dip to
 * pixels, stacking bitmaps on white, rotating by EXIF orientation, snapshotting views, writing a
 * JPEG to disk, and formatting counts, dates and elapsed times. The date methods get their
 * SimpleDateFormat from getFormat, which keeps one instance per pattern in formatCache, so all
 * methods using the same pattern share one object. Some string helpers chain the others:
 * toChineseDateTime parses with parseDate and then formats with formatTimeAgo, and previousDay
 * parses a compact date and formats it back with formatCompactDate.
 */
package com.mirito.yzrb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.TypedValue;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hualong.framework.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImageDateUtils {
	/**
	 * Maps a pattern string to its SimpleDateFormat; filled lazily by getFormat and never cleared.
	 */
	private static  Map formatCache = new HashMap();

	/**
	 * dip转换成px
	 * 
	 * @param context the application context
	 * @param dip 需要转化的值，单位是dip
	 * @return 转化后的是值，单位是px
	 */
	public static int dpToPx(Context context, float dip) {
	    // applyDimension scales by the display density and Math.round picks the nearest pixel,
	    // e.g. 10 dip at density 1.5 gives 15.0 and then 15, while 3 dip at 1.5 gives 4.5 and then
	    // 5.
	    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
	    		dip, context.getResources().getDisplayMetrics()));
	}
	
	/**
	 * 将图片纵向拼接在白色背景上，txtBitmap可以为null
	 * @param oldBmp 顶部的图片
	 * @param newBmp 中间的图片
	 * @param txtBitmap 底部的图片，可以为null
	 * @return 拼接后的图片
	 */
	public static Bitmap concatBitmaps(Bitmap oldBmp, Bitmap newBmp, Bitmap txtBitmap){
		// The result width comes only from oldBmp, so a wider newBmp or txtBitmap is cut off at
		// the right edge and a narrower one leaves white beside it.
		int y = oldBmp.getHeight();
		
		Bitmap concatenated = null;
		
	    Canvas canvas = null;
	    
	    if(txtBitmap != null){
	    	// The height adds 50 px of white below txtBitmap: heights 100, 200 and 30 give 380
	    	// rows, with txtBitmap drawn from y 300 and rows 330 to 379 left white.
	    	concatenated = Bitmap.createBitmap(oldBmp.getWidth(), oldBmp.getHeight() + newBmp.getHeight() + txtBitmap.getHeight() + 50, Bitmap.Config.ARGB_8888);
	    	
	    	canvas = new Canvas(concatenated);
	    	// The white fill comes before the drawBitmap calls so that transparent pixels and the
	    	// extra strip end up white rather than transparent.
	    	canvas.drawColor(Color.WHITE);
	    	canvas.drawBitmap(oldBmp, 0 , 0, null);
	    	canvas.drawBitmap(newBmp, 0 , oldBmp.getHeight(), null);
	    	canvas.drawBitmap(txtBitmap, 0 ,y + newBmp.getHeight() , null);
	    	
	    }else{
	    	concatenated = Bitmap.createBitmap(oldBmp.getWidth(), oldBmp.getHeight() + newBmp.getHeight(), Bitmap.Config.ARGB_8888);
	    	
	    	canvas = new Canvas(concatenated);
	    	canvas.drawColor(Color.WHITE);
	    	canvas.drawBitmap(oldBmp, 0 , 0, null);
	    	canvas.drawBitmap(newBmp, 0 , oldBmp.getHeight(), null);
	    }
	    
		return concatenated;
	}
	
	public static Bitmap rotateByExif(Bitmap currBitmap, String filePath) {
		Bitmap bmp = null;
		int orientation = 0; 
		ExifInterface exifInterface = null; 
		
		try {
			// If the file can't be read, the exception is printed and orientation stays 0, which
			// leaves the bitmap unrotated.
			exifInterface = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		if (null != exifInterface) { 
			orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED); 
		} 
		
		int rotateDegree = 0;
		
		// Only the three pure rotations are handled; mirrored, undefined and unknown orientations
		// fall to default and get no rotation.
		switch (orientation) { 
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotateDegree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotateDegree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotateDegree = 270;
				break;
			default:
				break;
		}
		
		if (rotateDegree != 0) {
			Matrix matrix = new Matrix(); 
			matrix.postRotate(rotateDegree); 
			// A new filtered bitmap is created, with width and height swapped for 90 or 270
			// degrees; without rotation the caller's own instance is returned.
			bmp = Bitmap.createBitmap(currBitmap, 0,0,currBitmap.getWidth(), currBitmap.getHeight(), matrix, true); 
		} else { 
			bmp = currBitmap;
		}
		
		return bmp;
	}
	
	/**
	 * 生成控件的快照
	 */
	public static Bitmap captureView(View view) {
		Bitmap image = null;
		if (view != null) {
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			try {
				// Any failure here, such as a null drawing cache, is logged and the method returns
				// null; the drawing cache stays enabled on the view afterwards.
				image = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
			} catch (Exception e) {
				LogUtils.log("Utils", e.getMessage(), e);
			}
		}
		return image;
	} 
	
	public static Bitmap captureScrollView(PullToRefreshScrollView scrollView) {
	    // The measured height of the scroll view's first child covers the whole scrollable
	    // content, not only the visible part, so that child must already have been measured.
	    int h = scrollView.getRefreshableView().getChildAt(0).getMeasuredHeight();
	    Bitmap bitmap = null;
	    
	    // ARGB_4444 stores 2 bytes per pixel, half of ARGB_8888.
	    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_4444);
	    
	    Canvas canvas = new Canvas(bitmap);
	    scrollView.getRefreshableView().draw(canvas);
	    
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
        
	    return bitmap;
	}
	
	public static String formatCount(int count)
	{
	    // The comparisons are strict and the division is integer division: 10000 stays "10000",
	    // 25000 gives "2万" and 1000001 gives "1百万".
	    if (count > 100000000)
	    {
		    return count/100000000+"亿" ;
	    }
		else if (count > 1000000)
		{
		    return count/1000000+"百万" ;
		}
		else if (count > 10000)
		{
		    return count/10000+"万" ;
		}
		else
		{
		    return String.valueOf(count) ;
		}
	}
	
	/**
	 * @param dirPath 文件夹路径 
	 * @param fileName 文件名称
     */
	public static String saveBitmap(String dirPath, String fileName, Bitmap bitmap){
		String path = null;
		OutputStream os = null;
		
		// A null bitmap skips all file work and returns null.
		if(bitmap != null){
		
			File file = null;
			
			try {
				file = new File(dirPath);
				if(!file.exists()){
					file.mkdirs();
				}
				// dirPath is concatenated directly, so it must end with a separator. A failed write
				// returns null.
				path = dirPath + fileName;
				file = new File(path);
				
				os = new FileOutputStream(file);
				
				if(bitmap != null){
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				}
				
			} catch (Exception e) {
				LogUtils.log("Utils", e.getMessage(), e);
				// Resetting to null on any exception means a non-null result only comes back after
				// the stream was opened and compress was called.
				path = null;
			} finally{
				// Closing in finally runs on both success and failure; a close error is swallowed
				// so it can't replace the returned path.
				if(os != null){
					try {
						os.close();
					} catch (Throwable e) {
						// Do nothing
					}
				}
			}
		}
		
		return path;
	}
	
	public static String formatDate(Date date) {
		// The year has two digits, and seconds are left out.
		return getFormat("yy-MM-dd HH:mm").format(date);
	}
	public static Date parseDate(String date) {
        Date value = null;
        // Null input, or text that doesn't match yyyy-MM-dd HH:mm:ss, gives null; parse errors are
        // logged.
        if (date != null) {
                SimpleDateFormat df = getFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
                try {
                        value = df.parse(date);
                } catch (ParseException e) {
                	 LogUtils.log("Utils", e.getMessage(), e);
                }
        }
        return value;
	}
	
	public static Bitmap captureFullView(View v) {
        Bitmap bmp = null;
        if (v != null) {
        	int height = v.getHeight();
            int width = v.getWidth();
            // Views with zero size or taller than 8000 px give null; above 4000 px ARGB_4444 is
            // used, halving the memory per pixel.
            if (width > 0 && height > 0 && height <= 8000) {
            	if(height > 4000){
            		bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            	}else{
            		bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            	}
                Canvas c = new Canvas(bmp);
                // Shifting by the negative scroll offsets puts the content the view is currently
                // scrolled to at the bitmap origin.
                c.translate(-v.getScrollX(), -v.getScrollY());
                v.draw(c);
            }
        }
        
        return bmp;
    }
	
	private static String weekdayChinese(int i) {
		String text = "";
		// Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday through 7 for Saturday; any other
		// value returns an empty string.
		switch (i) {
		case 1:
			text = "日";
			break;
		case 2:
			text = "一";
			break;
		case 3:
			text = "二";
			break;
		case 4:
			text = "三";
			break;
		case 5:
			text = "四";
			break;
		case 6:
			text = "五";
			break;
		case 7:
			text = "六";
			break;
		}
		return text;
	}
	
	public static String toChineseDateTime(String time) {
		// Null or unparseable input makes parseDate return null, which formatTimeAgo passes on as
		// null.
		return formatTimeAgo(parseDate(time));
	}
	public static String formatCompactDate(Date date) {
		return date == null ? null : getFormat("yyyyMMdd" ).format(date); //$NON-NLS-1$
	}

	/**
	 * 获取"月日 星期"字符串
	 */
	public static String toChineseDate(String day) {
		String text = "yyyy-MM-dd";
		SimpleDateFormat df = getFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = df.parse(day);
		} catch (ParseException e) {
			// On a parse failure the literal pattern text is returned instead of a date string.
			return text;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);
		int w = c.get(Calendar.DAY_OF_WEEK);
		// Month and day carry no zero padding and are followed by the weekday character from
		// weekdayChinese.
		text = String.valueOf(m) + "月" + d + "日 星期" + weekdayChinese(w);
		return text;
	}
	
	public static String formatTimeAgo(Date date) {
		String time = null;
		long now = Calendar.getInstance().getTimeInMillis();
		if (date != null) {
			// delta is whole seconds since the date, so a future date gives a negative delta and
			// falls to 刚刚. A year counts as 365 days; for example, 90000 s gives 1天前 and 7200 s
			// gives 2小时前.
			long delta = (now - date.getTime()) / 1000;
			if (delta > 24 * 60 * 60 * 365) {
				time = String.valueOf((int) (delta / (24 * 60 * 60 * 365))) + "年前";
			} else if (delta > 24 * 60 * 60) {
				time = String.valueOf((int) (delta / (24 * 60 * 60))) + "天前";
			} else if (delta > 60 * 60) {
				time = String.valueOf((int) (delta / (60 * 60))) + "小时前";
			} else if (delta > 60) {
				time = String.valueOf((int) (delta / 60)) + "分钟前";
			} else if (delta > 10) {
				time = String.valueOf(delta) + "秒前";
			} else {
				time = "刚刚";
			}
		}
		return time;
	}
	
	/**
	 * 获取"年.月.日 星期"字符串
	 */
	public static String toWeekdayDate(String day) {
		String text = "yyyyMMdd";
		SimpleDateFormat df = getFormat("yyyyMMdd");
		Date date = null;
		try {
			date = df.parse(day);
		} catch (ParseException e) {
			// As in toChineseDate, a parse failure returns the pattern text itself.
			return text;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int m = c.get(Calendar.MONTH) + 1;
		int d = c.get(Calendar.DAY_OF_MONTH);
		int w = c.get(Calendar.DAY_OF_WEEK);
		int y = c.get(Calendar.YEAR);
		// Gives year.month.day without zero padding, then the weekday character.
		text = y + "." + m + "." + d + " 星期" + weekdayChinese(w);
		return text;
	}
	
	public static String previousDay(String param) {
		String text = null;
		SimpleDateFormat df = getFormat("yyyyMMdd");
		Date date = null;
		try {
			date = df.parse(param);
			// Subtracts exactly 24 hours in milliseconds rather than one calendar day; input that
			// doesn't parse as yyyyMMdd is logged and gives null.
			long millis = 24 * 3600 * 1000L;
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			long time = c.getTimeInMillis();
			c.setTimeInMillis(time - millis);
			return formatCompactDate(c.getTime());
		} catch (ParseException e) {
			LogUtils.log("Utils", e.getMessage(), e);
		}
		return text;
	}

	private static SimpleDateFormat getFormat(String pattern) {
        // Lazily creates and caches one SimpleDateFormat per pattern, so every caller with the
        // same pattern gets the same instance.
        SimpleDateFormat df = (SimpleDateFormat) formatCache.get(pattern);
        if (df == null) {
                df = new SimpleDateFormat(pattern);
                formatCache.put(pattern, df);
        }
        return df;
	}
}
