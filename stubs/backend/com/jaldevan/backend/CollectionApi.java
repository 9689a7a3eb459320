/*
 * Part of the backend stand-in (see Backend): collections, outstanding reports, schemes, target achievement.
 */
package com.jaldevan.backend;

final class CollectionApi {

    private final Store store;

    CollectionApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
