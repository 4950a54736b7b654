/*
 * Push receipt states, each paired with a lowercase string returned by getWire(), for example
 * "opened" for OPENED.
 */
package com.garvenor.dornet.notification.push;

public enum PushReceiptStatus {
    DELIVERED("delivered"),
    OPENED("opened");

    private static final kotlin.enums.EnumEntries<PushReceiptStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String wire;

    PushReceiptStatus(String str) {
        this.wire = str;
    }

    public final String getWire() {
        return this.wire;
    }
}
