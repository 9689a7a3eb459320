/*
 * Part of the backend stand-in (see Backend): products and orders: catalogue, product details, orders and their history.
 */
package com.jaldevan.backend;

final class OrderApi {

    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
