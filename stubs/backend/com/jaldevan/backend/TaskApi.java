/*
 * Part of the backend stand-in (see Backend): daily tasks, daily reports, organisation chart, suggestions.
 */
package com.jaldevan.backend;

final class TaskApi {

    private final Store store;

    TaskApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
