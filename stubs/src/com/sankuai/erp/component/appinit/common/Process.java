// Stand-in for Sankuai AppInit (com.sankuai.erp.component.appinit), which no registry serves:
// the processes an init module runs in.
package com.sankuai.erp.component.appinit.common;

public enum Process {
    ALL, MAIN
}
