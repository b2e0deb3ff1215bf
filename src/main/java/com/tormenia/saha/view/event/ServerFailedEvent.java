/*
 * Has no state; its type is the whole message it carries.
 */
package com.tormenia.saha.view.event;

public class ServerFailedEvent {
    public ServerFailedEvent() {
    }
}
