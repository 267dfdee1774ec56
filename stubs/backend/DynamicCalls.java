package backend;

/**
 * Part of the backend stand-in: the dynamics calls (paged dynamics, articles).
 */
class DynamicCalls {

    static void register(final BackendServer s) {
    }
}
