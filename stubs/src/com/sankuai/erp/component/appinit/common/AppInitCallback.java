// Stand-in for the sankuai AppInit library (not served): what the application tells the manager.
package com.sankuai.erp.component.appinit.common;

import java.util.List;
import java.util.Map;

public interface AppInitCallback {
    void onInitStart(boolean isMainProcess, String processName);

    boolean isDebug();

    Map<String, String> getCoordinateAheadOfMap();

    void onInitFinished(boolean isMainProcess, String processName, List<ChildInitTable> childInitTableList, List<AppInitItem> appInitItemList);
}
