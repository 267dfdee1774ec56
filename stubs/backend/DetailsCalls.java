package backend;

/**
 * Part of the backend stand-in: the project details calls (details, videos, photos, sales phone, agents, posters, follow).
 */
class DetailsCalls {

    static void register(final BackendServer s) {
    }
}
