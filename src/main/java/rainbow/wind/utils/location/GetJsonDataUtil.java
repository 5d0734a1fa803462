/*
 * Reads a text file from the app's assets into one string, joining its lines with no separator, so
 * line breaks are lost.
 */
package rainbow.wind.utils.location;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();

        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(assetManager.open(fileName)))) {

            String line;

            while ((line = bufferedReader.readLine()) != null) {

                stringBuilder.append(line);
            }
        } catch (IOException e) {

            // On a missing file or read error the trace is printed and the text read so far is
            // returned, which is an empty string if nothing was read.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
