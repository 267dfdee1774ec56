package backend;

/**
 * Part of the backend stand-in: the project list, search, home and map calls (banner, tidings, nearby, coming soon, cities, project list, map).
 */
class ProjectCalls {

    static void register(final BackendServer s) {
    }
}
