// Stand-in for the sankuai AppInit library (not served): one registered module and its order.
package com.sankuai.erp.component.appinit.common;

public class AppInitItem implements Comparable<AppInitItem> {
    public final String appInitClassName;
    public final int priority;
    public final Process process;

    public AppInitItem(String appInitClassName, int priority, Process process) {
        this.appInitClassName = appInitClassName;
        this.priority = priority;
        this.process = process;
    }

    @Override
    public int compareTo(AppInitItem other) {
        return Integer.compare(priority, other.priority);
    }
}
