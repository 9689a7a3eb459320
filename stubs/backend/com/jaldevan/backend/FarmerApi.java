/*
 * Part of the backend stand-in (see Backend): farmers: list, registration, edit, remarks, the farmer's own profile.
 */
package com.jaldevan.backend;

final class FarmerApi {

    private final Store store;

    FarmerApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
