/*
 * Wraps one private SharedPreferences file named config behind a lazily built singleton. init must
 * be called with the Application before the first get(), or get() throws; every static helper goes
 * through get(). Deleted post ids are kept as one comma-joined string and rebuilt into a list on
 * read, and the base URL falls back to Const.release_url.
 */
package rainbow.wind.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.Preferences;

public class ConfigHelper {

    public static Application mContext;
    private SharedPreferences sp;
    private static ConfigHelper instance;
    private static final String preferencesName = "config";

    private ConfigHelper(Context context) {
        sp = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static void init(Application context) {
        ConfigHelper.mContext = context;
    }

    public static ConfigHelper get() {
        synchronized (Preferences.class) {
            if (instance == null) {
                synchronized (Preferences.class) {
                    if (mContext == null) {
                        throw new NullPointerException("please call init method in Application");
                    }
                    instance = new ConfigHelper(mContext);
                }
            }
        }
        return instance;
    }

    public SharedPreferences.Editor edit() {
        return sp.edit();
    }

    public SharedPreferences read() {
        return sp;
    }



    /**
     * Reads the whole list, appends, and rewrites it: with "3,7" stored and id 9, the builder
     * holds "3,7,9," and the trailing comma is cut, saving "3,7,9".
     */
    public static void putDelPostId(Long postId) {
        List<Long> list = getDelPostIds();
        list.add(postId);
        StringBuilder sb = new StringBuilder();
        for(Long l : list) {
            sb.append(l.toString());
            sb.append(",");
        }
        if (TextUtils.isEmpty(sb.toString())) return;
        String idStr = sb.substring(0, sb.length()-1);
        ConfigHelper.get().edit().putString("del_post_ids", idStr).apply();
    }

    public static List<Long> getDelPostIds() {
        List<Long> longList = new ArrayList<>();
        String ids = ConfigHelper.get().read().getString("del_post_ids", "");
        // No stored value gives an empty, modifiable list that putDelPostId can add to.
        if (TextUtils.isEmpty(ids)) return longList;
        String[] idArr = ids.split(",");
        for(String s : idArr) {
            longList.add(Long.parseLong(s));
        }
        return longList;
    }

    public static void clear() {
        ConfigHelper.get().edit().clear().apply();
    }

    public static void putBaseUrl(String baseUrl) {
        // commit() writes synchronously, unlike the apply() calls elsewhere, so the URL is stored
        // when this returns.
        ConfigHelper.get().edit().putString("base_url", baseUrl).commit();
    }

    public static String getBaseUrl() {
        return ConfigHelper.get().read().getString("base_url", Const.release_url);
    }

}
