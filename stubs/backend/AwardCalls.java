package backend;

/**
 * Part of the backend stand-in: the customer analysis, award and red-packet calls of host 1 and Volley.
 */
class AwardCalls {

    static void register(final BackendServer s) {
    }
}
