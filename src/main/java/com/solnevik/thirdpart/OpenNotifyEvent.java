/*
 * Carries the "Types" value of an opened push notification over EventBus.
 */
package com.solnevik.thirdpart;

public class OpenNotifyEvent {
    public String type;
}
