package com.jaldevan.model;

/**
 * A order status offered in the list's status filter: its id as the server knows it and its name.
 */
public class OrderListStatus {
    private final int statusId;
    private final String statusName;

    public OrderListStatus(int statusId, String statusName) {
        this.statusId = statusId;
        this.statusName = statusName;
    }

    public int getStatusId() {
        return statusId;
    }

    @Override
    public String toString() {
        return statusName;
    }
}
