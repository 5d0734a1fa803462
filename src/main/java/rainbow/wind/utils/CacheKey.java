/*
 * Shared string constants naming two cached data entries.
 */
package rainbow.wind.utils;

/**
 * 缓存key
 */
public class CacheKey {

    public final static String APP_RECOMMENDS = "app_recommends";

    public final static String RAIN_DEWS = "rainDews";

}
