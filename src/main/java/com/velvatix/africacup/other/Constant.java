/*
 * Holds shared endpoint URLs and mutable static strings that other code reads and assigns.
 */
package com.velvatix.africacup.other;

public class Constant {
    /**
     * Each endpoint reads the server base from the africacup.server system property once at class
     * load, so later property changes are ignored.
     */
    public static String Matches = System.getProperty("africacup.server", "http://203.0.113.10") + "/~appuser/caf/TodayMatches.php";
    public static String rankList = System.getProperty("africacup.server", "http://203.0.113.10") + "/~appuser/caf/rankList.php";
    public static String groubs = System.getProperty("africacup.server", "http://203.0.113.10") + "/~appuser/caf/TeamWithName.php";
    public static String groubName,bein,video_id,countery;
    public static String ALL_VIDEO="https://www.googleapis.com/youtube/v3/search?part=id%2C+snippet&channelId=YOUR_CHANNEL_ID&maxResults=50&order=date&type=video%2C+playlist&key=YOUR_API_KEY";
}
