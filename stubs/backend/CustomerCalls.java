package backend;

/**
 * Part of the backend stand-in: the customer and report calls (customer lists and counts, details, follow-ups, report, intention projects, sales contacts of host 5).
 */
class CustomerCalls {

    static void register(final BackendServer s) {
    }
}
