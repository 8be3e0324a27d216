// Stand-in for the JPush SDK (cn.jpush.android.api): the result of setting a tag or alias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
