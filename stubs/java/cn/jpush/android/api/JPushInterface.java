// Stand-in for the JPush SDK (cn.jpush.android.api): no push server here; it keeps whether push
// is stopped, in memory, and accepts every alias.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static volatile boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** No push server here: the alias and tags are taken as they are, and the callback hears success. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        callback.gotResult(0, alias, tags);
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
