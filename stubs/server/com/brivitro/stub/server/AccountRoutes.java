package com.brivitro.stub.server;

/** The backend stand-in's account paths (part 01): filled in with the login. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
    }
}
