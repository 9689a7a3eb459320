/*
 * Part of the backend stand-in (see Backend): farmer points and redemption, driver delivery scan.
 */
package com.jaldevan.backend;

final class RedeemApi {

    private final Store store;

    RedeemApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
