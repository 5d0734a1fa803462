/*
 * Copies a list without duplicates, keeping each element's first occurrence in its original order.
 */
package com.solnevik.common.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    //保留遍历的顺序
    public static <T> List<T> removeDuplicateWithOrder(List<T> list) {
        Set set = new HashSet();
        List<T> newList = new ArrayList<T>();
        for (T element : list) {
            // set.add returns false for an element already seen, judged by equals and hashCode.
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }
}
