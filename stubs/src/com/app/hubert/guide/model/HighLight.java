// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide), which is not served here.
package com.app.hubert.guide.model;

public class HighLight {
    public enum Shape {
        RECTANGLE
    }
}
