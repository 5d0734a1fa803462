// Stand-in for the sankuai AppInit library (not served): the modules of one library, as run.
package com.sankuai.erp.component.appinit.common;

import java.util.ArrayList;
import java.util.List;

public class ChildInitTable {
    public final List<AppInitItem> appInitItemList = new ArrayList<>();
}
