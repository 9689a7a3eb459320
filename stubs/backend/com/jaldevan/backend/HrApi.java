/*
 * Part of the backend stand-in (see Backend): expenses, leave and holidays.
 */
package com.jaldevan.backend;

final class HrApi {

    private final Store store;

    HrApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
