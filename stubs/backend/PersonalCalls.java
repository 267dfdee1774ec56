package backend;

/**
 * Part of the backend stand-in: the personal calls (performance, avatar upload of host 3, feedback, followed projects, phone change).
 */
class PersonalCalls {

    static void register(final BackendServer s) {
    }
}
