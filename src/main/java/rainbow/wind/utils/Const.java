/*
 * App-wide constants: server base URLs for release, debug and mock use, the first page index, and
 * the success code.
 */
package rainbow.wind.utils;

public class Const {

    public static final String release_url = "http://rainbowp.example/";

    public static final String debug_url = "http://192.168.1.111:9000/";

    public static final int PAGE_START = 0;

    public static final int SUCCESS = 200;

    public static final String mock_url = "http://192.168.1.85:3000/mock/322/";
}
