/*
 * Part of the backend stand-in (see Backend): stock, dispatch, product verification.
 */
package com.jaldevan.backend;

final class StockApi {

    private final Store store;

    StockApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
