/*
 * Part of the backend stand-in (see Backend): gallery, documents, licences, notifications, social links, awards.
 */
package com.jaldevan.backend;

final class MediaApi {

    private final Store store;

    MediaApi(Store store) {
        this.store = store;
    }

    void register(Backend routes) {
    }
}
