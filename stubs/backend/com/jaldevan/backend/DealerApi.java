/*
 * Part of the backend stand-in (see Backend): dealers and visits: in/out punch, nearby outlets, outlet registration, visit remarks, dealer finder.
 */
package com.jaldevan.backend;

final class DealerApi {

    private final Store store;

    DealerApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
