// Stand-in for the sankuai AppInit library (not served): which processes a module runs in.
package com.sankuai.erp.component.appinit.common;

public enum Process {
    MAIN, ALL, OTHER
}
