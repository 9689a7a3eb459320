/*
 * Part of the backend stand-in (see Backend): trial plots and observations, trial visits, crops and crop schedules.
 */
package com.jaldevan.backend;

final class TrialApi {

    private final Store store;

    TrialApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
